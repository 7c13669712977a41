/*
 * Casts its single argument to ApiErrorProvider and stores it as the given builder's errorBody; an
 * argument of any other type fails the cast with ClassCastException.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

internal class BuilderBuildErrorBodySetter(private val receiver: GalroTroSubscriber.Builder<Any, ApiErrorProvider>): (Any) -> Unit {
    override fun invoke(p1: Any) {
        receiver.errorBody = p1 as ApiErrorProvider
    }

}
