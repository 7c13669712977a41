/*
 * Reads the notification hub assignment, builds an IterableConfig from it, initializes the
 * Iterable SDK and then starts the identity controller. The assignment is read first because it
 * decides both the config and whether the visibility observer is added. The identity controller is
 * started last, after initialize, whichever way the assignment goes.
 */
package com.galrotro.android.notification

import android.app.Application
import com.iterable.iterableapi.IterableAuthHandler
import com.galrotro.android.R
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.notificationhub.core.logic.IsNotificationHubEnabledLogic
import com.galrotro.android.notificationhub.data.iterable.IterableAppVisibility
import com.galrotro.android.notificationhub.data.iterable.IterableIdentityController
import com.galrotro.coroutines.core.MainDispatcher
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.iterable.iterableapi.RetryPolicy
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Initializes the Iterable SDK. When the notification hub is enabled, authentication, a retry
 * policy and persistent in-app storage are configured and app visibility is observed.
 */
internal class IterableAppInitializable(
    private val isNotificationHubEnabled: IsNotificationHubEnabledLogic,
    private val authHandler: IterableAuthHandler,
    private val identityController: IterableIdentityController,
    private val appVisibility: IterableAppVisibility,
    private val mainDispatcher: MainDispatcher,
) : AppInitializable {

    override fun invoke(application: Application) {
        // UNDISPATCHED runs the block on the caller's thread up to its first suspension, so if
        // assignment does not suspend, the SDK is set up before invoke returns; otherwise the rest
        // resumes on the main dispatcher.
        CoroutineScope(mainDispatcher).launch(start = CoroutineStart.UNDISPATCHED) {
            val isEnabled = isNotificationHubEnabled.assignment()
            val enabledConfig = IterableConfig.Builder().apply {
                setPushIntegrationName(application.getString(R.string.iterable_integration_name))
                setAllowedProtocols(arrayOf("http", "https", "galrotro"))
                if (isEnabled) {
                    setAuthHandler(this@IterableAppInitializable.authHandler)
                    setRetryPolicy(RetryPolicy(3, 10L, RetryPolicy.Type.EXPONENTIAL))
                    // Automatic push registration is turned off, so registration is not started by
                    // this initializer.
                    setAutoPushRegistration(false)
                    setUseInMemoryStorageForInApps(false)
                } else {
                    // With the hub disabled, in-app messages are kept in memory only, and no auth
                    // handler or retry policy is set.
                    setUseInMemoryStorageForInApps(true)
                }
            }.build()

            IterableApi.initialize(
                application,
                application.getString(R.string.iterable_api_key),
                enabledConfig,
            )

            if (isEnabled) {
                // Registered only when the hub is enabled, so appVisibility receives process
                // foreground and background changes only in that case.
                ProcessLifecycleOwner.get().lifecycle.addObserver(appVisibility)
            }

            identityController.start()
        }
    }
}
