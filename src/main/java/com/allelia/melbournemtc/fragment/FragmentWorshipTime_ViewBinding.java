/*
 * Binds and releases FragmentWorshipTime's RecyclerView field: the constructor finds it by id in
 * the inflated view, and unbind clears both the field and the stored target.
 */
package com.allelia.melbournemtc.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.melbournemtc.R;

public class FragmentWorshipTime_ViewBinding implements Unbinder {
  private FragmentWorshipTime target;

  @UiThread
  public FragmentWorshipTime_ViewBinding(FragmentWorshipTime target, View source) {
    this.target = target;

    // Throws if the view has no such id or the view found is not a RecyclerView; the quoted text
    // names the field in that error.
    target.rviewWorship = Utils.findRequiredViewAsType(source, R.id.rview_worship, "field 'rviewWorship'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWorshipTime target = this.target;
    // A second unbind hits this, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewWorship = null;
  }
}
