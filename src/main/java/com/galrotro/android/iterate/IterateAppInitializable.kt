package com.galrotro.android.iterate

import android.app.Application
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Initializes the Iterate SDK and identifies the current user on app startup.
 *
 * Initialization only happens when the CSAT surveys development flag is enabled.
 *
 * ## Identification strategy
 *
 * Observes auth state and identifies:
 *
 * - **User logged in + id non-empty** → identify with the user's id
 * - **User logged in + id empty** → fall back to device id and log a warning
 * - **User logged out (null)** → reset Iterate data and fall back to device id (anonymous)
 */
internal class IterateAppInitializable(
    private val sdkKey: IterateSdkKey,
    private val integration: IterateIntegrationImpl,
    private val observeAuthUserLogic: ObserveAuthUserLogic,
    private val getDeviceUserIdLogic: GetDeviceUserIdLogic,
    private val isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic,
    private val logger: Logger,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : AppInitializable {

    override fun invoke(application: Application) {
        // The flag is read only once, at startup. If it is off, the SDK is never initialized and
        // auth state is never observed.
        if (!isDevelopmentFlagEnabledLogic(DevelopmentFlag.CSAT_SURVEYS)) return

        integration.init(application, sdkKey.value) {
            logger.d(TAG, "Initialization complete")
            // Observation starts only from the init callback, so identify is never called before
            // the SDK is ready. It runs until the scope is cancelled.
            scope.launch {
                observeAndIdentify()
            }
        }
    }

    private suspend fun observeAndIdentify() {
        // Every auth emission identifies again, including repeated emissions for the same user.
        observeAuthUserLogic().collect { user ->
            if (user == null) {
                // The user logged out: clear the persisted Iterate data, then identify anonymously
                integration.reset()
                identifyWithFallback()
            } else {
                when {
                    user.id.isNotEmpty() -> {
                        integration.identify(user.id)
                        logger.d(TAG, "User identified: ${user.id}")
                    }
                    else -> {
                        // An empty id is not sent to Iterate.
                        identifyWithFallback()
                        logger.w(tag = TAG, message = "User logged in but id is empty, falling back to device id")
                    }
                }
            }
        }
    }

    private suspend fun identifyWithFallback() {
        // If the device id can't be obtained, nothing is identified and only a warning is logged.
        getDeviceUserIdLogic()
            .fold(
                ifLeft = { failure ->
                    logger.w(tag = TAG, message = "Failed to get device id, reason: $failure")
                },
                ifRight = { deviceUserId ->
                    integration.identify(deviceUserId.value)
                    logger.d(tag = TAG, message = "User identified with device id: ${deviceUserId.value}")
                },
            )
    }

    private companion object {
        private const val TAG = "IterateAppInitializable"
    }
}
