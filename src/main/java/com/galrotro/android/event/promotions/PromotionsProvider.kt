/*
 * A zero-argument function object that reads interactor.promotions on every invoke, so callers get
 * the value current at call time.
 */
package com.galrotro.android.event.promotions

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the interactor's current promotions.
 */
class PromotionsProvider(private val interactor: EventPromotionsInteractor) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return interactor.promotions
    }
}
