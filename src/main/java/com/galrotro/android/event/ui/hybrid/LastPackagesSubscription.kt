/*
 * Copies each package set from the filters controller into lastPackagesRelay, keeping the latest
 * one for later readers.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class LastPackagesSubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        controller.dependencies.listingFiltersController.packages().subscribe(
            controller.lastPackagesRelay,
        )
}
