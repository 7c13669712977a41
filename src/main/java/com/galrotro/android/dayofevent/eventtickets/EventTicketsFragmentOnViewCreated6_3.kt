/*
 * Accept handler for the notification permission modal. It launches the system permission request
 * and then records the same seen flag and date as the dismiss path.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment
import android.Manifest.permission.POST_NOTIFICATIONS
import com.galrotro.java.tracker.TsmUserNotificationNagAccept
import java.time.LocalDate

internal class EventTicketsFragmentOnViewCreated6_3(private val fragment: EventTicketsFragment) : Function0<Unit> {
    override operator fun invoke() {
        // launch only starts the request, and the result arrives later through the launcher's
        // registered callback, so the seen state is stored whether or not the user grants
        // permission.
        fragment.requestNotificationPermissionLauncher.launch(POST_NOTIFICATIONS)
        fragment.notificationPermissionPromptPersistence.setHasSeenNotificationDialog()
        fragment.notificationPermissionPromptPersistence.setLastSeenNotificationDialog(LocalDate.now())
        fragment.analytics.track(TsmUserNotificationNagAccept())
    }
}
