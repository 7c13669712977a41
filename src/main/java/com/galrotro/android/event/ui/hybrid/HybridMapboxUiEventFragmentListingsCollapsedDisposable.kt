/*
 * Subscribes a HybridMapboxUiEventFragmentConsumer with id 5 to eventRelay and returns the
 * subscription for later disposal.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class HybridMapboxUiEventFragmentListingsCollapsedDisposable constructor(
    private val owner: HybridMapboxUiEventFragment
) : Function0<Disposable?> {
    override fun invoke(): Disposable? =
        owner.eventRelay.subscribe(HybridMapboxUiEventFragmentConsumer(owner, 5))
}
