// Stand-in for SublimePicker (com.appeaser), which no registry here serves: only what the app calls.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

/** A single picked day. */
public final class SelectedDate {
    private final Calendar firstDate;

    public SelectedDate(Calendar date) {
        firstDate = (Calendar) date.clone();
    }

    /** A copy of the picked day, at midnight in the default time zone. */
    public Calendar getFirstDate() {
        return (Calendar) firstDate.clone();
    }
}
