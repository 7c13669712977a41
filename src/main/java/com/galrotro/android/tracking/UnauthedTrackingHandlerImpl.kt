package com.galrotro.android.tracking

import com.galrotro.android.contract.AuthController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

/**
 * Reacts to login state changes that UnauthenticatedTrackingInitializer hands it on the main
 * scheduler: a login forces a tracking sync so the account's tracked items replace the logged-out
 * ones.
 */
class UnauthedTrackingHandlerImpl(
    val authController: AuthController,
    val trackingSyncController: TrackingSyncController,
    val rxSched: RxSchedulerFactory2,
) : UnauthedTrackingHandler {

    fun onLoginStateChanged(wasLoggedIn: Boolean, isLoggedIn: Boolean) {
        if (!wasLoggedIn && isLoggedIn) {
            trackingSyncController.forceSync()
        }
    }
}
