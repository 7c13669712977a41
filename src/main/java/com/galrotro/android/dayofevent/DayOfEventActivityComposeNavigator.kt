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
}
