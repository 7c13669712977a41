/*
 * Notifies the unauthed tracking handler of login transitions. From a cold start onward it watches
 * the auth credentials and passes each change, as a pair of old and new login states, to the
 * handler on the main scheduler.
 */
package com.galrotro.android.tracking.initializer

import android.app.Application

import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.app.registerColdStartListener
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.tracking.UnauthedTrackingHandler
import com.galrotro.android.tracking.UnauthedTrackingHandlerImpl

/**
 * Initializer that listens to "Login" state changes
 */
internal class UnauthenticatedTrackingInitializer(
    private val authLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    private val unauthedTrackingHandler: UnauthedTrackingHandler,
) : AppInitializable {
    override fun invoke(application: Application) {
        authLifecycleCallbackRegistrar.registerColdStartListener {
            val handler = unauthedTrackingHandler as UnauthedTrackingHandlerImpl
            // Pair each login state with the one before it
            (handler.authController as AuthControllerImpl).authCredentialsRelay
                .map { credentials -> credentials.first != null && credentials.second != null }
                .distinctUntilChanged()
                .window(2L, 1L)
                .flatMapSingle { states -> states.toList() }
                .filter { states -> states.size == 2 }
                .map { states -> states[0] to states[1] }
                .observeOn(handler.rxSched.main())
                .subscribe { (wasLoggedIn, isLoggedIn) ->
                    handler.onLoginStateChanged(wasLoggedIn, isLoggedIn)
                }
        }
    }
}
