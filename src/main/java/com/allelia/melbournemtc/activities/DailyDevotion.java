/*
 * Shows the devotions for a chosen day beneath a month calendar that marks each day with a stored
 * devotion. Init measures the screen and makes the devotion list a bottom sheet whose peek height
 * matches view2. It then loads today's devotions, configures the calendar, marks event days
 * through addEvents and sets the month header. Listners wires day taps to Update_List and month
 * scrolls to the header, and the arrow buttons step the calendar one month at a time. Each lookup
 * opens its own Database, reads one cursor and closes both.
 */
package com.allelia.melbournemtc.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.adapter.DevotionAdapter;
import com.allelia.melbournemtc.calendar.CalendarDayEvent;
import com.allelia.melbournemtc.calendar.CompactCalendarView;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.model.dailydevotion.Devotion;
import com.allelia.melbournemtc.util.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DailyDevotion extends BaseActivity {

    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.root1)
    LinearLayout root1;
    @BindView(R.id.month_text)
    AppCompatTextView monthText;
    @BindView(R.id.next_button2)
    AppCompatImageView nextButton2;
    @BindView(R.id.prev_button2)
    AppCompatImageView prevButton2;
    @BindView(R.id.compactcalendar_view1)
    CompactCalendarView compactcalendarView1;
    @BindView(R.id.view2)
    View view;
    @BindView(R.id.rview_devotion)
    RecyclerView rviewDevotion;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    private DevotionAdapter adapter;
    private int height = 0, total_height = 0;
    private ArrayList<Devotion> mdataset;
    /**
     * Formats the header as the full month name followed by the year.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    /**
     * Day/month/four-digit-year text used as the lookup key passed to get_devotion.
     */
    SimpleDateFormat dateFormatForMonths = new SimpleDateFormat(
            "dd/MM/yyyy", Locale.getDefault());
    BottomSheetBehavior behavior;

    @Override
    protected int getLayoutResource() {
        return R.layout.daily_devotion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Daily Devotion");
        Init();
        Listners();

    }


    private void Init() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        total_height = displayMetrics.heightPixels;


        rviewDevotion.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        rviewDevotion.setLayoutManager(mLayoutManager);


        // BottomSheetBehavior.from needs rviewDevotion to be a CoordinatorLayout child with a
        // bottom sheet behavior, and throws otherwise.
        behavior = BottomSheetBehavior.from(rviewDevotion);
        // Posting defers the read until view2 has been laid out; read directly here, its height
        // would still be 0.
        view.post(new Runnable() {

            @Override
            public void run() {
                height = view.getHeight();
                behavior.setPeekHeight(height);
            }
        });

        // Today's date in dd/MM/yyyy form fills the list before any day is tapped.
        Update_List(dateFormatForMonths.format(new Date()));

        compactcalendarView1.drawSmallIndicatorForEvents(false);
        compactcalendarView1.invalidate();
        compactcalendarView1.setShouldShowMondayAsFirstDay(false);
        compactcalendarView1.shouldScrollMonth(false);

        addEvents(compactcalendarView1);
        monthText.setText(dateFormatForMonth.format(compactcalendarView1.getFirstDayOfCurrentMonth()));


    }


    private void Listners() {

        compactcalendarView1.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                Update_List(dateFormatForMonths.format(dateClicked));
            }


            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                monthText.setText(dateFormatForMonth.format(firstDayOfNewMonth));
            }
        });
    }


    /**
     * Replaces the list with every devotion get_devotion returns for the given date string. A new
     * adapter is set on each call, so no earlier rows carry over, and a day without rows shows an
     * empty list.
     */
    private void Update_List(String date) {
        Database helper = new Database(this);
        helper.openToRead();
        Cursor cursor = helper.get_devotion(date);
        mdataset = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                mdataset.add(new Devotion(cursor.getString(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("title")),
                        cursor.getString(cursor.getColumnIndex("date")), cursor.getString(cursor.getColumnIndex("content")),
                        cursor.getString(cursor.getColumnIndex("prayer")), cursor.getString(cursor.getColumnIndex("scriptures"))));

            }
            while (cursor.moveToNext());
        }
        cursor.close();
        helper.close();

        adapter = new DevotionAdapter(this, mdataset);
        rviewDevotion.setAdapter(adapter);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * Marks each stored devotion's day on the calendar. The date is split on "/": part 0 is the
     * day, part 1 the month and the first four characters of part 2 the year, so anything after
     * the year is ignored. A value without two slashes, or with a year part shorter than four
     * characters, throws.
     */
    private void addEvents(CompactCalendarView compactCalendar) {

        // One Calendar is reused for every row and only its year, month and day are reset, so each
        // event keeps the current time of day.
        Calendar calendar = Calendar.getInstance();
        int YEAR = calendar.get(Calendar.YEAR);
        Database helper = new Database(this);
        helper.openToRead();
        Cursor cursor = helper.get_devotion();
        if (cursor.moveToFirst()) {
            do {
                String date = cursor.getString(cursor.getColumnIndex("date"));
                String[] dates = date.split("/");

                calendar.set(Calendar.YEAR, Integer.parseInt(dates[2].substring(0, 4)));
                // Calendar months count from zero, so a stored month of "03" becomes 2.
                calendar.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[0]));
                // Both branches add the same orange event, so rows from the current year and from
                // other years are marked alike.
                if (Integer.parseInt(dates[2].substring(0, 4)) == YEAR) {
                    compactCalendar.addEvent(new CalendarDayEvent(calendar.getTimeInMillis(), getResources().getColor(R.color.colorOrange)), false);

                } else {
                    compactCalendar.addEvent(new CalendarDayEvent(calendar.getTimeInMillis(),getResources().getColor(R.color.colorOrange)), false);

                }
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        helper.close();
    }

    /**
     * The arrows only step the shown month; this method never sets the header text itself.
     */
    @OnClick({R.id.next_button2, R.id.prev_button2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_button2:
                compactcalendarView1.showNextMonth();
                break;
            case R.id.prev_button2:
                compactcalendarView1.showPreviousMonth();
                break;
        }
    }
}
