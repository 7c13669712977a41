/*
 * Logs the given primary/resale choice once for the current event through PriceFilterEventConsumer
 * branch 3, passing the choice first and the controller second, as that branch casts them.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import io.reactivex.disposables.Disposable

internal class ResaleToggledSubscription(val controller: HybridPillController, val choice: TsmEnumEventListingsPrimaryResaleChoice) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.eventRelay.take(1).subscribe(
            PriceFilterEventConsumer(
                3,
                choice,
                controller,
            ),
        )
}
