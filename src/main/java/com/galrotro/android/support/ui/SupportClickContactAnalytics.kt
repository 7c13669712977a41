/*
 * Reports taps on the contact-support button to analytics. Impl turns the caller's SupportOrigin
 * into the tracker's UI-origin enum and sends one TsmUserHelpContactClick event per call through
 * the injected Analytics.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.java.tracker.TsmEnumUserHelpContactUiOrigin
import com.galrotro.java.tracker.TsmUserHelpContactClick

sealed interface SupportClickContactAnalytics {

    /** Reports a tap on the contact-support button, with the entry point of the support flow. */
    fun onSupportClickContactSupport(origin: SupportOrigin)

    class Impl(private val analytics: Analytics) : SupportClickContactAnalytics {
        override fun onSupportClickContactSupport(origin: SupportOrigin) {
            analytics.track(
                TsmUserHelpContactClick(
                    when (origin) {
                        // The when has no else branch, so adding a SupportOrigin constant stops
                        // this from compiling until it is mapped here; note that SETTINGS is
                        // reported under the tracker's ACCOUNT_SETTINGS value.
                        SupportOrigin.SETTINGS -> TsmEnumUserHelpContactUiOrigin.ACCOUNT_SETTINGS
                        SupportOrigin.EVENT_TICKETS -> TsmEnumUserHelpContactUiOrigin.EVENT_TICKETS
                        SupportOrigin.EVENT_TICKETS_HELP_PILL -> TsmEnumUserHelpContactUiOrigin.EVENT_TICKETS_HELP_PILL
                    }
                )
            )
        }
    }
}
