/*
 * Sends toast show and dismiss events to the action tracker, always tagged with the MLB
 * account-link toast type plus the caller's toast id and origin.
 */
package com.galrotro.android.mlbaccountlinking.view

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumToastUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsToastToastType
import com.galrotro.java.tracker.TsmUserTicketsToastDismiss
import com.galrotro.java.tracker.TsmUserTicketsToastShow

class MlbAccountLinkingToastAnalytics(
    private val analytics: ActionTracker,
) {
    /**
     * Builds the dismiss event and hands it straight to track; nothing is returned, checked or
     * deduplicated.
     */
    fun trackToastDismissed(toastId: String, origin: TsmEnumToastUiOrigin) {
        TsmUserTicketsToastDismiss(
            origin,
            TsmEnumUserTicketsToastToastType.MLB_ACCOUNT_LINK,
            toastId,
        ).let(analytics::track)
    }

    fun trackToastShown(toastId: String, origin: TsmEnumToastUiOrigin) {
        TsmUserTicketsToastShow(
            origin,
            TsmEnumUserTicketsToastToastType.MLB_ACCOUNT_LINK,
            toastId,
        ).let(analytics::track)
    }
}
