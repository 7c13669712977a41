/*
 * Lets a caller register activity lifecycle callbacks by passing, by name, only the lambdas it
 * needs. One Application.ActivityLifecycleCallbacks object is built, and each of its overrides
 * forwards its arguments to the matching lambda. A lambda left null makes that callback do
 * nothing.
 */
package com.galrotro.android.utilities

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar

fun ActivityLifecycleCallbackRegistrar.register(
    onActivityCreated: ((activity: Activity, savedInstanceState: Bundle?) -> Unit)? = null,
    onActivityStarted: ((activity: Activity) -> Unit)? = null,
    onActivityResumed: ((activity: Activity) -> Unit)? = null,
    onActivityPaused: ((activity: Activity) -> Unit)? = null,
    onActivityStopped: ((activity: Activity) -> Unit)? = null,
    onActivitySaveInstanceState: ((activity: Activity, outState: Bundle) -> Unit)? = null,
    onActivityDestroyed: ((activity: Activity) -> Unit)? = null,
) {
    // A new adapter object is built on each call, capturing the lambdas given here.
    register(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            onActivityCreated?.invoke(activity, savedInstanceState)
        }

        override fun onActivityDestroyed(activity: Activity) {
            onActivityDestroyed?.invoke(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            onActivityPaused?.invoke(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            onActivityResumed?.invoke(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            onActivitySaveInstanceState?.invoke(activity, outState)
        }

        override fun onActivityStarted(activity: Activity) {
            onActivityStarted?.invoke(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            onActivityStopped?.invoke(activity)
        }
    })
}
