/*
 * Binds EndActivity's view fields to views found in a layout and clears them again.
 * ButterKnife.bind pairs the activity with this class, and unbind sets every bound field back to
 * null.
 */
package com.elvenor.chittor.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvenor.chittor.R;

public class EndActivity_ViewBinding<T extends EndActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing view or a view of the wrong type makes the lookup fail with
   * the quoted field description in its message. The order of the lookups has no effect.
   */
  public EndActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.endBtn = Utils.findRequiredViewAsType(source, R.id.endBtn, "field 'endBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTxt, "field 'toolbarTitleTxt'", TextView.class);
    target.waitFamilyTxt = Utils.findRequiredViewAsType(source, R.id.waitFamilyTxt, "field 'waitFamilyTxt'", TextView.class);
    target.happyJourneyTxt = Utils.findRequiredViewAsType(source, R.id.happyJourneyTxt, "field 'happyJourneyTxt'", TextView.class);
    target.policeDeptNameTxt = Utils.findRequiredViewAsType(source, R.id.policeDeptNameTxt, "field 'policeDeptNameTxt'", TextView.class);
    target.footerTxt = Utils.findRequiredViewAsType(source, R.id.footerTxt, "field 'footerTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.endBtn = null;
    target.toolbar = null;
    target.toolbarTitleTxt = null;
    target.waitFamilyTxt = null;
    target.happyJourneyTxt = null;
    target.policeDeptNameTxt = null;
    target.footerTxt = null;

    // Dropping the reference stops this binder from keeping the activity alive.
    this.target = null;
  }
}
