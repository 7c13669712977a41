/*
 * Predicates that judge a Lottery's entry window against a caller-supplied time; the UI model
 * factory combines them to choose texts, and each window check first requires the lottery to be
 * active.
 */
package com.galrotro.android.lottery.mvrx

import com.galrotro.android.lottery.api.Lottery
import com.galrotro.android.lottery.isToday
import com.galrotro.android.lottery.isWithinAnHourOf
import java.util.Date

internal val Lottery.hasEnteredThisSpecificLottery: Boolean
    get() = id == lastEntryLotteryId

/**
 * Strictly after, so at the exact end instant the lottery counts as inactive.
 */
internal fun Lottery.isActive(now: Date) = endAtUtc.after(now)

fun Lottery.isLastHourToEnter(now: Date): Boolean {
    return isActive(now) && endAtUtc.isWithinAnHourOf(now)
}

fun Lottery.isLastDayToEnter(now: Date): Boolean {
    return isActive(now) && endAtUtc.isToday()
}

fun Lottery.canReenterToday(now: Date): Boolean {
    // Without a re-entry time, re-entry is never possible.
    val reenterAtUtc = reenterAtUtc ?: return false
    return isActive(now) && reenterAtUtc.isToday()
}

fun Lottery.canReenterThisHour(now: Date): Boolean {
    val reenterAtUtc = reenterAtUtc ?: return false
    return isActive(now) && reenterAtUtc.isWithinAnHourOf(now)
}
