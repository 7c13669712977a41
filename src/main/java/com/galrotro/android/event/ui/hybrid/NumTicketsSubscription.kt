/*
 * Passes each ticket count to HybridPillSubscriptionConsumer branch 3, which selects
 * QuantityPrompt pills and captions them when the count is positive.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class NumTicketsSubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.listingFiltersController.numTickets().subscribe(
            HybridPillSubscriptionConsumer(
                controller,
                3,
            ),
        )
}
