/*
 * Connects Login's five view fields to the layout for ButterKnife and clears them again. A
 * constructor looks up each view by id in a source view and assigns it straight into the activity.
 * findRequiredViewAsType throws an exception naming the field if a view is missing or has another
 * type.
 */
package com.allelia.melbournemtc.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.melbournemtc.R;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  public Login_ViewBinding(Login target) {
    // With only the activity given, the window's decor view is the source, so the whole screen's
    // hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public Login_ViewBinding(Login target, View source) {
    this.target = target;

    target.loginMobile = Utils.findRequiredViewAsType(source, R.id.login_mobile, "field 'loginMobile'", AppCompatEditText.class);
    target.loginBt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'loginBt'", AppCompatButton.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", AppCompatEditText.class);
    target.acceptTerms = Utils.findRequiredViewAsType(source, R.id.accept_terms, "field 'acceptTerms'", AppCompatCheckBox.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'terms'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginMobile = null;
    target.loginBt = null;
    target.loginPass = null;
    target.acceptTerms = null;
    target.terms = null;
  }
}
