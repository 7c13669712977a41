/*
 * Dismiss handler for the notification permission modal: it records the prompt as seen, stores
 * today's local date as the last time it was seen, and tracks a dismiss event.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.java.tracker.TsmUserNotificationNagDismiss
import java.time.LocalDate

internal class EventTicketsFragmentOnViewCreated6_2(private val fragment: EventTicketsFragment) : Function0<Unit> {
    override operator fun invoke() {
        fragment.notificationPermissionPromptPersistence.setHasSeenNotificationDialog()
        fragment.notificationPermissionPromptPersistence.setLastSeenNotificationDialog(LocalDate.now())
        fragment.analytics.track(TsmUserNotificationNagDismiss())
    }
}
