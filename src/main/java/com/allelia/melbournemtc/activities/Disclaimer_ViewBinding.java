/*
 * Finds the Disclaimer activity's content text view under a root view and stores it in the
 * activity, then clears it on unbind. With no root given, the window's decor view is used; a
 * missing id or a wrong view type makes the lookup throw.
 */
package com.allelia.melbournemtc.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.melbournemtc.R;

public class Disclaimer_ViewBinding implements Unbinder {
  private Disclaimer target;

  @UiThread
  public Disclaimer_ViewBinding(Disclaimer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Disclaimer_ViewBinding(Disclaimer target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Disclaimer target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
