/*
 * Holds an Analytics instance, and reads Analytics.PRODUCT_ONLY_TRACKERS once when the companion
 * is first initialized.
 */
package com.galrotro.android.dayofevent

import com.galrotro.android.analytics.Analytics

internal class AndroidPayoutMethodUiAnalytics(
    val analytics: Analytics,
) {
    companion object {
        init {
            val trackers = Analytics.PRODUCT_ONLY_TRACKERS
        }
    }
}
