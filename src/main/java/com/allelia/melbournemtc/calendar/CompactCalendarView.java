package com.allelia.melbournemtc.calendar;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * The month calendar the screens bind, handed on to the served compact-calendar-view 3.0.0. It
 * keeps the older method names that DailyDevotion and FragmentEvents call.
 */
public class CompactCalendarView extends com.github.sundeepk.compactcalendarview.CompactCalendarView {

    public CompactCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false marks an event day with a large filled circle, true with a small dot under the day.
     */
    public void drawSmallIndicatorForEvents(boolean shouldDrawSmallIndicator) {
        setEventIndicatorStyle(shouldDrawSmallIndicator ? SMALL_INDICATOR : FILL_LARGE_INDICATOR);
    }

    public void setShouldShowMondayAsFirstDay(boolean shouldShowMondayAsFirstDay) {
        setFirstDayOfWeek(shouldShowMondayAsFirstDay ? Calendar.MONDAY : Calendar.SUNDAY);
    }

    public void showNextMonth() {
        scrollRight();
    }

    public void showPreviousMonth() {
        scrollLeft();
    }
}
