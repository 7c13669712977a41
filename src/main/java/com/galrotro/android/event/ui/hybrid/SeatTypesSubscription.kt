/*
 * Passes each seat type group to consumer branch 1, which selects the Accessibility pill when any
 * ada seat type is enabled.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class SeatTypesSubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.listingFiltersController.seatTypes()
            .subscribe(
                HybridPillSubscriptionConsumer(
                    controller,
                    1,
                ),
            )
}
