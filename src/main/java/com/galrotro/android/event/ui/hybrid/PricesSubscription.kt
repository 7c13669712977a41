/*
 * Updates the price pills each time the filter prices change, pairing the prices with the latest
 * pill list for consumer branch 5. withLatestFrom fires only on prices, so a change to the pill
 * list alone triggers nothing, and prices that arrive before the relay holds a list are dropped.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

internal class PricesSubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.listingFiltersController.prices()
            .withLatestFrom(
                controller.pillViewModelRelay,
                BiFunction { minMaxPrice: CurrentMinMaxPrice, pillViewModels: List<PillViewModel> ->
                    Pair(minMaxPrice, pillViewModels)
                },
            )
            .subscribe(
                HybridPillSubscriptionConsumer(
                    controller,
                    5,
                ),
            )
}
