/*
 * Base for modules reacting only to errors; onNext and onCompleted are final, returning false.
 */
package com.galrotro.android.rx.modular.base

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
public abstract class ErrorModule<T> : SubscriberModule<T> {
    final override fun onNext(t: T): Boolean = false

    final override fun onCompleted(): Boolean = false
}
