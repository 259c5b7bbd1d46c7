/*
 * Shows a month calendar of events with a list of the selected day's events beneath it, both read
 * from the local Database. When the view is created, Init sets the RecyclerView up as a bottom
 * sheet, loads today's events into it and marks every stored event date on the calendar. Listners
 * then reloads the list for each tapped day and keeps the month title in step with the calendar.
 * Each query opens its own Database, walks the cursor and closes both. Dates pass between screen
 * and store as dd/MM/yyyy text, so the stored "date" column must use that same form for day
 * lookups to match.
 */
package com.allelia.melbournemtc.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.adapter.EventsAdapter;
import com.allelia.melbournemtc.calendar.CalendarDayEvent;
import com.allelia.melbournemtc.calendar.CompactCalendarView;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.model.news_event.Events;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FragmentEvents extends Fragment {

    @BindView(R.id.month_text)
    AppCompatTextView monthText;
    @BindView(R.id.next_button2)
    AppCompatImageView nextButton2;
    @BindView(R.id.prev_button2)
    AppCompatImageView prevButton2;
    @BindView(R.id.root1)
    LinearLayout root1;
    @BindView(R.id.compactcalendar_view1)
    CompactCalendarView compactcalendarView1;
    @BindView(R.id.view2)
    View view;
    @BindView(R.id.rview_devotion)
    RecyclerView rviewDevotion;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    /**
     * Drives the events list as a bottom sheet; its peek height is set only after view2 has been
     * measured.
     */
    BottomSheetBehavior behavior;

    /**
     * The argument key for the page number this fragment represents.
     */
    public static final String ARG_PAGE = "ARG_PAGE1";
    /**
     * Rows for the day last loaded by Update_List; each load builds a new list rather than
     * appending to this one.
     */
    private ArrayList<Events> mdataset;
    private EventsAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Stays 0 until the runnable posted in Init reads view2's height after layout.
     */
    private int height = 0;
    /**
     * Set in onCreateView and released in onDestroyView, so those two calls must stay paired.
     */
    private Unbinder unbinder;
    /**
     * Month title form, e.g. "March 2024" in an English locale.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    /**
     * Day key form, used both to query one day's events and, split on "/", to read stored dates; 5
     * March 2024 becomes "05/03/2024".
     */
    SimpleDateFormat dateFormatForMonths = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    public FragmentEvents() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.events, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and removes the button listeners, so no bound field may be
        // used after this.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(getActivity());
        // Init loads today's list and marks the event days before Listners attaches the day
        // handler, so the first list shown is always today's.
        Init();
        Listners();

    }

    private void Init() {
        rviewDevotion.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        rviewDevotion.setLayoutManager(mLayoutManager);
        // from throws unless rviewDevotion's layout params carry a BottomSheetBehavior, so the
        // layout must keep it as a bottom sheet inside the CoordinatorLayout.
        behavior = BottomSheetBehavior.from(rviewDevotion);
        // view2 has no height until it is laid out, so the read is posted to run afterwards; the
        // sheet then peeks by exactly view2's height.
        view.post(new Runnable() {
            @Override
            public void run() {
                height = view.getHeight();
                behavior.setPeekHeight(height);
            }
        });
        // Today's date in dd/MM/yyyy form, so the list opens on today's events.
        Update_List(dateFormatForMonths.format(new Date()));

        compactcalendarView1.drawSmallIndicatorForEvents(false);
        compactcalendarView1.invalidate();
        compactcalendarView1.setShouldShowMondayAsFirstDay(false);
        compactcalendarView1.shouldScrollMonth(false);
        // Runs once per view creation, so events stored later appear on the calendar only after
        // the view is created again.
        addEvents(compactcalendarView1);
        // The title starts on the calendar's current month; after that, onMonthScroll keeps it
        // updated.
        monthText.setText(dateFormatForMonth.format(compactcalendarView1.getFirstDayOfCurrentMonth()));

    }

    private void Listners() {
        compactcalendarView1.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // A tap replaces the whole list with that day's rows, which is empty if the day
                // has none.
                Update_List(dateFormatForMonths.format(dateClicked));
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                monthText.setText(dateFormatForMonth.format(firstDayOfNewMonth));
            }
        });
    }

    /**
     * Builds a new list and a new EventsAdapter on every call, reading id, title and date by
     * column name from each row that matches event_date.
     */
    private void Update_List(String event_date) {
        Database database = new Database(getContext());
        database.openToRead();
        Cursor cursor = database.get_event(event_date);
        mdataset = new ArrayList<>();
        // moveToFirst is false on an empty result, so the loop is skipped and an empty adapter is
        // set.
        if (cursor.moveToFirst()) {
            do {
                mdataset.add(new Events(cursor.getString(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("title")),
                        cursor.getString(cursor.getColumnIndex("date"))));
            } while (cursor.moveToNext());
        }
        // Both are closed on every call because each call opens its own Database.
        cursor.close();
        database.close();
        adapter = new EventsAdapter(getContext(), mdataset);
        rviewDevotion.setAdapter(adapter);
    }

    /**
     * Marks each stored event by parsing its date as day/month/year. For example, "25/12/2023"
     * splits into "25", "12" and "2023", giving year 2023, month index 11 (Calendar months start
     * at 0) and day 25. Only the first four characters of the third part are read, so anything
     * after the year is ignored. The hour and minute stay those of the moment getInstance was
     * called.
     */
    private void addEvents(CompactCalendarView compactCalendar) {
        Calendar calendar = Calendar.getInstance();
        // Read before the calendar is reused for each row, so it holds the current year.
        int year = calendar.get(Calendar.YEAR);
        Database database = new Database(getContext());
        database.openToRead();
        Cursor cursor = database.get_events();
        String d;
        if (cursor.moveToFirst()) {
            do {
                d = cursor.getString(cursor.getColumnIndex("date"));
                String[] date = d.split("/");
                calendar.set(Calendar.YEAR, Integer.parseInt(date[2].substring(0, 4)));//YEAR
                calendar.set(Calendar.MONTH, Integer.parseInt(date[1])-1);//MONTH
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
              if(Integer.parseInt(date[2].substring(0, 4))==year){
                compactCalendar.addEvent(new CalendarDayEvent(calendar.getTimeInMillis(),getResources().getColor(R.color.colorOrange)), false);
              }else{
                  compactCalendar.addEvent(new CalendarDayEvent(calendar.getTimeInMillis(), getResources().getColor(R.color.colorOrange)), false);
              }

            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
    }

    /**
     * Both arrow buttons share this handler and are told apart by view id.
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

    /**
     * Stores pageNumber in the arguments Bundle under ARG_PAGE; the framework keeps arguments when
     * it recreates the fragment.
     */
    public static FragmentEvents newInstance(int pageNumber) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        FragmentEvents fragment = new FragmentEvents();
        fragment.setArguments(args);
        return fragment;
    }


}
