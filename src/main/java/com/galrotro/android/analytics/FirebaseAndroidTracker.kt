/*
 * Sends tracked actions to Firebase Analytics as events and keeps the Firebase user id in step
 * with the signed-in user. Construction starts a background coroutine that follows auth user
 * updates, while track() rewrites the action name and property keys into Firebase-friendly forms
 * before logging.
 */
package com.galrotro.android.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.galrotro.android.contract.AuthController
import com.galrotro.java.tracker.TrackerAction
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

@Singleton
class FirebaseAndroidTracker @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val authController: AuthController,
) : AndroidTracker {
    init {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            // An update without a user becomes null, so setUserId(null) clears the id after
            // sign-out.
            authController.authUserUpdates().asFlow().map { it.orNull() }.collect { currentUser ->
                firebaseAnalytics.setUserId(currentUser?.id?.toString())
            }
        }
    }

    override fun track(trackerAction: TrackerAction) {
        // For example, "checkout:add-item" becomes "checkout_additem", because colons turn into
        // underscores and hyphens are dropped.
        val name = trackerAction.actionName.replace(":", "_").replace("-", "")

        val parametersBuilder = ParametersBuilder()
        // A key like "-Price (USD)" becomes "Price__USD_", since each other character turns into
        // an underscore and leading underscores are then stripped.
        trackerAction.buildEventProperties().forEach { (key, value) ->
            // Firebase parameter names may only contain letters, digits and underscores
            val fixedName = Regex("[^a-zA-Z0-9_]")
                .replace(key, "_")
                .trimStart('_')

            parametersBuilder.param(fixedName, value)
        }

        firebaseAnalytics.logEvent(name, parametersBuilder.bundle)
    }

    override fun trackPurchase(trackedPurchase: TrackedPurchase) {
        // no-op
    }
}
