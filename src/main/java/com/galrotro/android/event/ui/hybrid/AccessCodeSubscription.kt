/*
 * Feeds every access code the provider emits to HybridPillSubscriptionConsumer branch 2, which
 * selects the AccessCode pill when the Option is defined.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class AccessCodeSubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.accessCodeProvider.accessCode().subscribe(
            HybridPillSubscriptionConsumer(
                controller,
                2,
            ),
        )
}
