/*
 * Holds the inputs for the notification-prompt decision: the notification and launch-count stores,
 * a live permission check, the app's first install time, a system clock and a 24-hour minimum age.
 * The permission check and the install time are lambdas, so each call queries Android again rather
 * than reusing a cached value. Metro binds the class to
 * ShouldShowNotificationPermissionPromptLogic in app scope through MetroFactory.
 */
package com.galrotro.permissions.data

import android.Manifest
import android.content.Context
import android.os.Build
import com.galrotro.android.utilities.AndroidPermissionChecker
import com.galrotro.permissions.core.logic.ShouldShowNotificationPermissionPromptLogic
import com.galrotro.permissions.core.repository.LaunchCountPersistence
import com.galrotro.permissions.core.repository.NotificationPermissionPromptPersistence
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import java.time.Clock
import java.time.Duration

@Inject
@ContributesBinding(AppScope::class)
class ShouldShowNotificationPermissionPromptLogicImpl(
    context: Context,
    val persistence: NotificationPermissionPromptPersistence,
    val launchCountPersistence: LaunchCountPersistence,
) : ShouldShowNotificationPermissionPromptLogic {

    // Notification permission only needs a runtime grant from Android 13 on
    val hasNotificationPermission: () -> Boolean = AndroidPermissionChecker(context).let { permissionChecker ->
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionChecker.checkPermission(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                true
            }
        }
    }

    /**
     * Milliseconds since the epoch, read from PackageManager for this app's own package on every
     * call.
     */
    val firstInstallTime: () -> Long = {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    }
    /**
     * Wall clock in the device's default zone, fixed at construction rather than injected.
     */
    val clock: Clock = Clock.systemDefaultZone()

    companion object {
        // Equals 86,400,000 ms, the same unit that firstInstallTime reports in.
        val MINIMUM_AGE_BEFORE_PROMPTING: Duration = Duration.ofHours(24)
    }


    class MetroFactory(
        @JvmField val context: dev.zacsweers.metro.Provider<Context>,
        @JvmField val persistence: dev.zacsweers.metro.Provider<NotificationPermissionPromptPersistence>,
        @JvmField val launchCountPersistence: dev.zacsweers.metro.Provider<LaunchCountPersistence>,
    ) : dev.zacsweers.metro.Provider<ShouldShowNotificationPermissionPromptLogicImpl> {
        override fun invoke(): ShouldShowNotificationPermissionPromptLogicImpl =
            ShouldShowNotificationPermissionPromptLogicImpl(context(), persistence(), launchCountPersistence())
    }
}
