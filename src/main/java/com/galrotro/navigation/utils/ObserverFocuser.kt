/*
 * Used as an observer's onInterrupt callback, publishing that observer as the scheduler's focus
 * each time its relay turns true.
 */
package com.galrotro.navigation.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Makes the given observer the focused one
 */
internal class ObserverFocuser<T, F : Throwable>(private val receiver: ContextPoolLifecycleAwareScheduler<T, F>)
    : (ContextPoolLifecycleAwareScheduler.PooledContextObserver<T>) -> Unit where T : Context, T : LifecycleOwner {

    override fun invoke(observer: ContextPoolLifecycleAwareScheduler.PooledContextObserver<T>) {
        with(receiver) {
            // On a MutableStateFlow tryEmit always succeeds; re-emitting the current observer
            // notifies no collector.
            focusedObserverFlow.tryEmit(observer)
        }
    }
}
