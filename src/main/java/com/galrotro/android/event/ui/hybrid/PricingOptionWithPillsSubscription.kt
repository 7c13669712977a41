/*
 * Updates the fee-option pills and re-applies the selected price pill's range on each pricing
 * option change, pairing the option with the latest pill list for consumer branch 4. Only a new
 * option triggers it, and options that arrive before the relay holds a list are dropped by
 * withLatestFrom.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import com.galrotro.maps.helper.PricingOption
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

internal class PricingOptionWithPillsSubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.listingFiltersController.pricingOption()
            .withLatestFrom(
                controller.pillViewModelRelay,
                BiFunction { pricingOption: PricingOption, pillViewModels: List<PillViewModel> ->
                    Pair(pricingOption, pillViewModels)
                },
            )
            .subscribe(
                HybridPillSubscriptionConsumer(
                    controller,
                    4,
                ),
            )
}
