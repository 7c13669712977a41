/*
 * Holds the auth controller, the tag-based notification canceller and the crash reporter;
 * NotificationsApplicationInitializer casts to this type to read them, and the class defines no
 * behavior.
 */
package com.galrotro.android.localnotifications

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.localnotifications.logic.CancelUnfinishedNotificationsByTagControllerImpl

internal class LogoutNotificationsControllerImpl(
    val authController: AuthController,
    val cancelUnfinishedNotificationsByTagController: CancelUnfinishedNotificationsByTagControllerImpl,
    val crashReporter: CrashReporter,
) : LogoutNotificationsController
