/*
 * Copies each collections set from the filters controller into lastCollectionsRelay, which replays
 * the latest set to new subscribers.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class LastCollectionsSubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.listingFiltersController.collections().subscribe(controller.lastCollectionsRelay)
}
