/*
 * Shows a date filter with three quick choices (today, tomorrow, weekend) and a custom range
 * picked in DateRangePickerFragment, and reports each choice to analytics. The constructor works
 * out the quick-choice start and end dates once. Tapping a choice copies those dates into
 * dateStart and dateEnd. Every path resets through clearDate first, so at most one choice is
 * selected at a time. The picker reports back through the shared callback, which goes into
 * applyRange. getFilter hands out a copy of the current type and dates, and initialize replays a
 * saved filter through the same apply methods.
 */
package com.galrotro.android.ui.views.discovery;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrotro.android.R;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.discovery.filter.DiscoveryFilter;
import com.galrotro.android.discovery.filter.DiscoveryFilterDate;
import com.galrotro.android.discovery.filter.DiscoveryFilterView;
import com.galrotro.android.ui.fragments.DateRangePickerFragment;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.model.discovery.DiscoveryFilterType;
import com.galrotro.api.util.GalroTroApiDates;
import com.galrotro.java.tracker.TsmBrowseFilterApply;
import com.galrotro.java.tracker.TsmBrowseFilterClear;
import com.galrotro.java.tracker.TsmBrowseFilterShow;
import com.galrotro.java.tracker.TsmEnumBrowseFilterFilterType;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class DiscoveryFilterViewDate extends LinearLayoutCompat implements DiscoveryFilterView {
    @Inject Picasso   picasso;
    @Inject Analytics analytics;

    @BindView(R.id.discovery_filter_date_container_today)    ViewGroup layoutDateToday;
    @BindView(R.id.discovery_filter_date_text_today)         TextView  textDateToday;
    @BindView(R.id.discovery_filter_date_text_today_desc)    TextView  textDateTodayDescription;
    @BindView(R.id.discovery_filter_date_container_tomorrow) ViewGroup layoutDateTomorrow;
    @BindView(R.id.discovery_filter_date_text_tomorrow)      TextView  textDateTomorrow;
    @BindView(R.id.discovery_filter_date_text_tomorrow_desc) TextView  textDateTomorrowDescription;
    @BindView(R.id.discovery_filter_date_container_weekend)  ViewGroup layoutDateWeekend;
    @BindView(R.id.discovery_filter_date_text_weekend)       TextView  textDateWeekend;
    @BindView(R.id.discovery_filter_date_text_weekend_desc)  TextView  textDateWeekendDescription;
    @BindView(R.id.discovery_filter_date_text_set_date)      TextView  textSetDate;

    /**
     * The current selection. NONE with both dates at 0 means there is no date filter. dateStart
     * and dateEnd are changed in place with setTime and never replaced, which is why getFilter
     * copies them.
     */
    private DiscoveryFilterDate.DateType     dateType                = DiscoveryFilterDate.DateType.NONE;
    private Date                             dateStart               = new Date(0);
    private Date                             dateEnd                 = new Date(0);
    /**
     * Quick-choice bounds, filled once in the constructor. Nothing later works them out again.
     */
    private Date                             dateTodayStart          = new Date(0);
    private Date                             dateTodayEnd            = new Date(0);
    private Date                             dateTomorrowStart       = new Date(0);
    private Date                             dateTomorrowEnd         = new Date(0);
    private Date                             dateWeekendStart        = new Date(0);
    private Date                             dateWeekendEnd          = new Date(0);
    private AppCompatActivity                activity;
    private DateRangePickerFragment          dateRangePickerFragment;
    /**
     * Shared by every picker this view talks to, including one found again in the constructor.
     */
    private DateRangePickerFragment.Callback callback                = new DateRangePickerFragment.Callback() {
        // The parameters shadow the fields, hence the qualified this below. Analytics is sent
        // after applyRange, so the upper bound reported is the end-of-day value that was stored,
        // not the raw picked date.
        @Override public void onDateRangeSelected(Date dateStart, Date dateEnd) {
            applyRange(dateStart, dateEnd);
            TsmBrowseFilterApply apply = new TsmBrowseFilterApply(TsmEnumBrowseFilterFilterType.CALENDAR);
            apply.datetime_local_gte = GalroTroApiDates.DATE_FORMAT_UTC.get()
                                                                       .format(DiscoveryFilterViewDate.this.dateStart);
            apply.datetime_local_lte = GalroTroApiDates.DATE_FORMAT_UTC.get()
                                                                       .format(DiscoveryFilterViewDate.this.dateEnd);
            analytics.track(apply);
            // The fragment reference is kept after dismissal, so the next onClickSetDate reuses
            // this same picker.
            dateRangePickerFragment.dismiss();
        }
    };

    /**
     * Takes the AppCompatActivity itself rather than a plain Context because the picker needs its
     * support fragment manager.
     */
    public DiscoveryFilterViewDate(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;

        setOrientation(VERTICAL);
        // Layout setup must come before any @BindView field below is used.
        ViewUtils.initializeCustomView(this, R.layout.view_discovery_filter_date);
        DaggerUtils.getViewComponent(getContext()).inject(this);

        // Today's start is 0 rather than a real instant. That 0 is passed to the description below
        // and copied into TODAY filters.
        dateTodayStart.setTime(0);
        dateTodayEnd = DateHelper.getEndOfDay(new Date());
        // Tomorrow ends at the end of the day that DateHelper returns as its start.
        dateTomorrowStart = DateHelper.getTomorrowStart(new Date());
        dateTomorrowEnd = DateHelper.getEndOfDay(dateTomorrowStart);

        // Set weekend dates
        // From Friday 3pm (or now, on Friday and Saturday) until Monday at midnight
        Calendar today      = DateHelper.getCalendarInstance();
        // advanceDay counts the days to the coming Friday through deliberate fall-through: Sunday
        // adds 5, Monday 4, Tuesday 3, Wednesday 2 and Thursday 1. daysOfFun is the number of days
        // from the start day to Monday.
        long     advanceDay = 0;
        int      daysOfFun;
        switch (today.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                advanceDay++;
            case Calendar.MONDAY:
                advanceDay++;
            case Calendar.TUESDAY:
                advanceDay++;
            case Calendar.WEDNESDAY:
                advanceDay++;
            case Calendar.THURSDAY:  // Count down to Friday
                advanceDay++;
                daysOfFun = 3;
                break;
            // Saturday, and Friday through default, leave advanceDay at 0, so the weekend start
            // stays 0 like today's. Saturday needs 2 days to reach Monday and Friday needs 3.
            case Calendar.SATURDAY:
                daysOfFun = 2;
                break;
            default:
                daysOfFun = 3;
                break;
        }
        // Example on a Tuesday: today moves to midnight, is set to 15:00, and adding 3 days gives
        // Friday 15:00 as the start.
        if (advanceDay > 0) {
            DateHelper.setMidnight(today);
            today.set(Calendar.HOUR_OF_DAY, 15);
            today.add(Calendar.DATE, (int) advanceDay);
            dateWeekendStart.setTime(today.getTimeInMillis());
        }
        // Continuing the Tuesday example, Friday 15:00 plus 3 days is Monday, which is then moved
        // to midnight. On a Saturday, 2 days ahead also lands on Monday.
        today.add(Calendar.DATE, daysOfFun);
        DateHelper.setMidnight(today);
        dateWeekendEnd.setTime(today.getTimeInMillis());

        textDateTodayDescription.setText(DateHelper.getAbbreviatedDateWithZeroAsNow(getContext(), dateTodayStart.getTime()));
        textDateTomorrowDescription.setText(DateHelper.getAbbreviatedDateWithZeroAsNow(getContext(), dateTomorrowStart.getTime()));
        textDateWeekendDescription.setText(DateHelper.getAbbreviatedDateRangeWithZeroAsNow(getContext(),
                                                                                                 dateWeekendStart.getTime(),
                                                                                                 dateWeekendEnd.getTime()));

        // A picker already held by the fragment manager under the tag that onClickSetDate uses
        // gets this view's callback, so a range picked there reaches this view.
        dateRangePickerFragment = (DateRangePickerFragment) this.activity.getSupportFragmentManager().findFragmentByTag("DateRangePickerFragment");
        if (dateRangePickerFragment != null) {
            dateRangePickerFragment.callback = callback;
        }
    }

    /**
     * Tapping a choice that is already selected turns it off. clearDate reports that it was
     * selected, and the method stops right after the reset, leaving the type at NONE.
     */
    private void applyDateToday() {
        if (clearDate(textDateToday)) { return; }
        dateType = DiscoveryFilterDate.DateType.TODAY;
        dateStart.setTime(dateTodayStart.getTime());
        dateEnd.setTime(dateTodayEnd.getTime());
        textDateToday.setSelected(true);
    }

    /**
     * Tracking runs even after a toggle-off, so that event carries the zero dates left by
     * clearDate.
     */
    @OnClick(R.id.discovery_filter_date_container_today)
    public void applyDateToday(@Nullable View clickedView) {
        applyDateToday();
        trackQuickDateApplied();
    }

    /**
     * Same toggle as applyDateToday, using the tomorrow bounds.
     */
    private void applyDateTomorrow() {
        if (clearDate(textDateTomorrow)) { return; }
        dateType = DiscoveryFilterDate.DateType.TOMORROW;
        dateStart.setTime(dateTomorrowStart.getTime());
        dateEnd.setTime(dateTomorrowEnd.getTime());
        textDateTomorrow.setSelected(true);
    }

    @OnClick(R.id.discovery_filter_date_container_tomorrow)
    public void applyDateTomorrow(@Nullable View clickedView) {
        applyDateTomorrow();
        trackQuickDateApplied();
    }

    /**
     * Same toggle, using the weekend bounds, whose start is 0 on Friday and Saturday.
     */
    private void applyDateWeekend() {
        if (clearDate(textDateWeekend)) { return; }
        dateType = DiscoveryFilterDate.DateType.WEEKEND;
        dateStart.setTime(dateWeekendStart.getTime());
        dateEnd.setTime(dateWeekendEnd.getTime());
        textDateWeekend.setSelected(true);
    }

    @OnClick(R.id.discovery_filter_date_container_weekend)
    public void applyDateWeekend(@Nullable View clickedView) {
        applyDateWeekend();
        trackQuickDateApplied();
    }

    /**
     * Formats the current bounds with the UTC API format. It must run after the apply step so the
     * new dates are the ones sent.
     */
    private void trackQuickDateApplied() {
        TsmBrowseFilterApply apply = new TsmBrowseFilterApply(TsmEnumBrowseFilterFilterType.QUICK_DATE);
        apply.datetime_local_gte = GalroTroApiDates.DATE_FORMAT_UTC.get().format(dateStart);
        apply.datetime_local_lte = GalroTroApiDates.DATE_FORMAT_UTC.get().format(dateEnd);
        analytics.track(apply);
    }

    /**
     * Resets every choice and both dates to the empty state and restores the set-date label.
     * Returns whether excludeView was selected before the reset, which the quick-choice methods
     * use as a toggle. A null excludeView always gives false.
     */
    private boolean clearDate(@Nullable TextView excludeView) {
        boolean isDateSelected = (excludeView != null) && excludeView.isSelected();
        textDateToday.setSelected(false);
        textDateTomorrow.setSelected(false);
        textDateWeekend.setSelected(false);
        textSetDate.setSelected(false);
        textSetDate.setText(R.string.filter_set_date);
        dateType = DiscoveryFilterDate.DateType.NONE;
        dateStart.setTime(0);
        dateEnd.setTime(0);
        return isDateSelected;
    }

    /**
     * Creates the picker only once. Its preset dates come from dateStart or dateEnd when they are
     * positive, otherwise null so that end has no preset. A reused picker keeps the dates it was
     * first given.
     */
    @OnClick(R.id.discovery_filter_date_text_set_date)
    public void onClickSetDate() {
        if (dateRangePickerFragment == null) {
            dateRangePickerFragment = DateRangePickerFragment.newInstance();
            dateRangePickerFragment.callback = callback;
            dateRangePickerFragment.dateToSetStart = ((dateStart != null) && (dateStart.getTime() > 0)) ? (Date) dateStart.clone() : null;
            dateRangePickerFragment.dateToSetEnd = ((dateEnd != null) && (dateEnd.getTime() > 0)) ? (Date) dateEnd.clone() : null;
            if (dateRangePickerFragment.datePickerStart != null) {
                // Date Picker has already been initialized, so set the dates
                dateRangePickerFragment.applyDates();
            }
        }
        // Showing is skipped while the dialog is already up, so a second tap does not add the
        // fragment twice.
        if ((dateRangePickerFragment.getDialog() == null) || !dateRangePickerFragment.getDialog().isShowing()) {
            dateRangePickerFragment.show(activity.getSupportFragmentManager(), "DateRangePickerFragment");
        }
        analytics.track(new TsmBrowseFilterShow(TsmEnumBrowseFilterFilterType.CALENDAR));
    }

    /**
     * Clears any quick choice first. The end is pushed to the end of its day, so a pick whose
     * start and end are the same date covers that whole day.
     */
    private void applyRange(Date dateStart, Date dateEnd) {
        clearDate(null);
        dateType = DiscoveryFilterDate.DateType.RANGE;
        this.dateStart.setTime(dateStart.getTime());
        this.dateEnd.setTime(DateHelper.getEndOfDay(dateEnd).getTime());
        textSetDate.setSelected(true);
        textSetDate.setText(DateHelper.getAbbreviatedDateRangeWithZeroAsNow(getContext(), this.dateStart.getTime(), this.dateEnd.getTime()));
    }

    /**
     * New Date objects keep callers from seeing the in-place setTime changes made to the fields
     * later.
     */
    @Override public DiscoveryFilterDate getFilter() {
        DiscoveryFilterDate discoveryFilterDate = new DiscoveryFilterDate();
        discoveryFilterDate.dateType = dateType;
        discoveryFilterDate.dateStart = new Date(dateStart.getTime());
        discoveryFilterDate.dateEnd = new Date(dateEnd.getTime());
        return discoveryFilterDate;
    }

    @Override public DiscoveryFilterType getType() { return DiscoveryFilterType.DATE_TIME; }

    /**
     * For quick choices only the type is read: their dates come from this view's own bounds, not
     * from the filter. Because the quick-choice methods toggle, replaying a choice that is already
     * selected clears it. NONE falls to default and leaves the view unchanged.
     */
    @Override public final void initialize(DiscoveryFilter filter) {
        DiscoveryFilterDate discoveryFilterDate = (DiscoveryFilterDate) filter;
        switch (discoveryFilterDate.dateType) {

            case TODAY:
                applyDateToday();
                break;
            case TOMORROW:
                applyDateTomorrow();
                break;
            case WEEKEND:
                applyDateWeekend();
                break;
            case RANGE:
                applyRange(discoveryFilterDate.dateStart, discoveryFilterDate.dateEnd);
                break;
            default:
                break;
        }
    }

    /**
     * The event type depends on whether a custom range is shown. With nothing selected, it is
     * still reported as a quick-date clear.
     */
    @OnClick(R.id.discovery_filter_date_clear)
    public void clear() {
        if (textSetDate.isSelected()) {
            analytics.track(new TsmBrowseFilterClear(TsmEnumBrowseFilterFilterType.CALENDAR));
        } else {
            analytics.track(new TsmBrowseFilterClear(TsmEnumBrowseFilterFilterType.QUICK_DATE));
        }
        clearDate(null);
    }
}
