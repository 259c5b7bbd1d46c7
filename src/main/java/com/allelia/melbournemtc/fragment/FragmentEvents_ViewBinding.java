/*
 * Connects FragmentEvents to the views in its inflated layout. The constructor finds each view by
 * id, writes it into the fragment's field and wires both arrow buttons to the fragment's onClick.
 * unbind undoes all of this and may run only once, since a second call throws
 * IllegalStateException. FragmentEvents keeps this object as the Unbinder returned by
 * ButterKnife.bind and releases it in onDestroyView.
 */
package com.allelia.melbournemtc.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.calendar.CompactCalendarView;

public class FragmentEvents_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; it becomes null once unbind has run, which is how a second unbind
   * is detected.
   */
  private FragmentEvents target;

  /**
   * The prev_button2 view, kept so unbind can remove its click listener.
   */
  private View view7f0a0205;

  /**
   * The next_button2 view, kept for the same reason.
   */
  private View view7f0a01b7;

  public FragmentEvents_ViewBinding(final FragmentEvents target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type, so the layout and the fields must agree.
    target.monthText = Utils.findRequiredViewAsType(source, R.id.month_text, "field 'monthText'", AppCompatTextView.class);
    target.root1 = Utils.findRequiredViewAsType(source, R.id.root1, "field 'root1'", LinearLayout.class);
    target.compactcalendarView1 = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view1, "field 'compactcalendarView1'", CompactCalendarView.class);
    target.view = Utils.findRequiredView(source, R.id.view2, "field 'view'");
    target.rviewDevotion = Utils.findRequiredViewAsType(source, R.id.rview_devotion, "field 'rviewDevotion'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // The description names both the field and onClick because this one view serves both.
    view = Utils.findRequiredView(source, R.id.prev_button2, "field 'prevButton2' and method 'onClick'");
    target.prevButton2 = Utils.castView(view, R.id.prev_button2, "field 'prevButton2'", AppCompatImageView.class);
    view7f0a0205 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the next frame, so a
    // quick double tap moves the month only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button2, "field 'nextButton2' and method 'onClick'");
    target.nextButton2 = Utils.castView(view, R.id.next_button2, "field 'nextButton2'", AppCompatImageView.class);
    view7f0a01b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentEvents target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.monthText = null;
    target.root1 = null;
    target.compactcalendarView1 = null;
    target.view = null;
    target.rviewDevotion = null;
    target.mainContent = null;
    target.prevButton2 = null;
    target.nextButton2 = null;

    // Removing the listeners stops the buttons from calling back into a fragment whose fields are
    // now null.
    view7f0a0205.setOnClickListener(null);
    view7f0a0205 = null;
    view7f0a01b7.setOnClickListener(null);
    view7f0a01b7 = null;
  }
}
