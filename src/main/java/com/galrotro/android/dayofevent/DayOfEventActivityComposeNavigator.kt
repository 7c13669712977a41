package com.galrotro.android.dayofevent

import androidx.navigation.NavOptions
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.dayofevent.ui.DayOfEventComposeNavigator

internal interface DayOfEventActivityNavigationCallback {
    fun openCalendarDetails(
        eventId: Int,
        barcode: String,
    )
}

class DayOfEventActivityComposeNavigator(
    val crashReporter: CrashReporter,
) : DayOfEventComposeNavigator {
    /**
     * Null until assigned; anything calling through it must handle no callback being set.
     */
    var navigationCallback: ((DayOfEventNavRoute, NavOptions?) -> Unit)? = null

    /**
     * Set by the host that can open a url in place of the current destination; null until then.
     */
    var replaceCallback: ((String) -> Unit)? = null

    /**
     * Replaces the current destination with the screen at url. With no host callback set, the url
     * is reported like a route sent before configuration.
     */
    fun replace(url: String) {
        replaceCallback?.invoke(url)
            ?: crashReporter.failsafe(IllegalStateException("Compose navigator accessed before configuration; url: $url"))
    }
}
