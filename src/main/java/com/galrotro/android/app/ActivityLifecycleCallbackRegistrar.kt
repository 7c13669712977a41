/*
 * Defines a registrar for Application.ActivityLifecycleCallbacks, plus a companion extension that
 * builds one callbacks object from lambdas and registers it. Only the created handler is required;
 * the resumed, paused and destroyed handlers are skipped when null, and the save-state, started
 * and stopped events are ignored.
 */
package com.galrotro.android.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Component for [GalroTroApplication] to register and track its [Activity] lifecycles.
 */
interface ActivityLifecycleCallbackRegistrar {

    companion object {
        /**
         * As an extension declared in the companion, it needs an import of
         * ActivityLifecycleCallbackRegistrar.Companion.register; each call registers a new
         * callbacks object, so two calls deliver every event twice.
         */
        fun ActivityLifecycleCallbackRegistrar.register(
            onActivityCreated: (Activity, Bundle?) -> Unit,
            onActivityResumed: ((Activity) -> Unit)? = null,
            onActivityPaused: ((Activity) -> Unit)? = null,
            onActivityDestroyed: ((Activity) -> Unit)? = null,
        ) {
            val callback = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    onActivityCreated(activity, savedInstanceState)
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
                    // no-op
                }

                override fun onActivityStarted(activity: Activity) {
                    // no-op
                }

                override fun onActivityStopped(activity: Activity) {
                    // no-op
                }
            }
            // Resolves to the interface's own register member, since the argument is a callbacks
            // object.
            register(callback)
        }
    }

    /**
     * Convenience method to [Application.registerActivityLifecycleCallbacks]
     */
    fun register(callback: Application.ActivityLifecycleCallbacks)
}
