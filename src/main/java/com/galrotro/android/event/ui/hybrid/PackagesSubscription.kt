/*
 * Updates the package-type pills whenever the filter packages or the pill list change;
 * combineLatest waits for both and then pairs their latest values for consumer branch 8. Branch 8
 * republishes pillViewModelRelay, which feeds this stream again, and distinctUntilChanged drops a
 * pair equal to the previous one, which ends that loop once the states settle.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import com.galrotro.maps.hybrid.PackageViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

internal class PackagesSubscription(val controller: HybridPillController) : Function0<Disposable> {

    override fun invoke(): Disposable =
        Observable.combineLatest(
            controller.dependencies.listingFiltersController.packages(),
            controller.pillViewModelRelay,
            BiFunction { packages: Set<PackageViewModel>, pillViewModels: List<PillViewModel> ->
                Pair(packages, pillViewModels)
            },
        )
            .distinctUntilChanged()
            .subscribe(
                HybridPillSubscriptionConsumer(
                    controller,
                    8,
                ),
            )
}
