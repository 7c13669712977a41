package com.galrotro.navigation.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * Waits until the observer's context is ready and returns it, or null when there is no observer
 */
internal suspend fun <T> awaitContextReady(observer: ContextPoolLifecycleAwareScheduler.PooledContextObserver<T>?): FragmentActivity?
        where T : Context, T : LifecycleOwner {
    // A null observer returns null at once instead of suspending.
    if (observer == null) {
        return null
    }
    // Suspends while the context is paused and returns at once if it is already ready. The first
    // true value ends collection.
    return observer.contextReadyRelay
            .filter { contextIsResumed -> contextIsResumed }
            .take(1)
            .map { observer.context }
            .first()
}
