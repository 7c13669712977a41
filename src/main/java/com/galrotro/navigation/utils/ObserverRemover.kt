package com.galrotro.navigation.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Function to handle the cleanup of the contextLifecycleAwareSchedulerStack when a context has been destroyed.
 * If the observer being removed is the focused one, the focus is cleared.
 */
internal class ObserverRemover<T, F : Throwable>(private val receiver: ContextPoolLifecycleAwareScheduler<T, F>)
    : (ContextPoolLifecycleAwareScheduler.PooledContextObserver<T>) -> Unit where T : Context, T : LifecycleOwner {

    override fun invoke(observer: ContextPoolLifecycleAwareScheduler.PooledContextObserver<T>) {
        with(receiver) {
            // Focus is cleared only when the destroyed observer holds it. Otherwise the current
            // focus stays.
            if (focusedObserverFlow.value == observer) {
                focusedObserverFlow.tryEmit(null)
            }
            // Removes by equality, and does nothing if the observer is absent.
            contextLifecycleAwareSchedulerStack.remove(observer)
        }
    }
}
