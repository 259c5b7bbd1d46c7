/*
 * Connects DailyDevotion to its layout. The constructor looks up each bound view by id in the
 * source view, or in the window's decor view, and assigns the activity's eight fields. Both arrow
 * buttons send their clicks to the single onClick method. unbind clears every field and removes
 * both listeners.
 */
package com.allelia.melbournemtc.activities;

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

public class DailyDevotion_ViewBinding implements Unbinder {
  private DailyDevotion target;

  /**
   * Holds the previous-month button so that unbind can remove its listener.
   */
  private View view9379;

  /**
   * Holds the next-month button for the same reason.
   */
  private View view9240;

  public DailyDevotion_ViewBinding(DailyDevotion target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyDevotion_ViewBinding(final DailyDevotion target, View source) {
    this.target = target;

    View view;
    target.monthText = Utils.findRequiredViewAsType(source, R.id.month_text, "field 'monthText'", AppCompatTextView.class);
    target.root1 = Utils.findRequiredViewAsType(source, R.id.root1, "field 'root1'", LinearLayout.class);
    target.compactcalendarView1 = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view1, "field 'compactcalendarView1'", CompactCalendarView.class);
    // view2 is bound as a plain View, so no type cast is checked for it.
    target.view = Utils.findRequiredView(source, R.id.view2, "field 'view'");
    target.rviewDevotion = Utils.findRequiredViewAsType(source, R.id.rview_devotion, "field 'rviewDevotion'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // The button view is found once and used twice: it is cast into its field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.prev_button2, "field 'prevButton2' and method 'onClick'");
    target.prevButton2 = Utils.castView(view, R.id.prev_button2, "field 'prevButton2'", AppCompatImageView.class);
    view9379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button2, "field 'nextButton2' and method 'onClick'");
    target.nextButton2 = Utils.castView(view, R.id.next_button2, "field 'nextButton2'", AppCompatImageView.class);
    view9240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyDevotion target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthText = null;
    target.root1 = null;
    target.compactcalendarView1 = null;
    target.view = null;
    target.rviewDevotion = null;
    target.mainContent = null;
    target.prevButton2 = null;
    target.nextButton2 = null;

    // Detaching both listeners keeps later clicks from reaching an activity whose fields have been
    // cleared.
    view9379.setOnClickListener(null);
    view9379 = null;
    view9240.setOnClickListener(null);
    view9240 = null;
  }
}
