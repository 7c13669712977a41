/*
 * Logs a SEAT_QUALITY filter through the consumer's default branch for the relay's current event
 * and, without take(1), for each later event until disposed.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class ExpectedValueFilterSubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.eventRelay.subscribe(
            HybridPillSubscriptionConsumer(
                controller,
                11,
            ),
        )
}
