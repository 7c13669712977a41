package com.galrotro.android.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.galrotro.domain.view.util.DefaultActivityLifecycleCallbacks
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registers a listener that runs [onColdStart] when the app is cold-started.
 */
fun ActivityLifecycleCallbackRegistrar.registerColdStartListener(onColdStart: () -> Unit) {
    // When onColdStart runs depends on AppColdStartListener.create; this only registers its
    // result.
    register(AppColdStartListener.create(this, onColdStart))
}

/**
 * As [registerColdStartListener], for a listener that needs the activity whose creation is the
 * cold start.
 */
fun ActivityLifecycleCallbackRegistrar.registerColdStartActivityListener(onColdStart: (Activity) -> Unit) {
    register(AppColdStartListener(onColdStart))
}

/**
 * A cold start is the first activity created in this process, whether or not it restores saved
 * state; [onColdStart] runs once, then the listener stays silent for the rest of the process.
 */
class AppColdStartListener internal constructor(
    private val onColdStart: (Activity) -> Unit,
) : DefaultActivityLifecycleCallbacks() {

    private val hasStarted = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (hasStarted.compareAndSet(false, true)) {
            onColdStart(activity)
        }
    }

    companion object {
        /**
         * The caller registers the returned callbacks (through [registrar] or the application).
         */
        @Suppress("UNUSED_PARAMETER")
        fun create(
            registrar: ActivityLifecycleCallbackRegistrar,
            onColdStart: () -> Unit,
        ): Application.ActivityLifecycleCallbacks = AppColdStartListener { onColdStart() }
    }
}
