/*
 * Base for modules reacting only to completion; onNext and onError are final and always return
 * false.
 */
package com.galrotro.android.rx.modular.base

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
public abstract class CompletedModule<T> : SubscriberModule<T> {
    final override fun onNext(t: T): Boolean = false

    final override fun onError(throwable: Throwable): Boolean = false
}
