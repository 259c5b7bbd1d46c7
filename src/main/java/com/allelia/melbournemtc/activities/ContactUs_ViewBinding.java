/*
 * Connects ContactUs to its layout: it binds the message field and sends clicks on submit_bt to
 * onViewClicked through ButterKnife's debouncing listener. unbind clears the field and detaches
 * that listener.
 */
package com.allelia.melbournemtc.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.melbournemtc.R;

public class ContactUs_ViewBinding implements Unbinder {
  private ContactUs target;

  /**
   * Kept so that unbind can remove the click listener from the submit button.
   */
  private View view9339;

  public ContactUs_ViewBinding(ContactUs target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactUs_ViewBinding(final ContactUs target, View source) {
    this.target = target;

    View view;
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onViewClicked'");
    view9339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUs target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;

    view9339.setOnClickListener(null);
    view9339 = null;
  }
}
