/*
 * Runs as a lifecycle-bound background worker that refreshes the logged-in user. Injection fills
 * its fields through injectSelf, then run fetches the extended profile with the current access
 * token and stores it on the auth controller.
 */
package com.galrotro.android.sdk.auth.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.api.contract.GalroTroApiV2
import dev.zacsweers.metro.Inject

/**
 * Pulls down the most recent information available for the currently-authenticated user. Silently ignored if not current logged in.
 */
public class AuthUserSyncWorker(
    context: Context,
    workParams: WorkerParameters,
) : LifecycleBoundWorker<AuthUserSyncWorker.Injector>(
    context = context,
    workerParams = workParams,
    injectorComponentName = Injector.COMPONENT_NAME
) {
    /**
     * Both fields are set by the injector and must be filled before run is called.
     */
    @Inject
    internal lateinit var authController: AuthController
    @Inject
    internal lateinit var coreGalroTroApi: CoreGalroTroApi


    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun run(): Result {
        // Returns success with no network call when nobody is logged in. This cast sits outside
        // the try block.
        if (!(authController as AuthControllerImpl).isLoggedIn) return Result.Success()

        try {
            // A null token throws inside the try and so ends as Failure.
            val accessToken = requireNotNull((authController as AuthControllerImpl).accessToken) {
                "user is logged in but access token is null? bail"
            }

            // If stoppedRelay emits before the response, the stream completes empty and
            // blockingFirst throws, which yields Failure.
            val user = (coreGalroTroApi as GalroTroApiV2).apiService.meExtended(accessToken)
                .toObservable()
                .takeUntil(stoppedRelay)
                .blockingFirst()

            (authController as AuthControllerImpl).setUpdatedUser(user)

            return Result.Success()
        } catch (throwable: Throwable) {
            // Every error, including a failure in setUpdatedUser, becomes Failure.
            return Result.Failure()
        }
    }

    public interface Injector {
        public companion object {
            /**
             * This is the injector's canonical class name, passed to the base class to find the
             * component.
             */
            @JvmField
            public val COMPONENT_NAME: String = Injector::class.java.canonicalName
        }

        public fun inject(worker: AuthUserSyncWorker)
    }

    public companion object {
        /**
         * This is a fixed string the worker is registered under.
         */
        @JvmField
        public val UNIQUE_NAME: String = "com.galrotro.android.work.AuthUserSyncWorker"
    }
}
