/*
 * Composable that shows the notification permission modal and wires in three callbacks, one each
 * for show tracking, dismissal and acceptance, all defined alongside it.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import com.galrotro.permissions.presentation.PermissionType
import com.galrotro.permissions.view.PermissionModalComposables

internal class EventTicketsFragmentOnViewCreated6(private val fragment: EventTicketsFragment) {
    @Composable
    operator fun invoke() {
        // The modal is requested as visible only while the prompt is not recorded as seen and
        // POST_NOTIFICATIONS is not granted. The condition is recomputed on each composition.
        PermissionModalComposables.PermissionModal(
            !fragment.notificationPermissionPromptPersistence.hasSeenNotificationDialog &&
                ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED,
            PermissionType.NOTIFICATION,
            EventTicketsFragmentOnViewCreated6_1(fragment),
            EventTicketsFragmentOnViewCreated6_2(fragment),
            EventTicketsFragmentOnViewCreated6_3(fragment),
        )
    }
}
