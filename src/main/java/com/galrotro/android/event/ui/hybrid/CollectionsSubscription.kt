/*
 * Updates Collection pills from the filters controller's collections stream through
 * HybridPillSubscriptionConsumer branch 7, selecting each pill found in the emitted set.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class CollectionsSubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.listingFiltersController.collections().subscribe(
            HybridPillSubscriptionConsumer(
                controller,
                7,
            ),
        )
}
