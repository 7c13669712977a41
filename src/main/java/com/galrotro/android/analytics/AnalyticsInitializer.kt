/*
 * Hooks analytics into app startup by registering three lifecycle listeners when invoked. The
 * first forces the mParticle SDK to upload queued events when the app session goes to the
 * background. The second initializes analytics on the first foreground of a cold start. The third
 * tracks launches for the cold-start activity: a device-install event on the first launch, then an
 * entrance-launch event with the launch count and any shortcut origin.
 */
package com.galrotro.android.analytics

import android.app.Activity
import android.app.Application
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.app.LaunchTracker
import com.galrotro.android.app.registerColdStartActivityListener
import com.galrotro.android.app.registerColdStartListener
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.domain.view.util.AppSessionBackgroundedListener
import com.galrotro.java.tracker.TsmDeviceInstall
import com.galrotro.java.tracker.TsmEntranceLaunch
import com.galrotro.java.tracker.TsmEnumEntranceUiOrigin

class AnalyticsInitializer(
    val analytics: Analytics,
    val launchTracker: LaunchTracker,
    val logger: Logger,
    val mParticleTracker: MParticleTracker,
    val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar
) : AppInitializable {

    // When the app session backgrounds, eagerly force upload any events waiting for upload in the mParticle SDK
    val forceMParticleUploadOnAppBackgrounded = AppSessionBackgroundedListener {
        logger.v("SGAnalytics", "Forcing upload of mParticle events due to app being backgrounded")
        ((mParticleTracker as MParticleTrackerImpl).mParticle as MParticleWrapperImpl).mParticle.upload()
    }

    override fun invoke(application: Application) {
        activityLifecycleCallbackRegistrar.register(forceMParticleUploadOnAppBackgrounded)

        activityLifecycleCallbackRegistrar.registerColdStartListener(analytics::initializeOnFirstForeground)

        activityLifecycleCallbackRegistrar.registerColdStartActivityListener(::trackEntranceLaunchAnalytics)
    }

    private fun trackEntranceLaunchAnalytics(activity: Activity) {
        val launchCount = launchTracker.launchCount
        // A count of exactly 1 marks the first launch, so the install event is tracked once,
        // before that launch's entrance event.
        if (launchCount == 1) {
            analytics.track(TsmDeviceInstall())
        }

        // Only intent URIs whose authority is shortcut get an origin; for example, a first path
        // segment of search maps to SHORTCUT_SEARCH, while a missing URI, another authority or an
        // unknown segment leaves the origin null.
        val originType = activity.intent.data?.let { uri ->
            if ("shortcut" != uri.authority) {
                null
            } else {
                when (uri.pathSegments.firstOrNull()) {
                    "dynamic_recommended_event" -> TsmEnumEntranceUiOrigin.SHORTCUT_DYNAMIC_RECOMMENDED_EVENT
                    "search" -> TsmEnumEntranceUiOrigin.SHORTCUT_SEARCH
                    "tracking" -> TsmEnumEntranceUiOrigin.SHORTCUT_TRACKING
                    "dynamic_ticket" -> TsmEnumEntranceUiOrigin.SHORTCUT_DYNAMIC_TICKET
                    "my_tickets" -> TsmEnumEntranceUiOrigin.SHORTCUT_MY_TICKETS
                    "dynamic_tracked_event" -> TsmEnumEntranceUiOrigin.SHORTCUT_DYNAMIC_TRACKED_EVENT
                    else -> null
                }
            }
        }

        analytics.track(
            TsmEntranceLaunch(launchCount.toLong()).also {
                // A null origin is set as it is, so launches that are not from a shortcut are
                // tracked without a UI origin.
                it.ui_origin = originType
            }
        )
    }
}
