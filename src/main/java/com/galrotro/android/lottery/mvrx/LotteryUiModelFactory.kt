/*
 * Builds the localized title, subtitle and amount strings for a lottery result screen from a
 * Lottery and the current time. Title and subtitle first check whether the lottery is still
 * active. They then branch on the configuration type, using the window predicates from the Lottery
 * extensions. Finally they pick a string resource by whether the user entered this specific
 * lottery. Subtitles for hourly and nine-to-nine lotteries fill a placeholder with a formatted
 * re-entry time or a fallback word. The factory keeps no mutable state, so every result comes from
 * the arguments and the resources.
 */
package com.galrotro.android.lottery.mvrx

import android.content.Context
import com.galrotro.android.R
import com.galrotro.android.lottery.api.Lottery
import com.galrotro.android.lottery.api.Lottery.ConfigurationType
import com.galrotro.android.utilities.DateHelper
import com.sebchlan.picassocompat.PicassoCompat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class LotteryUiModelFactory(
    internal val context: Context,
    internal val picasso: PicassoCompat
) {
    /**
     * Replaces every occurrence of the escape token from resources with the prize amount, shown
     * with no fraction digits and matched case-insensitively. Without a prize amount, the input
     * string comes back unchanged.
     */
    fun formatAmount(
        amount: String,
        lottery: Lottery
    ): String {
        val amountEscape = context.getString(R.string.sg_lottery_amount_escape)
        val displayValue = lottery.prize?.amount?.displayValue(fractionDigits = 0) ?: return amount
        return amount.replace(
            amountEscape,
            displayValue,
            ignoreCase = true
        )
    }

    /**
     * Returns the subtitle, or null when the lottery is active but has no configuration type or
     * has a type other than hourly or nine-to-nine.
     */
    fun resultViewDescription(
        lottery: Lottery,
        now: Date
    ): String? {
        if (!lottery.isActive(now)) {
            return context.getString(R.string.sg_lottery_no_longer_available)
        }

        // The elvis return exits the whole function with null when the type is missing.
        return when (lottery.configurationType ?: return null) {
            ConfigurationType.HOURLY -> {
                // In the last hour with no re-entry inside it, the text carries no time.
                if (lottery.isLastHourToEnter(now) && !lottery.canReenterThisHour(now)) {
                    context.getString(
                        if (lottery.hasEnteredThisSpecificLottery) R.string.sg_lottery_sweepstakes_ends_hour
                        else R.string.sg_lottery_sweepstakes_one_entry_per_hour
                    )
                } else {
                    // The re-entry time is formatted in the default locale and zone on a 12-hour
                    // clock, so 15:05 renders as 3:05 pm followed by the zone. With no re-entry
                    // time, the generic later text is used instead.
                    val laterValue = lottery.reenterAtUtc?.let { date ->
                        val dateFormat = SimpleDateFormat("h:mm aaa z", Locale.getDefault()).apply {
                            dateFormatSymbols = DateFormatSymbols(Locale.getDefault()).apply {
                                // Lowercase markers override the locale's own am/pm symbols.
                                amPmStrings = arrayOf("am", "pm")
                            }
                        }

                        context.getString(R.string.sg_lottery_at_time, dateFormat.format(date))
                    } ?: context.getString(R.string.sg_lottery_later)

                    context.getString(
                        if (lottery.hasEnteredThisSpecificLottery) R.string.sg_lottery_once_per_hour_entered
                        else R.string.sg_lottery_once_per_hour_not_entered,
                        laterValue
                    )
                }
            }
            ConfigurationType.NINE_TO_NINE -> {
                // On the last day with no re-entry today, the text carries no time.
                if (lottery.isLastDayToEnter(now) && !lottery.canReenterToday(now)) {
                    context.getString(
                        if (lottery.hasEnteredThisSpecificLottery) R.string.sg_lottery_sweepstates_ends_tonight
                        else R.string.sg_lottery_sweepstates_one_entry_per_day
                    )
                } else {
                    // Formatted re-entry time if known, otherwise the fallback text
                    val reenterTimeOr: (fallback: () -> String) -> String = { fallback ->
                        lottery.reenterAtUtc?.let { date ->
                            val dateFormat = SimpleDateFormat("h:mm aaa z", Locale.getDefault()).apply {
                                dateFormatSymbols = DateFormatSymbols(Locale.getDefault()).apply {
                                    amPmStrings = arrayOf("am", "pm")
                                }
                            }

                            context.getString(R.string.sg_lottery_at_time, dateFormat.format(date))
                        } ?: fallback()
                    }

                    // This starts as the lowercased tomorrow word. It is replaced by a formatted
                    // time only when re-entry is today or in the early hours of the next day.
                    var tomorrowFallback =
                        context.getString(R.string.sg_lottery_date_tomorrow).lowercase(Locale.getDefault())
                    // When re-entry is today, the text shows the formatted time, falling back to
                    // the today word.
                    if (lottery.canReenterToday(now = now)) {
                        tomorrowFallback = reenterTimeOr { context.getString(R.string.sg_lottery_today) }
                    } else {
                        // Re-entry falls within the next day, between midnight and 3 am
                        val reentryIsAtMidnightHours = lottery.reenterAtUtc?.let { date ->
                            val hourOfTheEntryWindow =
                                DateHelper.getCalendarInstance(date).get(Calendar.HOUR_OF_DAY)

                            // The hour range is inclusive, so 03:59 qualifies and 04:00 does not.
                            // The date must also pass isWithin for a one-day span from now.
                            date.isWithin(dateNow = now, durationMs = TimeUnit.DAYS.toMillis(1)) &&
                                    (hourOfTheEntryWindow in 0..3)
                        } ?: false
                        // For early-hours re-entry, such as 1:30 am, the time replaces the
                        // tomorrow word. Otherwise the tomorrow word stays.
                        if (reentryIsAtMidnightHours) {
                            val tomorrowText = tomorrowFallback
                            tomorrowFallback = reenterTimeOr { tomorrowText }
                        }
                    }

                    context.getString(
                        if (lottery.hasEnteredThisSpecificLottery) R.string.sg_lottery_once_per_day_entered
                        else R.string.sg_lottery_once_per_day_not_entered,
                        tomorrowFallback
                    )
                }
            }
            // Other configuration types get no description, like a missing one.
            else -> null
        }
    }

    /**
     * Returns the heading. Once the lottery has ended, this is the stay-tuned text. Otherwise it
     * is one of four texts, picked by final-window status and by whether this lottery was entered.
     */
    fun resultViewTitle(
        lottery: Lottery,
        now: Date
    ): String {
        if (!lottery.isActive(now)) {
            return context.getString(R.string.sg_lottery_stay_tuned)
        }

        // True when this is the final entry window with no re-entry inside it. A missing
        // configuration type is treated the same way.
        val checkIsAlreadyEnteredThisLottery = lottery.configurationType?.let { configurationType ->
            when (configurationType) {
                ConfigurationType.HOURLY -> lottery.isLastHourToEnter(now) && !lottery.canReenterThisHour(now)
                ConfigurationType.NINE_TO_NINE -> lottery.isLastDayToEnter(now) && !lottery.canReenterToday(now)
                // Other configuration types count as the final entry window, like a missing one.
                else -> true
            }
        } ?: true

        // In the final window the text depends on the entered flag; outside it, the entered flag
        // picks between the other two texts.
        val stringResource = if (checkIsAlreadyEnteredThisLottery) {
            if (lottery.hasEnteredThisSpecificLottery) R.string.sg_lottery_good_luck
            else R.string.sg_lottery_one_at_a_time
        } else {
            if (lottery.hasEnteredThisSpecificLottery) R.string.sg_lottery_youre_in
            else R.string.sg_lottery_already_entered
        }

        return context.getString(stringResource)
    }

}
