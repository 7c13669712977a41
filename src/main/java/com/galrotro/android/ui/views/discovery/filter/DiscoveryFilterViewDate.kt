/*
 * Shows a date filter with three quick choices (today, tomorrow, weekend) and a custom range
 * picked in a Material date range picker, and reports the chosen window to a Listener. The quick
 * ranges and their labels are computed once in init. A tap runs clearDate, then sets dateType,
 * dateStart and dateEnd, and onApplyDate then hands a DiscoveryFilterDate to the listener. Tapping
 * a quick choice that is already selected clears it instead. initialize restores a saved filter
 * without notifying the listener, and picker results arrive through callback, which init also
 * attaches to a picker fragment that already exists.
 */
package com.galrotro.android.ui.views.discovery.filter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.util.Pair
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.databinding.ViewDiscoveryFilterDateBinding
import com.galrotro.android.design.typography.Typestyles.applyTypestyle
import com.galrotro.android.discovery.filter.DiscoveryFilter
import com.galrotro.android.discovery.filter.DiscoveryFilter.DiscoveryFilterDate
import com.galrotro.android.discovery.filter.DiscoveryFilterView
import com.galrotro.android.json.ApiDateMapper
import com.galrotro.android.playstoreprompt.PlayStoreReviewController
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.utilities.datetime.endOfDay
import com.galrotro.android.utilities.datetime.tomorrow
import com.galrotro.java.tracker.TsmBrowseFilterApply
import com.galrotro.java.tracker.TsmBrowseFilterClear
import com.galrotro.java.tracker.TsmBrowseFilterShow
import com.galrotro.java.tracker.TsmEnumBrowseFilterFilterType
import kotlin.properties.Delegates
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Built only in code from an AppCompatActivity, whose fragment manager hosts the range picker, so
 * the usual XML view constructors are absent.
 */
@SuppressLint("ViewConstructor")
class DiscoveryFilterViewDate(private val activity: AppCompatActivity) : LinearLayoutCompat(activity), DiscoveryFilterView<DiscoveryFilterDate> {
    val binding = ViewDiscoveryFilterDateBinding.inflate(layoutInflater(), this)

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var playStoreReviewController: PlayStoreReviewController

    /**
     * Restyles the labels whenever the selection type changes: the first when restyles the label
     * of the previous type, the second the label of the new one. NONE maps to no label, so the
     * safe call skips it, and assigning the same type twice does nothing.
     */
    private var dateType by Delegates.observable(DiscoveryFilterDate.DateType.NONE) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            when (oldValue) {
                DiscoveryFilterDate.DateType.NONE -> null
                DiscoveryFilterDate.DateType.TODAY -> binding.textDateToday
                DiscoveryFilterDate.DateType.TOMORROW -> binding.textDateTomorrow
                DiscoveryFilterDate.DateType.WEEKEND -> binding.textDateWeekend
                DiscoveryFilterDate.DateType.RANGE -> binding.textSetDate
            }?.applyTypestyle(2130969951)

