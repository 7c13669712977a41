package com.galrotro.android.lottery.analytics

import com.galrotro.android.analytics.Analytics
import java.util.Locale

/**
 * Logs each lottery event under the "Lottery" category, its action the event's name in lower case
 * and its label the lottery id, left out while no lottery is loaded.
 */
class AppLotteryAnalytics(private val analytics: Analytics) : LotteryAnalytics {
    override fun track(event: LotteryAnalytics.Event, label: String?) {
        analytics.logEvent("Lottery", event.name.lowercase(Locale.US), label = label)
    }
}
