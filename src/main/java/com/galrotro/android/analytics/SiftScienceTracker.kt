/*
 * Contract the initializer calls at startup, passing the lifecycle callback registrar.
 */
package com.galrotro.android.analytics

import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar

interface SiftScienceTracker {
    fun registerActivityLifecycleCallbacks(activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar)
}
