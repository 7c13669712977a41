/*
 * Logs a PRIME filter with is_prime_only set, for the current event only, through take(1) and
 * HybridPillEventConsumer branch 1.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class PrimeToggledSubscription(val controller: HybridPillController, val isPrimeOnly: Boolean) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.eventRelay.take(1)
            .subscribe(
                HybridPillEventConsumer(
                    1,
                    controller,
                    isPrimeOnly,
                ),
            )
}
