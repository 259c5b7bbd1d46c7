/*
 * Connects CommitteeMembers to its layout: the constructor finds the rview_committee RecyclerView
 * in the given source view, or in the window's decor view, and stores it in rviewCommittee, and
 * unbind clears that field.
 */
package com.allelia.melbournemtc.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.melbournemtc.R;

public class CommitteeMembers_ViewBinding implements Unbinder {
  private CommitteeMembers target;

  public CommitteeMembers_ViewBinding(CommitteeMembers target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitteeMembers_ViewBinding(CommitteeMembers target, View source) {
    this.target = target;

    target.rviewCommittee = Utils.findRequiredViewAsType(source, R.id.rview_committee, "field 'rviewCommittee'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommitteeMembers target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewCommittee = null;
  }
}
