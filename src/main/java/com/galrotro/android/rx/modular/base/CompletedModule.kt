package com.galrotro.android.rx.modular.base

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Adds no members beyond the SubscriberModule marker interface.
 */
@StabilityInferred(parameters = 0)
public abstract class CompletedModule<T> : SubscriberModule<T> {

}
