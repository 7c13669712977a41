/*
 * Formats, parses and shifts dates for display. It also helps with dates of birth, day boundaries
 * and event times whose date or time may be TBD. Each formatter and one Calendar live in
 * ThreadLocals, so each thread gets its own mutable instance. getCalendarInstance and
 * calendarInstance both reset and hand back that same per-thread Calendar. A Calendar taken from
 * either is therefore overwritten by the next call on the same thread, so read or clone it first.
 * Event text goes through getEventDayDateTime or getEventDayDateTimeUnpretty, which pick a TBD
 * string or a formatted date.
 */
package com.galrotro.android.utilities

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.widget.DatePicker
import com.galrotro.domain.common.model.event.Event
import com.galrotro.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object DateHelper {

    /**
     * SimpleDateFormat keeps mutable state while formatting and is not safe to share between
     * threads, so each one sits in a ThreadLocal. The pattern is built with the default locale on
     * each thread's first get.
     */
    val DATE_FORMAT_ISO_8601 = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        }
    }

    val DATE_FORMAT_PRESALES = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("EEE, MMM d 'at' h:mm aaa", Locale.getDefault())
        }
    }

    val DATE_TIME_TRANSFER_DETAILS = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("EEE, MMM d, h:mm aaa", Locale.getDefault())
        }
    }

    private val DATE_TIME_FORMAT_MS = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        }
    }

    @JvmField
    val DATE_TIME_FORMAT_ISO_8601 = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        }
    }

    val DATE_FORMAT_SHORT_MONTH = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("MMM", Locale.getDefault())
        }
    }

    val DATE_FORMAT_SHORT_DAY = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("EEE", Locale.getDefault())
        }
    }

    /**
     * The one Calendar per thread behind getCalendarInstance, calendarInstance and getDayDateTime.
     * All of them mutate this same object rather than a copy.
     */
    internal val CALENDAR = object : ThreadLocal<Calendar>() {
        override fun initialValue(): Calendar {
            return Calendar.getInstance()
        }
    }

    /**
     * Formats in the medium date format for the given Context, the same format parseDateOfBirth
     * reads back.
     */
    @JvmStatic
    fun getDateOfBirth(context: Context, date: Date): String {
        return DateFormat.getMediumDateFormat(context).format(date)
    }

    /**
     * Reads a date of birth written by [getDateOfBirth]; text that does not parse gives null.
     */
    @JvmStatic
    fun parseDateOfBirth(context: Context, text: String): Date? {
        return try {
            DateFormat.getMediumDateFormat(context).parse(text)
        } catch (e: java.text.ParseException) {
            null
        }
    }

    @JvmStatic
    fun getMaxDateOfBirth(): Date {
        // The shared per-thread Calendar, reset to the current time.
        val maxDateCalendar = calendarInstance
        // Sets year, month and day to the values just read, so the date stays today.
        maxDateCalendar[maxDateCalendar[Calendar.YEAR], maxDateCalendar[Calendar.MONTH]] =
            maxDateCalendar[Calendar.DAY_OF_MONTH]
        setMidnight(maxDateCalendar)
        // After midnight this steps back 18 years, giving the latest birth date for someone who
        // turns 18 today. For example, on 15 June the result is 15 June eighteen years earlier at
        // 00:00. From 29 February it lands on 28 February.
        maxDateCalendar.add(Calendar.YEAR, -18)
        return maxDateCalendar.time
    }

    /** The earliest accepted date of birth, 1 January 1900 at 00:00 local time. */
    @JvmStatic
    fun getMinDateOfBirth(): Date = dateFromYearMonthDay(1900, Calendar.JANUARY, 1)

    /** 00:00 local time on [year]-[month]-[day], with [month] zero-based as in [Calendar]. */
    @JvmStatic
    fun dateFromYearMonthDay(year: Int, month: Int, day: Int): Date {
        val calendar = Calendar.getInstance()
        // clear() zeroes every field, so the time ends up 00:00:00.000 rather than the current
        // time of day. Calendar is lenient by default, so day 32 rolls into the next month.
        calendar.clear()
        calendar.set(year, month, day)
        return calendar.time
    }

    /** 00:00 local time on the day after [date]. */
    @JvmStatic
    fun getTomorrowStart(date: Date): Date {
        // A fresh Calendar, so the shared per-thread one is left untouched.
        val calendar = Calendar.getInstance()
        calendar.time = date
        setMidnight(calendar)
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.time
    }

    /** 00:00 local time on the day before [date]. */
    @JvmStatic
    fun getYesterdayStart(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        setMidnight(calendar)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return calendar.time
    }

    fun getPresaleDateString(date: Date): String {
        return DATE_FORMAT_PRESALES.get().format(date)
    }

    @JvmStatic
    fun setMidnight(calendar: Calendar) {
        // Zeroes every field below the day, giving 00:00:00.000 on the calendar's current day in
        // its own time zone.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    @JvmStatic
    fun getCalendarInstance(date: Date?): Calendar {
        // A null date throws IllegalArgumentException with this message. The Calendar returned is
        // the shared per-thread one, valid only until the next use of CALENDAR on this thread.
        requireNotNull(date) { "Required value was null." }
        val calendar = CALENDAR.get()
        calendar.time = date
        return calendar
    }

    /** Shows the day of [date] in [datePicker]; the time of day is ignored. */
    @JvmStatic
    fun setDateToDatePicker(date: Date, datePicker: DatePicker) {
        val calendar = getCalendarInstance(date)
        datePicker.updateDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
    }

    /** [date] moved forward by one calendar day; the time of day is kept. */
    @JvmStatic
    fun getNextDay(date: Date): Date {
        val calendar = getCalendarInstance(date)
        // Adding a calendar day keeps the wall-clock time, so across a daylight-saving change the
        // result can be 23 or 25 hours later.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.time
    }

    /** [date] moved back by [hours] hours. */
    @JvmStatic
    fun getHoursBefore(hours: Int, date: Date): Date {
        val calendar = getCalendarInstance(date)
        // Hour arithmetic also moves the date when it crosses midnight: 2 hours before 01:00 is
        // 23:00 on the previous day.
        calendar.add(Calendar.HOUR_OF_DAY, -hours)
        return calendar.time
    }

    /** The first 8:00 AM strictly after [date]: today's when still ahead, else tomorrow's. */
    @JvmStatic
    fun getNextEightAM(date: Date): Date {
        val calendar = getCalendarInstance(date)
        setMidnight(calendar)
        calendar[Calendar.HOUR_OF_DAY] = 8
        // If today's 8:00 is not after date, date is at or past it. So 07:30 gives today at 08:00,
        // but exactly 08:00 gives tomorrow at 08:00.
        if (!calendar.time.after(date)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return calendar.time
    }

    @JvmStatic
    fun getEndOfDay(date: Date): Date {
        val calendar = getCalendarInstance(date)
        // The last millisecond of date's day: next midnight minus 1 ms, that is 23:59:59.999.
        setMidnight(calendar)
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MILLISECOND, -1)
        return calendar.time
    }

    @JvmStatic
    val calendarInstance: Calendar
        get() {
            val calendar = CALENDAR.get()
            calendar.timeInMillis = System.currentTimeMillis()
            return calendar
        }

    /**
     * Whole 24-hour spans between two epoch-millisecond times, in either order, truncated. For
     * example, 36 hours apart gives 129600 seconds, then 36 hours, then 1.5 days, so 1.
     */
    fun diffDays(time1: Long, time2: Long): Int {
        val diff = (abs(time1 - time2) / 1000).toInt()
        val hours = diff / 60f / 60f
        return (hours / 24).toInt()
    }

    fun formatCardWithPreferredExpirationFormat(month: Int, year: Int, context: Context, cardHoldersFirstName: String,
                                                cardHoldersLastName: String): String {
        val date = calendarInstance
        // Day 1 is set before month and year so that today's day, say 31, cannot push a shorter
        // month into the next one. Month is zero-based, as in Calendar.
        date[Calendar.DAY_OF_MONTH] = 1
        date[Calendar.MONTH] = month
        date[Calendar.YEAR] = year
        // The expiry pattern comes from resources and is applied with Locale.US. The result is
        // inserted with both names into the name-and-expiry string.
        return context.getString(
            R.string.sg_card_name_and_expiration_format, cardHoldersFirstName, cardHoldersLastName, SimpleDateFormat(
                context.getString(R.string.sg_card_expiration_format), Locale.US
            ).format(date.time)
        )
    }

    fun getDate(context: Context?, date: Long): String {
        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_DATE)
    }

    /**
     * Short month and day of the month, as "Jan 5".
     */
    @JvmStatic
    fun getDate(date: Date): String = SimpleDateFormat("MMM d", Locale.getDefault()).format(date)

    /**
     * Short weekday name, as "Sat".
     */
    @JvmStatic
    fun getDay(date: Date): String = DATE_FORMAT_SHORT_DAY.get()!!.format(date)

    /**
     * Time of day for a title, as "8:00 PM".
     */
    @JvmStatic
    fun getTimeTitle(date: Date): String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)

    fun getAbbreviatedDateWithZeroAsNow(context: Context, timeInMs: Long): String {
        // A zero stands for the current time.
        val time = if (timeInMs == 0L) System.currentTimeMillis() else timeInMs
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_DATE)
    }

    fun getAbbreviatedDateRangeWithZeroAsNow(context: Context, startTimeInMs: Long, endTimeInMs: Long): String {
        // Each bound is checked on its own; a zero in either one means the current time.
        val start = if (startTimeInMs == 0L) System.currentTimeMillis() else startTimeInMs
        val end = if (endTimeInMs == 0L) System.currentTimeMillis() else endTimeInMs
        val flags = DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_DATE
        return DateUtils.formatDateRange(context, start, end, flags)
    }

    fun getDayDate(context: Context?, dateTime: Long): String {
        return DateUtils.formatDateTime(context, dateTime, DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY)
    }

    fun getTime(context: Context?, dateTime: Long, abbreviate: Boolean): String {
        val flags = (if (abbreviate) DateUtils.FORMAT_ABBREV_ALL else 0) or DateUtils.FORMAT_SHOW_TIME
        return DateUtils.formatDateTime(context, dateTime, flags)
    }

    /**
     * For US-language locales, this names the day relative to now (yesterday, today, tonight from
     * 19:00, tomorrow) with an abbreviated time. Every other case, and every other locale, falls
     * back to weekday, date and time.
     */
    fun getDayDateTime(context: Context, dateTime: Long): String {
        val now = System.currentTimeMillis()
        val eventTimeCal = CALENDAR.get()
        eventTimeCal.timeInMillis = dateTime
        // eventTimeCal and nowCal are the same per-thread Calendar. The event time must be cloned
        // before nowCal resets it, or both copies would hold now.
        val eventTimeCalCopy = eventTimeCal.clone() as Calendar
        val nowCal = CALENDAR.get()
        nowCal.timeInMillis = now
        val nowCalCopy = nowCal.clone() as Calendar
        val time = eventTimeCalCopy.timeInMillis
        val afterNow = time > now
        val inUsLanguage = Locale.getDefault().language == Locale.US.language
        if (inUsLanguage) {
            // add rolls across year ends, which is why YEAR and DAY_OF_YEAR are both compared. On
            // 1 January, yesterday is day 365 or 366 of the previous year.
            val yesterdayCal = nowCalCopy.clone() as Calendar
            yesterdayCal.add(Calendar.DAY_OF_YEAR, -1)
            val timeString = getTime(context, time, true)
            // Yesterday applies only to times not after now, and tomorrow only to times after now.
            if (!afterNow && isSameForField(yesterdayCal, eventTimeCalCopy, Calendar.YEAR) && isSameForField(
                    yesterdayCal,
                    eventTimeCalCopy,
                    Calendar.DAY_OF_YEAR
                )
            ) {
                return context.getString(R.string.sg_time_format_yesterday).format(timeString)
            }
            if (isSameForField(eventTimeCalCopy, nowCalCopy, Calendar.YEAR) && isSameForField(
                    nowCalCopy,
                    eventTimeCalCopy,
                    Calendar.DAY_OF_YEAR
                )
            ) {
                return if (eventTimeCalCopy[Calendar.HOUR_OF_DAY] >= 19) { // from 7 PM on, today reads as tonight
                    context.getString(R.string.sg_time_format_tonight).format(timeString)
                } else context.getString(R.string.sg_time_format_today).format(timeString)
            } else {
                val tomorrowCal = nowCalCopy.clone() as Calendar
                tomorrowCal.add(Calendar.DAY_OF_YEAR, 1)
                if (afterNow && isSameForField(tomorrowCal, eventTimeCalCopy, Calendar.YEAR) && isSameForField(
                        tomorrowCal,
                        eventTimeCalCopy,
                        Calendar.DAY_OF_YEAR
                    )
                ) {
                    return context.getString(R.string.sg_time_format_tomorrow).format(timeString)
                }
            }
        }
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_DATE)
    }

    fun isDateInRange(startDate: Date, endDate: Date, local: Date): Boolean {
        // Inclusive at both ends: a local equal to startDate or endDate counts as in range.
        return (local.after(startDate) || local == startDate) && (local.before(endDate) || local == endDate)
    }

    private fun isSameForField(calendar1: Calendar, calendar2: Calendar, field: Int): Boolean {
        return calendar2[field] - calendar1[field] == 0
    }

    @JvmStatic
    fun getEventDayDateTime(context: Context, event: Event): String {
        val date = event.dateLocal
        // A null dateLocal throws here, before any TBD flag is checked.
        val calendar = getCalendarInstance(date)
        // Flags are checked in order: date-and-time TBD wins over date TBD, which wins over time
        // TBD.
        return when {
            event.isDateAndTimeTbd -> {
                context.getString(R.string.sg_tbd)
            }
            event.isDateTbd -> {
                context.getString(R.string.sg_date_tbd_time_set, getTime(context, calendar.timeInMillis, true))
            }
            event.isTimeTbd -> {
                context.getString(R.string.sg_date_set_time_tbd, getDayDate(context, calendar.timeInMillis))
            }
            else -> {
                // The millis are read from the shared calendar before getDayDateTime reuses it.
                getDayDateTime(context, calendar.timeInMillis)
            }
        }
    }

    /**
     * When an order status entry happened, relative to [now] at minute resolution, for example
     * "5 minutes ago".
     */
    @JvmStatic
    fun getOrderStatusRelativeTimestamp(context: Context, time: Long, now: Long): CharSequence {
        // Minute is the smallest unit, so the text names minutes, hours or days before or after
        // now.
        return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS)
    }

    /**
     * The date and time of a ticket's event in absolute form, with the same TBD handling as
     * getEventDayDateTimeUnpretty.
     */
    @JvmStatic
    fun getTicketDateTime(context: Context, event: com.galrotro.api.model.Event): String {
        return getEventDayDateTimeUnpretty(context, event.datetimeLocal, event.isDatetimeTDB, event.isDateTBD, event.isTimeTBD)
    }

    /**
     * Uses the same TBD order as getEventDayDateTime, but a set date and time always gets the
     * absolute weekday, date and time, never yesterday, today or tomorrow wording.
     */
    @JvmStatic
    fun getEventDayDateTimeUnpretty(
        context: Context,
        date: Date?,
        isDateAndTimeTbd: Boolean,
        isDateTbd: Boolean,
        isTimeTbd: Boolean
    ): String {
        // A null date throws IllegalArgumentException even when a TBD flag would make the date
        // unused.
        val calendar = getCalendarInstance(date)
        return when {
            isDateAndTimeTbd -> {
                context.getString(R.string.sg_tbd)
            }
            isDateTbd -> {
                context.getString(R.string.sg_date_tbd_time_set, getTime(context, calendar.timeInMillis, true))
            }
            isTimeTbd -> {
                context.getString(R.string.sg_date_set_time_tbd, getDayDate(context, calendar.timeInMillis))
            }
            else -> {
                DateUtils.formatDateTime(
                    context,
                    calendar.timeInMillis,
                    DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_DATE
                )
            }
        }
    }
}
