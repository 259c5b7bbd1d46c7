/*
 * Binds four views of ObituaryDetail by id for ButterKnife and assigns each straight into the
 * activity's fields: a text view, a RelativeLayout, an image view and a ShimmerFrameLayout. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType throws if an
 * id is absent or has another type. unbind nulls the stored target before the fields, so a
 * repeated call throws.
 */
package com.allelia.melbournemtc.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.allelia.melbournemtc.R;

public class ObituaryDetail_ViewBinding implements Unbinder {
  private ObituaryDetail target;

  public ObituaryDetail_ViewBinding(ObituaryDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ObituaryDetail_ViewBinding(ObituaryDetail target, View source) {
    this.target = target;

    // Here achansMessageContent is bound as an AppCompatTextView, unlike the WebView bound to the
    // same id in MsgDetail.
    target.achansMessageContent = Utils.findRequiredViewAsType(source, R.id.achans_message_content, "field 'achansMessageContent'", AppCompatTextView.class);
    target.achenMsgDetail = Utils.findRequiredViewAsType(source, R.id.achen_msg_detail, "field 'achenMsgDetail'", RelativeLayout.class);
    target.obituaryImg = Utils.findRequiredViewAsType(source, R.id.obituary_img, "field 'obituaryImg'", AppCompatImageView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObituaryDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achansMessageContent = null;
    target.achenMsgDetail = null;
    target.obituaryImg = null;
    target.shimmerViewContainer = null;
  }
}
