/*
 * Shows prayer meetings on a month calendar and lists one day's meetings beneath it. onCreate
 * first fills the list for today, then marks every stored meeting on the calendar through
 * addEvents and labels the shown month. A tapped day reloads the list through Update_List, with
 * that day formatted as dd/MM/yyyy. The arrow buttons move the calendar, and its scroll callback
 * relabels the month. Both loaders open their own Database, read a cursor, and close both before
 * they return, so no connection outlives a call.
 */
package com.allelia.melbournemtc.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.adapter.MeetingsAdapter;
import com.allelia.melbournemtc.calendar.CalendarDayEvent;
import com.allelia.melbournemtc.calendar.CompactCalendarView;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.model.MeetingAdapterData;
import com.allelia.melbournemtc.util.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Prayer meetings: the days with meetings are marked on a month calendar, and the meetings of the
 * chosen day (today at first) are listed below it. A row opens FamilyDetails of the host.
 */
public class PrayerMeeting extends BaseActivity {

    /**
     * Set in onCreate and used afterwards by the listener and the button handlers, so it must be
     * found before those are attached.
     */
    private CompactCalendarView calendarView;
    private TextView monthText;
    private RecyclerView rviewMeeting;
    /**
     * Month label with the full month name and a four-digit year, in the device's locale.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    /**
     * pm_date is stored as dd/MM/yyyy HH:mm, so a day's meetings are those whose pm_date starts
     * with the day in this format.
     */
    private SimpleDateFormat dateFormatForDay = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    @Override
    protected int getLayoutResource() {
        return R.layout.prayer_meeting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Prayer Meetings");

        monthText = findViewById(R.id.month_text);
        calendarView = findViewById(R.id.compactcalendar_meeting);
        rviewMeeting = findViewById(R.id.rview_meeting);
        // A layout manager must be set before the adapter's rows can be shown.
        rviewMeeting.setLayoutManager(new LinearLayoutManager(this));

        // The list is filled for today before the calendar is set up, so the screen opens on
        // today's meetings without any tap.
        Update_List(dateFormatForDay.format(new Date()));

        // false selects the large filled circle for meeting days rather than a small dot.
        calendarView.drawSmallIndicatorForEvents(false);
        // Weeks start on Sunday.
        calendarView.setShouldShowMondayAsFirstDay(false);
        // Swiping does not change the month, so the prev and next buttons are the way to move
        // between months.
        calendarView.shouldScrollMonth(false);
        addEvents();
        // The label is set once here from the calendar's current month; after this only
        // onMonthScroll changes it.
        monthText.setText(dateFormatForMonth.format(calendarView.getFirstDayOfCurrentMonth()));

        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // A tapped day is formatted the same way as today above, so the list always holds
                // a single day's meetings.
                Update_List(dateFormatForDay.format(dateClicked));
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                monthText.setText(dateFormatForMonth.format(firstDayOfNewMonth));
            }
        });
        // Moves the calendar one month forward; the month label follows through onMonthScroll.
        findViewById(R.id.next_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.showNextMonth();
            }
        });
        findViewById(R.id.prev_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.showPreviousMonth();
            }
        });
    }

    /**
     * Replaces the list with the meetings that get_Meeting returns for the given day string. A day
     * with no rows gets an empty adapter, which clears the previous day's rows. A new adapter is
     * set on each call instead of the old one being updated.
     */
    private void Update_List(String date) {
        ArrayList<MeetingAdapterData> meetings = new ArrayList<>();
        Database helper = new Database(this);
        helper.openToRead();
        Cursor c = helper.get_Meeting(date);
        if (c.moveToFirst()) {
            do {
                // Columns are looked up by name, so the argument order here, not the query's
                // column order, decides which MeetingAdapterData field receives which value.
                meetings.add(new MeetingAdapterData(c.getString(c.getColumnIndex("pm_id")),
                        c.getString(c.getColumnIndex("pm_hof_id")),
                        c.getString(c.getColumnIndex("pm_hof_name")),
                        c.getString(c.getColumnIndex("pm_hof_address")),
                        c.getString(c.getColumnIndex("pm_hof_phone1")),
                        c.getString(c.getColumnIndex("pm_hof_phone2")),
                        c.getString(c.getColumnIndex("pm_hof_image")),
                        c.getString(c.getColumnIndex("pm_date")),
                        c.getString(c.getColumnIndex("pm_hof_latitude")),
                        c.getString(c.getColumnIndex("pm_hof_longitude")),
                        c.getString(c.getColumnIndex("pm_last_modified")),
                        c.getString(c.getColumnIndex("pm_prayer_group"))));
            } while (c.moveToNext());
        }
        // The cursor and database are closed before the adapter is set; the list holds plain
        // strings, so it stays usable after the close.
        c.close();
        helper.close();
        rviewMeeting.setAdapter(new MeetingsAdapter(this, meetings));
    }

    /**
     * Marks the day of every stored meeting on the calendar.
     */
    private void addEvents() {
        Database helper = new Database(this);
        helper.openToRead();
        Cursor c = helper.queue_meeting();
        // Two meetings on the same day add two events for that day.
        if (c.moveToFirst()) {
            do {
                // pm_timestamp is the meeting's local time, stored by AutoUpdate.
                calendarView.addEvent(new CalendarDayEvent(c.getLong(c.getColumnIndex("pm_timestamp")), getResources().getColor(R.color.colorOrange)), false);
            } while (c.moveToNext());
        }
        c.close();
        helper.close();
    }
}
