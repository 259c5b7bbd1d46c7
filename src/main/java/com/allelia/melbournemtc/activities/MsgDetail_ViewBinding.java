/*
 * Binds MsgDetail's WebView and RelativeLayout by id for ButterKnife, assigning them into the
 * activity's fields; the one-argument constructor searches the window's decor view. unbind clears
 * the target before nulling both fields, so a second call throws.
 */
package com.allelia.melbournemtc.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.melbournemtc.R;

public class MsgDetail_ViewBinding implements Unbinder {
  private MsgDetail target;

  public MsgDetail_ViewBinding(MsgDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgDetail_ViewBinding(MsgDetail target, View source) {
    this.target = target;

    target.achansMessageContent = Utils.findRequiredViewAsType(source, R.id.achans_message_content, "field 'achansMessageContent'", WebView.class);
    target.achenMsgDetail = Utils.findRequiredViewAsType(source, R.id.achen_msg_detail, "field 'achenMsgDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achansMessageContent = null;
    target.achenMsgDetail = null;
  }
}
