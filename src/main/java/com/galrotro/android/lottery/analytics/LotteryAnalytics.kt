/*
 * Contract for reporting a show, dismiss or click event with an optional label.
 */
package com.galrotro.android.lottery.analytics

interface LotteryAnalytics {
    fun track(
        event: Event,
        label: String?
    )

    enum class Event { SHOW, DISMISS, CLICK }
}
