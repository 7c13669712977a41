package com.galrotro.android.dayofevent

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.ui.DayOfEventComposeNavigator

internal interface DayOfEventActivityNavigationCallback {
    fun openCalendarDetails(
        eventId: Int,
        barcode: String,
    )
}

internal class DayOfEventActivityComposeNavigator(
    private val crashReporter: CrashReporter,
) : DayOfEventComposeNavigator {
    /**
     * Null until assigned; anything calling through it must handle no callback being set.
     */
    var navigationCallback: DayOfEventActivityNavigationCallback? = null
}
