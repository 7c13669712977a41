/*
 * Base for modules reacting only to items; onError and onCompleted are final and return false.
 */
package com.galrotro.android.rx.modular.base

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
public abstract class NextModule<T> : SubscriberModule<T> {
    final override fun onError(throwable: Throwable): Boolean = false

    final override fun onCompleted(): Boolean = false
}
