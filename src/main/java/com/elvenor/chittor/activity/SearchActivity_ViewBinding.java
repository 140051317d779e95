/*
 * Connects SearchActivity's view fields to the views under a given root and clears them again
 * through ButterKnife's Unbinder interface. The constructor fills each field by its id, and unbind
 * sets all of them back to null and drops the target, so a binding can be unbound at most once.
 */
package com.elvenor.chittor.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvenor.chittor.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, and the quoted field
    // name appears in that error, so a layout missing any of these views fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchResultsLyt = Utils.findRequiredViewAsType(source, R.id.searchResultsLyt, "field 'searchResultsLyt'", LinearLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
    target.searchEdtTxt = Utils.findRequiredViewAsType(source, R.id.searchEdtTxt, "field 'searchEdtTxt'", EditText.class);
    target.searchLyt = Utils.findRequiredViewAsType(source, R.id.searchLyt, "field 'searchLyt'", TextInputLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.footerTxt = Utils.findRequiredViewAsType(source, R.id.footerTxt, "field 'footerTxt'", TextView.class);
    target.registerTitleTxt = Utils.findRequiredViewAsType(source, R.id.registerTitleTxt, "field 'registerTitleTxt'", TextView.class);
    target.serachResultsTitleTxt = Utils.findRequiredViewAsType(source, R.id.serachResultsTitleTxt, "field 'serachResultsTitleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target works as the bound flag: once unbind has run it is null, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding references to its views after unbinding.
    target.toolbar = null;
    target.searchResultsLyt = null;
    target.searchBtn = null;
    target.searchEdtTxt = null;
    target.searchLyt = null;
    target.recyclerView = null;
    target.footerTxt = null;
    target.registerTitleTxt = null;
    target.serachResultsTitleTxt = null;

    this.target = null;
  }
}
