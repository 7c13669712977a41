/*
 * Runs one of several no-argument callbacks for DiscoveryFragment, picked by the `$classId` given
 * at construction. Ids 0 to 2 handle the notification-permission nag (show, dismiss, accept), and
 * 3 to 5 handle the location-permission prompt (show, dismiss, allow). Any other id starts a
 * refresh. Each branch reaches straight into the fragment's analytics, prompt persistence,
 * permission launchers or refresh state, so these must already be set up when the callback runs.
 */
package com.galrotro.android.ui.fragments

import android.Manifest
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserNotificationNagAccept
import com.galrotro.java.tracker.TsmUserNotificationNagDismiss
import com.galrotro.java.tracker.TsmUserNotificationNagShow
import com.galrotro.java.tracker.TsmUserPromptShow
import java.time.LocalDate

class DiscoveryFragmentLambda11(private val fragment: DiscoveryFragment, private val `$classId`: Int) : () -> Unit {
  override fun invoke(): Unit {
    when (`$classId`) {
      0 -> fragment.analytics.track(TsmUserNotificationNagShow())
      1 -> {
        // Dismiss and accept both store the seen flag together with today's date, then track their
        // own analytics event.
        fragment.notificationPermissionPromptPersistence.setHasSeenNotificationDialog()
        fragment.notificationPermissionPromptPersistence.setLastSeenNotificationDialog(LocalDate.now())

              fragment.analytics.track(TsmUserNotificationNagDismiss())
      }
      2 -> {
                      // Accept launches the POST_NOTIFICATIONS request first and then records the
                      // dialog as seen, just as dismiss does.
                      fragment.requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

              fragment.notificationPermissionPromptPersistence.setHasSeenNotificationDialog()

              fragment.notificationPermissionPromptPersistence.setLastSeenNotificationDialog(LocalDate.now())

              fragment.analytics.track(TsmUserNotificationNagAccept())
      }
      3 -> fragment.analytics.track(TsmUserPromptShow(TsmEnumUserPromptPromptType.LOCATION_PERMISSION).apply {
                  ui_origin = TsmEnumUserPromptUiOrigin.BROWSE
                })
      4 -> {
        fragment.locationPromptPreferences.setHasSeenLocationPrompt()

              // Dismiss
      }
      5 -> {
        // The prompt is marked seen before the fine-location request launches, so it stays marked
        // whatever the user answers.
        fragment.locationPromptPreferences.setHasSeenLocationPrompt()

              // Allow
              fragment.requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
      }
      else -> {
              // Show the refresh indicator and reload the content
              fragment.isComposeRefreshing.value = true
              // The refresh flag is set to true just before reload(); nothing in this class sets
              // it back.
              fragment.reload()
      }
    }
  }
}
