/*
 * Finds the ExMembers activity's search_name edit text under a root view and stores it in
 * searchName, then clears it on unbind. With no root given, the window's decor view is used; a
 * missing id or a wrong view type makes the lookup throw.
 */
package com.allelia.melbournemtc.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.melbournemtc.R;

public class ExMembers_ViewBinding implements Unbinder {
  private ExMembers target;

  @UiThread
  public ExMembers_ViewBinding(ExMembers target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExMembers_ViewBinding(ExMembers target, View source) {
    this.target = target;

    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExMembers target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchName = null;
  }
}
