/*
 * Wires the views of QuestionAnswerActivity's layout to its fields and clears them again. The
 * constructor looks up each id in the given source view, checks its type and stores it in the
 * target. unbind sets the same fields back to null and works only once.
 */
package com.elvenor.chittor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvenor.chittor.R;

public class QuestionAnswerActivity_ViewBinding<T extends QuestionAnswerActivity> implements Unbinder {
  protected T target;

  public QuestionAnswerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is of another type, so
    // binding fails at once instead of leaving a field null.
    target.toolTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTxt, "field 'toolTitleTxt'", TextView.class);
    target.questionTxtId = Utils.findRequiredViewAsType(source, R.id.questionTxtId, "field 'questionTxtId'", TextView.class);
    target.radioGroupId = Utils.findRequiredViewAsType(source, R.id.radioGroupId, "field 'radioGroupId'", RadioGroup.class);
    target.radioBtn1 = Utils.findRequiredViewAsType(source, R.id.radioBtn1, "field 'radioBtn1'", RadioButton.class);
    target.radioBtn2 = Utils.findRequiredViewAsType(source, R.id.radioBtn2, "field 'radioBtn2'", RadioButton.class);
    target.radioBtn3 = Utils.findRequiredViewAsType(source, R.id.radioBtn3, "field 'radioBtn3'", RadioButton.class);
    target.radioBtn4 = Utils.findRequiredViewAsType(source, R.id.radioBtn4, "field 'radioBtn4'", RadioButton.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolTitleTxt = null;
    target.questionTxtId = null;
    target.radioGroupId = null;
    target.radioBtn1 = null;
    target.radioBtn2 = null;
    target.radioBtn3 = null;
    target.radioBtn4 = null;
    target.submitBtn = null;

    this.target = null;
  }
}
