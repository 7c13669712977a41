/*
 * Copies each pricing option from the filters controller into pricingOptionRelay, where
 * PriceFilterSubscription reads the current one.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class PricingOptionRelaySubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.listingFiltersController.pricingOption().subscribe(
            controller.pricingOptionRelay,
        )
}
