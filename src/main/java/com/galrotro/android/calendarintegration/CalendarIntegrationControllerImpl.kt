/*
 * Deletes every calendar event through the CalendarStore after the auth state loses its access
 * token, provided both calendar permissions are held. initialize builds a single long-lived
 * subscription. Each auth user update is mapped to the stored token as an option and then turned
 * into a nullable value for the older Rx stream. Updates are then checked against the permissions,
 * and each null token that gets through drives a completable delete. Delete failures are
 * swallowed, so one failure does not end the subscription.
 */
package com.galrotro.android.calendarintegration

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import arrow.core.toOption

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.userpreferences.UserPreferences

class CalendarIntegrationControllerImpl(
    val context: Context,
    val authController: AuthController,
    val rxSchedulerFactory: RxSchedulerFactory,
    val logger: Logger,
    val crashReporter: CrashReporter,
    val calendarStore: CalendarStore,
    userPreferences: UserPreferences,
) : CalendarIntegrationController {
    override fun initialize(application: Application) {
        // Below API 23 nothing subscribes, so this controller never deletes events on those
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The first update that passes the permission filter is skipped. After that, only a
            // null token leads to deleting all calendar events.
            // The current auth controller has no token stream; each (user, token) update reads the
            // token it stored.
            authController.authUserUpdates().map { authController.accessToken.toOption() }.toNullableV1()
                .filter {
                    // Permissions are checked again for each update, and both must be granted.
                    // Granting or revoking access therefore takes effect from the next auth
                    // update.
                    arrayOf(
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR
                    ).all { permission ->
                        ContextCompat.checkSelfPermission(
                            context,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                }.subscribeOn(rxSchedulerFactory.io())
                .skip(1)
                .filter { accessToken -> accessToken == null }
                .flatMapCompletable {
                    // Inside flatMapCompletable, an error from the delete would end the outer
                    // stream. onErrorComplete prevents that, so later token losses still trigger
                    // deletes.
                    calendarStore.deleteAllEvents(false).onErrorComplete()
                }.subscribe(
                    {
                        // ignore
                    },
                    crashReporter::failsafe
                )
        }
    }
}
