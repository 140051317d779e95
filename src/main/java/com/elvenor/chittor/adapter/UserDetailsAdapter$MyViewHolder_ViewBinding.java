/*
 * Binds the ten TextView fields of a UserDetailsAdapter.MyViewHolder to views found in an item
 * view, and clears them again on unbind. The constructor stores the holder as target and resolves
 * each field from source by its resource ID. unbind nulls every field and then target itself, so
 * each binding can be released only once.
 */
package com.elvenor.chittor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvenor.chittor.R;

public class UserDetailsAdapter$MyViewHolder_ViewBinding<T extends UserDetailsAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public UserDetailsAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source has no view with that ID
    // or the view is not a TextView, so the item layout must contain all ten IDs.
    target.licenceNmbrTxt = Utils.findRequiredViewAsType(source, R.id.licenceNmbrTxt, "field 'licenceNmbrTxt'", TextView.class);
    target.vehicleNmbrTxt = Utils.findRequiredViewAsType(source, R.id.vehicleNmbrTxt, "field 'vehicleNmbrTxt'", TextView.class);
    target.mobileNmbrTxt = Utils.findRequiredViewAsType(source, R.id.mobileNmbrTxt, "field 'mobileNmbrTxt'", TextView.class);
    target.sloganReadStatusTxt = Utils.findRequiredViewAsType(source, R.id.sloganReadStatusTxt, "field 'sloganReadStatusTxt'", TextView.class);
    target.mobileNmbrSubTxt = Utils.findRequiredViewAsType(source, R.id.mobileNmbrSubTxt, "field 'mobileNmbrSubTxt'", TextView.class);
    target.vehicleNmbrSubTxt = Utils.findRequiredViewAsType(source, R.id.vehicleNmbrSubTxt, "field 'vehicleNmbrSubTxt'", TextView.class);
    target.licenceNmbrSubTxt = Utils.findRequiredViewAsType(source, R.id.licenceNmbrSubTxt, "field 'licenceNmbrSubTxt'", TextView.class);
    target.sloganReadSubTxt = Utils.findRequiredViewAsType(source, R.id.sloganReadSubTxt, "field 'sloganReadSubTxt'", TextView.class);
    target.nameSubTxt = Utils.findRequiredViewAsType(source, R.id.nameSubTxt, "field 'nameSubTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind reaches this throw, because the first call sets target to null at
    // its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.licenceNmbrTxt = null;
    target.vehicleNmbrTxt = null;
    target.mobileNmbrTxt = null;
    target.sloganReadStatusTxt = null;
    target.mobileNmbrSubTxt = null;
    target.vehicleNmbrSubTxt = null;
    target.licenceNmbrSubTxt = null;
    target.sloganReadSubTxt = null;
    target.nameSubTxt = null;
    target.nameTxt = null;

    this.target = null;
  }
}
