/*
 * Applies a tapped price pill once both the event and a pricing option are known. combineLatest
 * pairs eventRelay with only the first pricingOptionRelay value and sends each pair to
 * PriceFilterEventConsumer branch 0. The option stays fixed, while each later event runs the
 * branch again with the same pill snapshot until disposables are cleared.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.helper.PricingOption
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

internal class PriceFilterSubscription(val controller: HybridPillController, val pillViewModel: PillViewModel) : Function0<Disposable> {

    override fun invoke(): Disposable =
        Observable.combineLatest(
            controller.dependencies.eventRelay,
            controller.pricingOptionRelay.take(1),
            BiFunction { event: Event, pricingOption: PricingOption ->
                Pair(event, pricingOption)
            },
        )
            .subscribe(
                PriceFilterEventConsumer(
                    0,
                    pillViewModel,
                    controller,
                ),
            )
}

/**
 * Applies or clears the price filter of a tapped price pill, once the event and pricing option are
 * known.
 */
internal fun HybridPillController.updatePriceFilter(pillViewModel: PillViewModel) {
    // Each tap registers a new subscription.
    registerDisposable(PriceFilterSubscription(this, pillViewModel))
}
