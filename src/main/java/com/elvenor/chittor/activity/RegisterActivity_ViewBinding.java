/*
 * Copies views from a layout into the seventeen public view fields of a RegisterActivity and later
 * clears them. The constructor looks up each view by id under a source view, checked against the
 * field's type, and stores it on the target. Unbind nulls every one of those fields and then drops
 * the target, so the views are reachable only between construction and unbind.
 */
package com.elvenor.chittor.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvenor.chittor.R;

/**
 * T may be RegisterActivity or any subclass, since only its public bound fields are touched.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each lookup is required, and the quoted field name labels the error raised if a view is absent
   * or of another type.
   */
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.licenceNmbrLyt = Utils.findRequiredViewAsType(source, R.id.licenceNmbrLyt, "field 'licenceNmbrLyt'", TextInputLayout.class);
    target.vehicleNmbrLyt = Utils.findRequiredViewAsType(source, R.id.vehicleNmbrLyt, "field 'vehicleNmbrLyt'", TextInputLayout.class);
    target.mobileNmbrLyt = Utils.findRequiredViewAsType(source, R.id.mobileNmbrLyt, "field 'mobileNmbrLyt'", TextInputLayout.class);
    target.nameLyt = Utils.findRequiredViewAsType(source, R.id.nameLyt, "field 'nameLyt'", TextInputLayout.class);
    target.nearestTownTxt = Utils.findRequiredViewAsType(source, R.id.nearestTownTxt, "field 'nearestTownTxt'", TextView.class);
    target.townSpinner = Utils.findRequiredViewAsType(source, R.id.townSpinner, "field 'townSpinner'", Spinner.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.registerBtn, "field 'registerBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLogoImg = Utils.findRequiredViewAsType(source, R.id.toolbarLogoImg, "field 'toolbarLogoImg'", ImageView.class);
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTxt, "field 'toolbarTitleTxt'", TextView.class);
    target.registerTitleTxt = Utils.findRequiredViewAsType(source, R.id.registerTitleTxt, "field 'registerTitleTxt'", TextView.class);
    target.nameEdtTxt = Utils.findRequiredViewAsType(source, R.id.nameEdtTxt, "field 'nameEdtTxt'", EditText.class);
    target.licenceNmbrEdtTxt = Utils.findRequiredViewAsType(source, R.id.licenceNmbrEdtTxt, "field 'licenceNmbrEdtTxt'", EditText.class);
    target.PhoneNmberEdtTxt = Utils.findRequiredViewAsType(source, R.id.PhoneNmberEdtTxt, "field 'PhoneNmberEdtTxt'", EditText.class);
    target.vehicleNmbrEdtTxt = Utils.findRequiredViewAsType(source, R.id.vehicleNmbrEdtTxt, "field 'vehicleNmbrEdtTxt'", EditText.class);
    target.spinnerErrorTxt = Utils.findRequiredViewAsType(source, R.id.spinnerErrorTxt, "field 'spinnerErrorTxt'", TextView.class);
    target.footerTxt = Utils.findRequiredViewAsType(source, R.id.footerTxt, "field 'footerTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.licenceNmbrLyt = null;
    target.vehicleNmbrLyt = null;
    target.mobileNmbrLyt = null;
    target.nameLyt = null;
    target.nearestTownTxt = null;
    target.townSpinner = null;
    target.registerBtn = null;
    target.toolbar = null;
    target.toolbarLogoImg = null;
    target.toolbarTitleTxt = null;
    target.registerTitleTxt = null;
    target.nameEdtTxt = null;
    target.licenceNmbrEdtTxt = null;
    target.PhoneNmberEdtTxt = null;
    target.vehicleNmbrEdtTxt = null;
    target.spinnerErrorTxt = null;
    target.footerTxt = null;

    // Releases the activity; with this null, any further unbind call fails the check above.
    this.target = null;
  }
}
