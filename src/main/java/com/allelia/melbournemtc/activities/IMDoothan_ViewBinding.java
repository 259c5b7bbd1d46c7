package com.allelia.melbournemtc.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.melbournemtc.R;

/**
 * Binds IMDoothan's list and its empty-state frame. Both are required, so a missing view or a
 * wrong type throws.
 */
public class IMDoothan_ViewBinding implements Unbinder {
  private IMDoothan target;

  public IMDoothan_ViewBinding(IMDoothan target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMDoothan_ViewBinding(IMDoothan target, View source) {
    this.target = target;

    target.rviewDoothan = Utils.findRequiredViewAsType(source, R.id.rview_doothan, "field 'rviewDoothan'", RecyclerView.class);
    target.noImdoothan = Utils.findRequiredViewAsType(source, R.id.no_imdoothan, "field 'noImdoothan'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMDoothan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewDoothan = null;
    target.noImdoothan = null;
  }
}
