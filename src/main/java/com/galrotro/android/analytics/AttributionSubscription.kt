package com.galrotro.android.analytics

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AttributionSubscription(
    arity: Int,
    receiver: Any,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Attribution, Unit> {
    /**
     * Forwards each value to the receiver's emitter. The receiver must be an
     * AttributionParamsHandler, or the cast throws.
     */
    override fun invoke(p1: Attribution) {
        (receiver as AttributionParamsHandler).emitter.onNext(p1)
    }
}
