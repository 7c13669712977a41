/*
 * Packages sort analytics as a callable: invoking it subscribes to the fragment's event relay, and
 * each emitted event is reported as a sort using the sort type, order and UI origin fixed at
 * construction.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.java.tracker.TsmEnumEventListingsSortOrder
import com.galrotro.java.tracker.TsmEnumEventListingsSortType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import io.reactivex.disposables.Disposable

internal class SortMethodChangedEventSubscription(
    private val fragment: HybridMapboxUiEventFragment,
    private val tsmSortMethod: TsmEnumEventListingsSortType,
    private val tsmSortOrder: TsmEnumEventListingsSortOrder,
    private val uiOrigin: TsmEnumEventListingsUiOrigin
) : () -> Disposable {

    override fun invoke(): Disposable = fragment.eventRelay
        .subscribe {
            // The emitted event goes in as the first argument, so every report pairs that event
            // with the same three fixed sort values.
            fragment.eventAnalytics.onListingsSorted(it, tsmSortMethod, tsmSortOrder, uiOrigin)
        }
}
