/*
 * Binds FragmentContact's views for ButterKnife and undoes that binding. The constructor finds
 * nine views in source and assigns them to the fragment's fields. It then finds seven clickable
 * views, keeps each in its own field and gives it a debouncing listener that forwards to
 * onViewClicked. unbind reverses both steps: it drops the target, nulls the fragment's fields and
 * removes every listener. Bindings can be cleared only once; a second unbind throws.
 */
package com.allelia.melbournemtc.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.melbournemtc.R;

public class FragmentContact_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects that the bindings were already cleared.
   */
  private FragmentContact target;

  /**
   * These seven fields keep the clickable views so unbind can remove their listeners later. They
   * are named as they stand.
   */
  private View view7f0a01db;

  private View view7f0a01d8;

  private View view7f0a01dd;

  private View view7f0a01d7;

  private View view7f0a01da;

  private View view7f0a02c9;

  private View view7f0a02c6;

  public FragmentContact_ViewBinding(final FragmentContact target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. The quoted text names the field in that error.
    target.churchAddress = Utils.findRequiredViewAsType(source, R.id.church_address, "field 'churchAddress'", AppCompatTextView.class);
    target.parishPhoneNo = Utils.findRequiredViewAsType(source, R.id.parish_phone_no, "field 'parishPhoneNo'", AppCompatTextView.class);
    target.parishLandNo = Utils.findRequiredViewAsType(source, R.id.parish_land_no, "field 'parishLandNo'", AppCompatTextView.class);
    target.websiteParish = Utils.findRequiredViewAsType(source, R.id.website_parish, "field 'websiteParish'", AppCompatTextView.class);
    target.parishEmail = Utils.findRequiredViewAsType(source, R.id.parish_email, "field 'parishEmail'", AppCompatTextView.class);
    target.vicarPhoto = Utils.findRequiredViewAsType(source, R.id.vicar_photo, "field 'vicarPhoto'", AppCompatImageView.class);
    target.vicarName = Utils.findRequiredViewAsType(source, R.id.vicar_name, "field 'vicarName'", AppCompatTextView.class);
    target.vicarPhone = Utils.findRequiredViewAsType(source, R.id.vicar_phone, "field 'vicarPhone'", AppCompatTextView.class);
    target.vicarEmail = Utils.findRequiredViewAsType(source, R.id.vicar_email, "field 'vicarEmail'", AppCompatTextView.class);
    // findRequiredView fails the same way for a missing view. Its message names the handler method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.parish_phone, "method 'onViewClicked'");
    view7f0a01db = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // handled the first, so a double tap produces one dialog or intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Every clickable view forwards to the same onViewClicked, whose switch uses the clicked
    // view's id to pick the branch.
    view = Utils.findRequiredView(source, R.id.parish_land_bt, "method 'onViewClicked'");
    view7f0a01d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.parish_website, "method 'onViewClicked'");
    view7f0a01dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.parish_email_bt, "method 'onViewClicked'");
    view7f0a01d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The map view's listener works the same way, and onViewClicked turns its click into a maps
    // URL from the parish row.
    view = Utils.findRequiredView(source, R.id.parish_map, "method 'onViewClicked'");
    view7f0a01da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both vicar buttons rely on vicar_id, which onViewCreated must already have set on the
    // target.
    view = Utils.findRequiredView(source, R.id.vicar_phone_bt, "method 'onViewClicked'");
    view7f0a02c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vicar_email_bt, "method 'onViewClicked'");
    view7f0a02c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after this.target
    // is set to null.
    FragmentContact target = this.target;
    // A second unbind finds target null and throws rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // itself lives on.
    target.churchAddress = null;
    target.parishPhoneNo = null;
    target.parishLandNo = null;
    target.websiteParish = null;
    target.parishEmail = null;
    target.vicarPhoto = null;
    target.vicarName = null;
    target.vicarPhone = null;
    target.vicarEmail = null;

    // Each listener is removed before the field is nulled, because once the field is null the view
    // can no longer be reached.
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
    view7f0a01d8.setOnClickListener(null);
    view7f0a01d8 = null;
    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
    view7f0a01d7.setOnClickListener(null);
    view7f0a01d7 = null;
    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
    view7f0a02c9.setOnClickListener(null);
    view7f0a02c9 = null;
    // The last of the seven clickable views is released, which leaves no listener pointing back at
    // the fragment.
    view7f0a02c6.setOnClickListener(null);
    view7f0a02c6 = null;
  }
}
