/*
 * Passes each expected-value range to HybridPillSubscriptionConsumer branch 6, which selects
 * ExpectedValueAdjustment pills whose bounds both equal the range.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class ExpectedValuesSubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.listingFiltersController.expectedValues().subscribe(
            HybridPillSubscriptionConsumer(
                controller,
                6,
            ),
        )
}
