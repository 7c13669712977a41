package com.galrotro.android.app

/**
 * Registers a listener that runs [onColdStart] when the app is cold-started.
 */
fun ActivityLifecycleCallbackRegistrar.registerColdStartListener(onColdStart: () -> Unit) {
    // When onColdStart runs depends on AppColdStartListener.create; this only registers its
    // result.
    register(AppColdStartListener.create(this, onColdStart))
}
