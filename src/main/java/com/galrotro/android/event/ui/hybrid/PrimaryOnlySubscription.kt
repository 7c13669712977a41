/*
 * Passes each primary-only flag to consumer branch 9, which selects the ShowOrHideResale pill when
 * the flag differs from its default.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class PrimaryOnlySubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.listingFiltersController.isPrimaryOnly().subscribe(
            HybridPillSubscriptionConsumer(
                controller,
                9,
            ),
        )
}
