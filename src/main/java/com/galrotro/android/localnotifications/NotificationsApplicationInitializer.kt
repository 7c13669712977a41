/*
 * At app startup, subscribes so that tagged unfinished notifications are cancelled whenever the
 * auth user stream emits an empty value, starts observing notification sources, and registers a
 * local receiver for geofence transitions.
 */
package com.galrotro.android.localnotifications

import android.app.Application
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.localnotifications.logic.NotificationSourcesObservingControllerImpl
import com.galrotro.android.localnotifications.receiver.GeofencedNotificationsTransitionReceiver

internal class NotificationsApplicationInitializer(
    private val logoutNotificationsController: LogoutNotificationsController,
    private val notificationSourcesObservingController: NotificationSourcesObservingControllerImpl,
) : AppInitializable {

    override fun invoke(app: Application) {
        // Both casts throw ClassCastException unless the injected controller and its auth
        // controller are these concrete classes.
        val logoutController = logoutNotificationsController as LogoutNotificationsControllerImpl
        // Cancel the tagged unfinished notifications whenever the user logs out
        (logoutController.authController as AuthControllerImpl).authUserUpdates()
            .filter { it.isEmpty() }
            .map { Unit }
            .flatMapCompletable {
                // An error from the user stream or from a cancel is passed to
                // crashReporter.failsafe and ends this subscription.
                logoutController.cancelUnfinishedNotificationsByTagController
                    .cancelNotificationsByTag("BD31F2EF-FE6A-4579-A8BD-B3B7668270E8")
            }
            .subscribe({ }, { logoutController.crashReporter.failsafe(it) })
        notificationSourcesObservingController.beginObservingSources()

        // Because LocalBroadcastManager is used, the receiver gets only in-process broadcasts with
        // this action that are sent through that manager.
        LocalBroadcastManager.getInstance(app).registerReceiver(
            GeofencedNotificationsTransitionReceiver(),
            IntentFilter("com.galrotro.android.geofencing.ACTION_GEOFENCE_TRANSITION")
        )
    }
}