            when (newValue) {
                DiscoveryFilterDate.DateType.NONE -> null
                DiscoveryFilterDate.DateType.TODAY -> binding.textDateToday
                DiscoveryFilterDate.DateType.TOMORROW -> binding.textDateTomorrow
                DiscoveryFilterDate.DateType.WEEKEND -> binding.textDateWeekend
                DiscoveryFilterDate.DateType.RANGE -> binding.textSetDate
            }?.applyTypestyle(2130969956)
        }
    }

    /**
     * Current filter window, shared by all apply paths. The Date objects are mutated in place, so
     * onApplyDate copies them before handing them out. Zero means no bound.
     */
    private var dateStart: Date = Date(0)
    private var dateEnd: Date = Date(0)

    /**
     * Precomputed quick-choice windows, fixed at construction time.
     */
    private var dateTodayStart: Date = Date(0)
    private var dateTodayEnd: Date = Date(0)

    private var dateTomorrowStart: Date = Date(0)
    private var dateTomorrowEnd: Date = Date(0)

    private var dateWeekendStart: Date = Date(0)
    private var dateWeekendEnd: Date = Date(0)

    /**
     * Raw offset of the default time zone, without daylight saving; conversions use offsetAt,
     * which includes it for the given day. The picker reports days as UTC midnights, so
     * subtracting that offset here and adding it back in onClickSetDate converts to and from local
     * midnight. For example, at UTC+2 (7,200,000 ms), the UTC midnight minus 7,200,000 is 22:00
     * UTC the day before, which is local midnight.
     */
    private val offset: Int = Calendar.getInstance().timeZone.rawOffset

    /**
     * Full offset of the default zone at the given instant, including daylight saving, so a day
     * that falls in a different season gets its own offset.
     */
    private fun offsetAt(millis: Long): Int = Calendar.getInstance().timeZone.getOffset(millis)

    /**
     * Invoked after the date(s) are selected and OK is tapped.
     */
    val callback: (Pair<Long, Long>) -> Unit = {
        applyRange(Date(it.first - offsetAt(it.first)), Date(it.second - offsetAt(it.second)), true)
    }

    /**
     * Receives every applied filter, and a cleared one as NONE with both dates zero.
     */
    var listener: Listener? = null

    /**
     * Labels are built once in init, so they describe the day the view was created.
     */
    private val descriptionToday: String
    private val descriptionTomorrow: String
    private val descriptionWeekend: String

    init {
        // Injection is skipped in the layout preview, where the injected fields stay
        // uninitialised.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, null) as ViewComponent).inject(this)
        }

        orientation = VERTICAL

        binding.textDateToday.setOnClickListener {
            playStoreReviewController.newEligibleAction(PlayStoreReviewController.EligibleAction.BROWSE_FILTER_SELECTED)

            applyDateToday(true)
            trackQuickDateApplied()
        }
        binding.textDateTomorrow.setOnClickListener {
            playStoreReviewController.newEligibleAction(PlayStoreReviewController.EligibleAction.BROWSE_FILTER_SELECTED)

            applyDateTomorrow(true)
            trackQuickDateApplied()
        }
        binding.textDateWeekend.setOnClickListener {
            playStoreReviewController.newEligibleAction(PlayStoreReviewController.EligibleAction.BROWSE_FILTER_SELECTED)

            applyDateWeekend(true)
            trackQuickDateApplied()
        }
        binding.textSetDate.setOnClickListener {
            playStoreReviewController.newEligibleAction(PlayStoreReviewController.EligibleAction.BROWSE_FILTER_SELECTED)

            onClickSetDate()
        }
        binding.btnSetDate.setOnClickListener {
            onClickSetDate()
        }

        // The clear event counts as CALENDAR only when a custom range is selected. Otherwise, even
        // when nothing is selected, it counts as QUICK_DATE. The listener then receives an empty
        // NONE filter.
        binding.buttonClear.setOnClickListener {
            if (binding.textSetDate.isSelected) {
                analytics.track(TsmBrowseFilterClear(TsmEnumBrowseFilterFilterType.CALENDAR))
            } else {
                analytics.track(TsmBrowseFilterClear(TsmEnumBrowseFilterFilterType.QUICK_DATE))
            }
            clearDate(null)
            onApplyDate(true)
        }

        // Set up today/tomorrow dates
        dateTodayStart.time = 0 // zero is shown as "now"
        dateTodayEnd = Date().endOfDay()
        dateTomorrowStart = Date().tomorrow()
        dateTomorrowEnd = dateTomorrowStart.endOfDay()

        // Set up weekend dates
        val calendar = Calendar.getInstance()
        val todayDay = calendar.get(Calendar.DAY_OF_WEEK)

        // Days forward to the coming Friday. Friday and Saturday give 0, so the start keeps its
        // zero value. Sunday gives 5, so it targets the next weekend rather than the current one.
        val diffToFriday = when (todayDay) {
            Calendar.SUNDAY -> 5
            Calendar.MONDAY -> 4
            Calendar.TUESDAY -> 3
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 1
            else -> 0
        }
        // After the Friday step the calendar sits on Friday, or stays on today for Friday and
        // Saturday, so 3 days (2 from Saturday) reach Monday. Example: Tuesday plus 3 days is
        // Friday at 15:00, plus 3 more is Monday, which becomes the end at 00:00.
        val diffToMonday = if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) 3 else 2
        if (diffToFriday > 0) {
            // start date is Friday at 15:00; on Friday and Saturday it stays at zero ("now")
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            calendar[Calendar.HOUR_OF_DAY] = 15
            calendar.add(Calendar.DATE, diffToFriday)
            dateWeekendStart.time = calendar.timeInMillis
        }
        calendar.add(Calendar.DATE, diffToMonday)
        // end date is the following Monday at midnight
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        dateWeekendEnd.time = calendar.timeInMillis

        // A start of zero is labelled as now, which covers today and a weekend that has already
        // begun.
        descriptionToday = DateHelper.getAbbreviatedDateWithZeroAsNow(
            context,
            dateTodayStart.time
        )

        descriptionTomorrow = DateHelper.getAbbreviatedDateWithZeroAsNow(
            context,
            dateTomorrowStart.time
        )

        descriptionWeekend = DateHelper.getAbbreviatedDateRangeWithZeroAsNow(
            context,
            dateWeekendStart.time,
            dateWeekendEnd.time
        )

        // the picker may already exist, so attach the callback to it
        (activity.supportFragmentManager.findFragmentByTag("DateRangePickerFragment") as? MaterialDatePicker<Pair<Long, Long>>)?.apply {
            addOnPositiveButtonClickListener(callback)
        }
    }

    private fun applyDateToday(shouldApply: Boolean) {
        // clearDate reports whether this label was already selected. In that case the tap toggles
        // it off and the listener gets the empty filter.
        if (clearDate(binding.textDateToday)) {
            onApplyDate(shouldApply)
            return
        }

        dateType = DiscoveryFilterDate.DateType.TODAY
        dateStart.time = dateTodayStart.time
        dateEnd.time = dateTodayEnd.time

        binding.textDateToday.isSelected = true
        binding.textSetDate.text = descriptionToday
        onApplyDate(shouldApply)
    }

    private fun applyDateTomorrow(shouldApply: Boolean) {
        if (clearDate(binding.textDateTomorrow)) {
            onApplyDate(shouldApply)
            return
        }

        dateType = DiscoveryFilterDate.DateType.TOMORROW
        dateStart.time = dateTomorrowStart.time
        dateEnd.time = dateTomorrowEnd.time

        binding.textDateTomorrow.isSelected = true
        binding.textSetDate.text = descriptionTomorrow
        onApplyDate(shouldApply)
    }

    private fun applyDateWeekend(shouldApply: Boolean) {
        if (clearDate(binding.textDateWeekend)) {
            onApplyDate(shouldApply)
            return
        }

        dateType = DiscoveryFilterDate.DateType.WEEKEND
        dateStart.time = dateWeekendStart.time
        dateEnd.time = dateWeekendEnd.time

        binding.textDateWeekend.isSelected = true
        binding.textSetDate.text = descriptionWeekend
        onApplyDate(shouldApply)
    }

    /**
     * Always clears first, so a range never toggles off the way quick choices do. The end date is
     * passed through endOfDay, the same helper used for the today and tomorrow ends.
     */
    private fun applyRange(rangeStart: Date, rangeEnd: Date, shouldApply: Boolean) {
        clearDate(null)

        dateType = DiscoveryFilterDate.DateType.RANGE
        dateStart.time = rangeStart.time
        dateEnd.time = rangeEnd.endOfDay().time

        binding.textSetDate.isSelected = true
        binding.textSetDate.text = DateHelper.getAbbreviatedDateRangeWithZeroAsNow(context, dateStart.time, dateEnd.time)
        onApplyDate(shouldApply)
    }

    /**
     * Passing false restores state silently, as initialize does. The copies keep listeners from
     * seeing later in-place changes to dateStart and dateEnd.
     */
    private fun onApplyDate(shouldApply: Boolean) {
        if (shouldApply) {
            listener?.onApplyFilter(
                DiscoveryFilterDate(
                    dateType,
                    Date(dateStart.time),
                    Date(dateEnd.time)
                )
            )
        }
    }

    /**
     * DateValidatorPointForward.now() blocks days before today. Each opening is tracked as a
     * CALENDAR show event.
     */
    private fun onClickSetDate() {
        val builder: MaterialDatePicker.Builder<Pair<Long, Long>> = MaterialDatePicker.Builder.dateRangePicker()
            .setCalendarConstraints(
                CalendarConstraints
                    .Builder()
                    .setValidator(DateValidatorPointForward.now())
                    .build()
            )

        // Preselection needs both bounds. The today choice, whose start is zero, and the weekend
        // choice from Friday or Saturday open the picker empty. Adding offsetAt turns local times
        // back into the UTC form the picker expects.
        if (dateStart.time > 0 && dateEnd.time > 0) {
            builder.setSelection(
                Pair(
                    offsetAt(dateStart.time) + dateStart.time,
                    offsetAt(dateEnd.time) + dateEnd.time
                )
            )
        }

        val picker = builder.build()
        picker.addOnPositiveButtonClickListener(callback)
        picker.show(activity.supportFragmentManager, "DateRangePickerFragment")
        analytics.track(TsmBrowseFilterShow(TsmEnumBrowseFilterFilterType.CALENDAR))
    }

    /**
     * Resets every label, the date text, the type and both dates. It returns whether the given
     * label was selected beforehand, and null always gives false.
     */
    private fun clearDate(selectedTextView: TextView?): Boolean {
        val selected = selectedTextView?.isSelected == true

        binding.textDateToday.isSelected = false
        binding.textDateTomorrow.isSelected = false
        binding.textDateWeekend.isSelected = false
        binding.textSetDate.isSelected = false

        binding.textSetDate.setText(R.string.discovery_filter_date_set_date)

        dateType = DiscoveryFilterDate.DateType.NONE
        dateStart.time = 0
        dateEnd.time = 0

        return selected
    }

    /**
     * Runs after the apply, so it reports the window just set. If the tap cleared the selection,
     * both dates are zero here.
     */
    private fun trackQuickDateApplied() {
        analytics.track(
            TsmBrowseFilterApply(TsmEnumBrowseFilterFilterType.QUICK_DATE).apply {
                datetime_local_gte = ApiDateMapper.toApiStringUtc(dateStart)
                datetime_local_lte = ApiDateMapper.toApiStringUtc(dateEnd)
            }
        )
    }

    /**
     * Throws ClassCastException for any filter other than DiscoveryFilterDate. Only RANGE uses the
     * stored dates; quick types take the view's own precomputed windows. Because clearDate runs
     * first, no quick choice is selected beforehand, so the restore cannot toggle one off.
     */
    override fun initialize(filterType: DiscoveryFilter) {
        clearDate(null)
        when ((filterType as DiscoveryFilterDate).dateType) {
            DiscoveryFilterDate.DateType.RANGE -> {
                applyRange(filterType.dateStart, filterType.dateEnd, false)
            }
            DiscoveryFilterDate.DateType.TODAY -> {
                applyDateToday(false)
            }
            DiscoveryFilterDate.DateType.TOMORROW -> {
                applyDateTomorrow(false)
            }
            DiscoveryFilterDate.DateType.WEEKEND -> {
                applyDateWeekend(false)
            }
            DiscoveryFilterDate.DateType.NONE -> {
                // no-op
            }
        }
    }

    /**
     * Implemented by the owner of this view to receive each applied or cleared date filter.
     */
    interface Listener {
        fun onApplyFilter(dateFilter: DiscoveryFilterDate)
    }
}
