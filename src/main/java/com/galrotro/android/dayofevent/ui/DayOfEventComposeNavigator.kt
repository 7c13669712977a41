package com.galrotro.android.dayofevent.ui

import com.galrotro.android.dayofevent.DayOfEventActivityComposeNavigator

interface DayOfEventComposeNavigator {
    fun navigate(route: DayOfEventNavRoute) {
        // The cast throws ClassCastException for any implementer other than
        // DayOfEventActivityComposeNavigator.
        val navigator = this as DayOfEventActivityComposeNavigator
        val callback = navigator.navigationCallback
        if (callback != null) {
            callback(route, null)
        } else if (route !is DayOfEventNavRoute.Empty) {
            // no callback configured yet; report any non-empty route that could not be navigated to
            navigator.crashReporter.failsafe(
                IllegalStateException("Compose navigator accessed before configuration; route: $route")
            )
        }
    }
}
