package com.galrotro.android.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [action] when the lifecycle reaches onCreate.
 */
fun Lifecycle.doOnCreate(action: () -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        // Runs on every onCreate, because this observer is never removed.
        override fun onCreate(owner: LifecycleOwner) {
            action()
        }
    })
}

/**
 * Will take a function to run on first resume and will remove itself as an observer.
 */
fun Lifecycle.doOnFirstResume(action: () -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            // Removed before action runs, so action fires only once, even if it triggers another
            // resume.
            owner.lifecycle.removeObserver(this)
            action()
        }
    })
}
