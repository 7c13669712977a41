/*
 * Wires the expiration handler into the app at startup. It registers the handler's lifecycle
 * callbacks, then shows the snackbar on every emission of the controller's expiration relay.
 */
package com.galrotro.android.auth

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable

class AuthExpirationHandlerInitializer(
    val authExpirationHandler: AuthExpirationHandler
) : AppInitializable {
    override fun invoke(application: Application): Unit {
        val activityLifecycleCallbackRegistrar = authExpirationHandler.activityLifecycleCallbackRegistrar
        val lifecycleCallbacksLambda = authExpirationHandler.lifecycleCallbacks
        activityLifecycleCallbackRegistrar
            .register(lifecycleCallbacksLambda)

        // The controller must be an AuthControllerImpl, because any other implementation makes
        // this cast throw.
        val unitListObservable = (authExpirationHandler.authController as AuthControllerImpl).authExpirationRelay
        val observable = unitListObservable
            .subscribeOn(authExpirationHandler.mainScheduler)
        observable
            .subscribe { authExpirationHandler.showExpirationSnackbar() }
    }
}
