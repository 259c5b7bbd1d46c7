/*
 * Fills FragmentParish's WebView and layout fields by id from the inflated view, and unbind sets
 * them back to null; a second unbind throws IllegalStateException.
 */
package com.allelia.melbournemtc.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.melbournemtc.R;

public class FragmentParish_ViewBinding implements Unbinder {
  private FragmentParish target;

  public FragmentParish_ViewBinding(FragmentParish target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type.
    target.historyContent = Utils.findRequiredViewAsType(source, R.id.history_content, "field 'historyContent'", WebView.class);
    target.churchHistoryDetail = Utils.findRequiredViewAsType(source, R.id.church_history_detail, "field 'churchHistoryDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentParish target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.historyContent = null;
    target.churchHistoryDetail = null;
  }
}
