/*
 * Looks up each of LoginActivity's ten annotated views by resource ID in the given source view and
 * stores it in the matching field. Each lookup fails if its view is missing or is of another type.
 * unbind later clears those fields and drops the activity.
 */
package com.elvenor.chittor.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvenor.chittor.R;

/**
 * Binds the views of {@link LoginActivity}'s layout to its fields.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Activity whose fields are bound. It becomes null once unbind has run, which is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * The description string in each lookup names the field in the error raised when its view
     * cannot be found.
     */
    public LoginActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLogoImg = Utils.findRequiredViewAsType(source, R.id.toolbarLogoImg, "field 'toolbarLogoImg'",
                ImageView.class);
        target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTxt, "field 'toolbarTitleTxt'",
                TextView.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", Button.class);
        target.policeDeptSubTxt = Utils.findRequiredViewAsType(source, R.id.policeDeptSubTxt, "field " +
                "'policeDeptSubTxt'", TextView.class);
        target.uniqueIdLyt = Utils.findRequiredViewAsType(source, R.id.uniqueIdLyt,
                "field 'uniqueIdLyt'", TextInputLayout.class);
        target.uniqueIDEdtTxt = Utils.findRequiredViewAsType(source, R.id.uniqueIDEdtTxt,
                "field 'uniqueIDEdtTxt'", EditText.class);
        target.rememberIdChkBx = Utils.findRequiredViewAsType(source, R.id.rememberIdChkBx,
                "field 'rememberIdChkBx'", CheckBox.class);
        target.policeDeptNameTxt = Utils.findRequiredViewAsType(source, R.id.policeDeptNameTxt, "field 'policeDeptNameTxt'",
                TextView.class);
        target.footerTxt = Utils.findRequiredViewAsType(source, R.id.footerTxt, "field 'footerTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Only the ten view fields are cleared; the activity's other fields are left as they are.
        target.toolbar = null;
        target.toolbarLogoImg = null;
        target.toolbarTitleTxt = null;
        target.loginBtn = null;
        target.policeDeptSubTxt = null;
        target.uniqueIdLyt = null;
        target.uniqueIDEdtTxt = null;
        target.rememberIdChkBx = null;
        target.policeDeptNameTxt = null;
        target.footerTxt = null;

        // Dropping the reference lets the activity be collected even if this binder is still held.
        this.target = null;
    }

}
