/*
 * Contract for storing when the notification permission dialog was last shown and for marking it
 * seen.
 */
package com.galrotro.permissions.data

import java.time.LocalDate

interface NotificationPermissionPromptPersistence {
  var lastSeenNotificationDialog: LocalDate?
  val hasSeenNotificationDialog: Boolean

  fun setHasSeenNotificationDialog()
}
