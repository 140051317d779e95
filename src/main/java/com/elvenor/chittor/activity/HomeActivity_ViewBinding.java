/*
 * Binds HomeActivity's view fields to views in a layout and clears them again.
 * ButterKnife.bind(this) in onCreate pairs the activity with this class, and unbind sets every
 * field it filled back to null.
 */
package com.elvenor.chittor.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvenor.chittor.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  /**
   * Each field is filled through a required lookup. A missing view or a wrong type fails with the
   * quoted field description, so the layout must contain all seven ids.
   */
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTxt, "field 'toolbarTitleTxt'", TextView.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.registerBtn, "field 'registerBtn'", Button.class);
    target.weeklyAwernessBtn = Utils.findRequiredViewAsType(source, R.id.weeklyAwernessBtn, "field 'weeklyAwernessBtn'", Button.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLogoImg = Utils.findRequiredViewAsType(source, R.id.toolbarLogoImg, "field 'toolbarLogoImg'", ImageView.class);
    target.footerTxt = Utils.findRequiredViewAsType(source, R.id.footerTxt, "field 'footerTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitleTxt = null;
    target.registerBtn = null;
    target.weeklyAwernessBtn = null;
    target.searchBtn = null;
    target.toolbar = null;
    target.toolbarLogoImg = null;
    target.footerTxt = null;

    // Clearing the reference stops this binder from holding on to the activity after unbind.
    this.target = null;
  }
}
