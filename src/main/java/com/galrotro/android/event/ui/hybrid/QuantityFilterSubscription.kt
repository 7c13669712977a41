/*
 * Subscribes a QuantityFilterConsumer to the owner's eventRelay, so each emitted Event logs this
 * fixed quantity; returns the Disposable.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

private class QuantityFilterSubscription(
    private val owner: HybridMapboxUiEventFragment,
    private val quantity: Long
) : Function0<Disposable> {
    override fun invoke(): Disposable = owner.eventRelay
        .subscribe(QuantityFilterConsumer(owner, quantity))
}
