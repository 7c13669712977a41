package com.galrotro.android.analytics

internal class AttributionSubscription(
    private val receiver: AttributionParamsHandler,
) : (Attribution) -> Unit {
    /**
     * Forwards each value to the receiver's emitter.
     */
    override fun invoke(p1: Attribution) {
        receiver.emitter.onNext(p1)
    }
}
