/*
 * Subscribes to eventExtraHandler's event stream with a HybridMapboxUiEventFragmentConsumer of id
 * 1 and returns that subscription's Disposable.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class HybridMapboxUiEventFragmentEventExpiredClicked constructor(
    private val owner: HybridMapboxUiEventFragment
) : Function0<Disposable?> {
    override fun invoke(): Disposable? =
        owner.eventExtraHandler.event()
            .subscribe(HybridMapboxUiEventFragmentConsumer(owner, 1))
}
