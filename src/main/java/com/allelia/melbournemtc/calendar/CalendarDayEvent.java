package com.allelia.melbournemtc.calendar;

import com.github.sundeepk.compactcalendarview.domain.Event;

/**
 * A marked day on CompactCalendarView: the instant of the day and the colour of its mark.
 */
public class CalendarDayEvent extends Event {

    public CalendarDayEvent(long timeInMillis, int color) {
        super(color, timeInMillis);
    }
}
