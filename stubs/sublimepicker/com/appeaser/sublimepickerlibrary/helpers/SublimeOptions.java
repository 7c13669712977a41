// Stand-in for SublimePicker (com.appeaser), which no registry here serves: only what the app calls.
package com.appeaser.sublimepickerlibrary.helpers;

import java.util.Calendar;

/** Picker settings. Only the date picker exists in the stand-in. */
public final class SublimeOptions {
    public enum Picker {
        DATE_PICKER
    }

    private int year;
    private int month;
    private int dayOfMonth;
    private long minDate = Long.MIN_VALUE;
    private long maxDate = Long.MAX_VALUE;
    private int displayOptions;
    private Picker pickerToShow = Picker.DATE_PICKER;

    public SublimeOptions() {
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        dayOfMonth = today.get(Calendar.DAY_OF_MONTH);
    }

    /** The day shown first; month is zero-based as in {@link Calendar}. */
    public SublimeOptions setDateParams(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        return this;
    }

    /** The earliest and latest selectable days, in epoch milliseconds. */
    public SublimeOptions setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        pickerToShow = picker;
        return this;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public long getMinDate() {
        return minDate;
    }

    public long getMaxDate() {
        return maxDate;
    }
}
