/*
 * Connects FamilyDetails' annotated fields and its onViewClicked handler to the views in a layout,
 * and clears them again. ButterKnife.bind(activity) finds this class by the target's name plus
 * "_ViewBinding" and calls the one-argument constructor. Every field is looked up as required, so
 * a missing id or a view of the wrong type fails at bind time instead of leaving a null field. The
 * four clickable views are also kept here so unbind can remove their listeners.
 */
package com.allelia.melbournemtc.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.allelia.melbournemtc.R;

public class FamilyDetails_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which marks the binding as cleared.
   */
  private FamilyDetails target;

  /**
   * Kept only so unbind can detach this view's click listener after the activity's field has been
   * nulled.
   */
  private View memMapView;

  private View mobile1BtView;

  private View mobile1CallView;

  private View telephoneCallView;

  public FamilyDetails_ViewBinding(FamilyDetails target) {
    // For an activity the search starts at the window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings appear only in the exception raised when a view is missing or of the
   * wrong type.
   */
  public FamilyDetails_ViewBinding(final FamilyDetails target, View source) {
    this.target = target;

    View view;
    target.famityPhoto = Utils.findRequiredViewAsType(source, R.id.famity_photo, "field 'famityPhoto'", PhotoView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.membershipNo = Utils.findRequiredViewAsType(source, R.id.membership_no, "field 'membershipNo'", AppCompatTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.knownnameTv = Utils.findRequiredViewAsType(source, R.id.knownname_tv, "field 'knownnameTv'", AppCompatTextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", AppCompatTextView.class);
    // Clickable views are first found as plain View so the same reference can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.mem_map, "field 'memMap' and method 'onViewClicked'");
    target.memMap = Utils.castView(view, R.id.mem_map, "field 'memMap'", AppCompatImageView.class);
    memMapView = view;
    // The debouncing listener drops a quick second tap so onViewClicked is not run twice for one
    // gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mobile1Tv = Utils.findRequiredViewAsType(source, R.id.mobile1_tv, "field 'mobile1Tv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mobile1_bt, "field 'mobile1Bt' and method 'onViewClicked'");
    target.mobile1Bt = Utils.castView(view, R.id.mobile1_bt, "field 'mobile1Bt'", AppCompatImageView.class);
    mobile1BtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile1_call, "field 'mobile1Call' and method 'onViewClicked'");
    target.mobile1Call = Utils.castView(view, R.id.mobile1_call, "field 'mobile1Call'", AppCompatImageView.class);
    mobile1CallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.telephoneTv = Utils.findRequiredViewAsType(source, R.id.telephone_tv, "field 'telephoneTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.telephone_call, "field 'telephoneCall' and method 'onViewClicked'");
    target.telephoneCall = Utils.castView(view, R.id.telephone_call, "field 'telephoneCall'", AppCompatImageView.class);
    telephoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.email1Tv = Utils.findRequiredViewAsType(source, R.id.email1_tv, "field 'email1Tv'", AppCompatTextView.class);
    target.prayerGroup = Utils.findRequiredViewAsType(source, R.id.prayer_group, "field 'prayerGroup'", AppCompatTextView.class);
    target.homeParishTv = Utils.findRequiredViewAsType(source, R.id.home_parish_tv, "field 'homeParishTv'", AppCompatTextView.class);
    target.recyclerFamily = Utils.findRequiredViewAsType(source, R.id.recycler_family, "field 'recyclerFamily'", RecyclerView.class);
    target.familyScroll = Utils.findRequiredViewAsType(source, R.id.family_scroll, "field 'familyScroll'", NestedScrollView.class);
    target.familyDetails = Utils.findRequiredViewAsType(source, R.id.family_details, "field 'familyDetails'", LinearLayout.class);
    target.mobileLyt1 = Utils.findRequiredViewAsType(source, R.id.mobile_lyt1, "field 'mobileLyt1'", LinearLayout.class);
    target.telephoneLyt = Utils.findRequiredViewAsType(source, R.id.telephone_lyt, "field 'telephoneLyt'", LinearLayout.class);
    target.emailLyt1 = Utils.findRequiredViewAsType(source, R.id.email_lyt1, "field 'emailLyt1'", LinearLayout.class);
    target.homeparishLyt = Utils.findRequiredViewAsType(source, R.id.homeparish_lyt, "field 'homeparishLyt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FamilyDetails target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.famityPhoto = null;
    target.toolbar = null;
    target.membershipNo = null;
    target.nameTv = null;
    target.knownnameTv = null;
    target.addressTv = null;
    target.memMap = null;
    target.mobile1Tv = null;
    target.mobile1Bt = null;
    target.mobile1Call = null;
    target.telephoneTv = null;
    target.telephoneCall = null;
    target.email1Tv = null;
    target.prayerGroup = null;
    target.homeParishTv = null;
    target.recyclerFamily = null;
    target.familyScroll = null;
    target.familyDetails = null;
    target.mobileLyt1 = null;
    target.telephoneLyt = null;
    target.emailLyt1 = null;
    target.homeparishLyt = null;

    // Listeners are removed so the views no longer hold callbacks into the activity after
    // unbinding.
    memMapView.setOnClickListener(null);
    memMapView = null;
    mobile1BtView.setOnClickListener(null);
    mobile1BtView = null;
    mobile1CallView.setOnClickListener(null);
    mobile1CallView = null;
    telephoneCallView.setOnClickListener(null);
    telephoneCallView = null;
  }
}
