/*
 * Hands each pill list the relay publishes, including the one it replays on subscription, to the
 * toolbar through consumer branch 0.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class PillViewModelsSubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.pillViewModelRelay.subscribe(
            HybridPillSubscriptionConsumer(
                controller = controller,
                classId = 0,
            ),
        )
}
