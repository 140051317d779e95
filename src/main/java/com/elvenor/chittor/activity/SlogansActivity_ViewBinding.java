/*
 * Connects SlogansActivity's eight view fields to the views under a root view and clears them
 * again through ButterKnife's Unbinder interface, and unbind may be called only once.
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

public class SlogansActivity_ViewBinding<T extends SlogansActivity> implements Unbinder {
  protected T target;

  public SlogansActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message, so a layout lacking any of these ids fails at bind time rather than later.
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTxt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.previousBtn = Utils.findRequiredViewAsType(source, R.id.previousBtn, "field 'previousBtn'", Button.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", Button.class);
    target.sloganImg = Utils.findRequiredViewAsType(source, R.id.sloganImg, "field 'sloganImg'", ImageView.class);
    target.screenTxt = Utils.findRequiredViewAsType(source, R.id.screenTxt, "field 'screenTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.footerTxt = Utils.findRequiredViewAsType(source, R.id.footerTxt, "field 'footerTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target works as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.toolbarTitleTxt = null;
    target.toolbar = null;
    target.previousBtn = null;
    target.nextBtn = null;
    target.sloganImg = null;
    target.screenTxt = null;
    target.dateTxt = null;
    target.footerTxt = null;

    this.target = null;
  }
}
