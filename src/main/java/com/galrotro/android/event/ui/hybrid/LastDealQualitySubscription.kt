/*
 * Copies each expected-value range from the filters controller into lastDealQualityRelay, keeping
 * the latest one for later readers.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class LastDealQualitySubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.listingFiltersController.expectedValues().subscribe(
            controller.lastDealQualityRelay,
        )
}
