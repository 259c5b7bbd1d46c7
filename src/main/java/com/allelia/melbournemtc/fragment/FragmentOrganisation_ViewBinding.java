/*
 * Finds FragmentOrganisation's WebView and layout fields by id in the inflated view, and unbind
 * sets them back to null; unbind may run only once, since a second call throws
 * IllegalStateException.
 */
package com.allelia.melbournemtc.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.melbournemtc.R;

public class FragmentOrganisation_ViewBinding implements Unbinder {
  private FragmentOrganisation target;

  public FragmentOrganisation_ViewBinding(FragmentOrganisation target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // church_history layout must contain both ids.
    target.historyContent = Utils.findRequiredViewAsType(source, R.id.history_content, "field 'historyContent'", WebView.class);
    target.churchHistoryDetail = Utils.findRequiredViewAsType(source, R.id.church_history_detail, "field 'churchHistoryDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentOrganisation target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.historyContent = null;
    target.churchHistoryDetail = null;
  }
}
