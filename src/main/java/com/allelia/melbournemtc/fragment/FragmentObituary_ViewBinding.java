/*
 * Finds FragmentObituary's RecyclerView and placeholder frame by id in the inflated view and
 * stores them in its fields; unbind sets them back to null and throws IllegalStateException if it
 * is run a second time.
 */
package com.allelia.melbournemtc.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.melbournemtc.R;

public class FragmentObituary_ViewBinding implements Unbinder {
  private FragmentObituary target;

  public FragmentObituary_ViewBinding(FragmentObituary target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type.
    target.rviewObituary = Utils.findRequiredViewAsType(source, R.id.rview_obituary, "field 'rviewObituary'", RecyclerView.class);
    target.noObituary = Utils.findRequiredViewAsType(source, R.id.no_obituary, "field 'noObituary'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentObituary target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rviewObituary = null;
    target.noObituary = null;
  }
}
