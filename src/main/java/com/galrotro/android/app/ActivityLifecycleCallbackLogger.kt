package com.galrotro.android.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.galrotro.android.contract.Logger

/**
 * Writes one verbose log line per activity lifecycle callback and never changes activity state.
 */
internal class ActivityLifecycleCallbackLogger(private val logger: Logger) : Application.ActivityLifecycleCallbacks {

    private fun log(
        activity: Activity,
        message: String
    ) {
        // The tag is the runtime subclass's simple name, so each activity logs under its own tag
        // rather than under this class's name.
        logger.v(activity.javaClass.simpleName, message)
    }

    /**
     * Called when the activity's onCreate() method has been called.
     * @param activity The [Activity] whose state is meaningful.
     * @param savedInstanceState The saved instance state for the activity.
     */
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // savedInstanceState is not logged, so a fresh create and a recreation produce identical
        // lines.
        log(activity, "onCreate called with: activity = [$activity]")
    }

    /**
     * Called when the activity's onDestroy() method has been called.
     * @param activity The [Activity] whose state is meaningful.
     */
    override fun onActivityDestroyed(activity: Activity) {
        log(activity, "onDestroy called with: activity = [$activity]")
    }

    /**
     * Called when the activity's onPause() method has been called.
     * @param activity The [Activity] whose state is meaningful.
     */
    override fun onActivityPaused(activity: Activity) {
        log(activity, "onPause called with: activity = [$activity]")
    }

    /**
     * Called when the activity's onResume() method has been called.
     * @param activity The [Activity] whose state is meaningful.
     */
    override fun onActivityResumed(activity: Activity) {
        log(activity, "onResume called with: activity = [$activity]")
    }

    /**
     * Called when the activity's onSaveInstanceState(Bundle) method has been called.
     *
     * @param activity The [Activity] whose state is meaningful.
     * @param outState The saved instance state for the activity.
     */
    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        // outState is not logged; the Bundle is only received here and never written to.
        log(activity, "onSaveInstanceState called with: activity = [$activity]")
    }

    /**
     * Called when the activity's onStart() method has been called.
     * @param activity The [Activity] whose state is meaningful.
     */
    override fun onActivityStarted(activity: Activity) {
        log(activity, "onStart called with: activity = [$activity]")
    }

    /**
     * Called when the activity's onStop() method has been called.
     * @param activity The [Activity] whose state is meaningful.
     */
    override fun onActivityStopped(activity: Activity) {
        log(activity, "onStop called with: activity = [$activity]")
    }
}
