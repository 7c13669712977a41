/*
 * Runs one of seven click behaviours, chosen by the integer kind, and casts the untyped target and
 * argument to the types that kind expects. A caller must pair each kind with matching objects,
 * because a mismatch throws ClassCastException only when the click fires, not at construction.
 * Kinds 2 to 5 run their action first and then clear focus through the FocusManager, so a focused
 * field loses focus after the tap.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.focus.FocusManager

import com.galrotro.android.event.ui.listing.filters.PackagesBottomSheetComposables.PackageProps
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FilterClickAction(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke((argument as ComposeSectionsFilterBottomSheet.SectionProps).section)
            }

            1 -> {
                val scope = target as CoroutineScope
                val state = argument as ModalBottomSheetState
                // The hide call suspends, so it is launched in the given scope, and invoke returns
                // before the sheet has finished hiding.
                scope.launch { state.hide() }
            }

            2 -> {
                val deps = target as ComposeListingFiltersController.Dependencies
                val fm = argument as FocusManager
                deps.filtersController.reset()
                fm.clearFocus()
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val func: (() -> Unit)? = target as (() -> Unit)?
                val fm = argument as FocusManager
                // When no callback is given, the call is skipped but focus is still cleared.
                func?.invoke()
                fm.clearFocus()
            }

            4 -> {
                val filtersDependencies = target as ComposePriceFilterController.Dependencies
                val fm = argument as FocusManager
                (filtersDependencies.filtersController as ListingFiltersControllerImpl).setPrices(CurrentMinMaxPrice(null, null))
                fm.clearFocus()
            }

            5 -> {
                val controllerPriceListener = target as ComposePriceFilterController.Listener?
                val fm = argument as FocusManager
                // A null listener skips the call, but focus is still cleared.
                controllerPriceListener?.onViewListings()
                fm.clearFocus()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val invoke = target as (Boolean) -> Unit
                @Suppress("UNCHECKED_CAST")
                val packages = argument as ImmutableList<PackageProps>

                // When every package is already selected, this passes false and clears them all;
                // otherwise it passes true and selects them all. For example, with two of three
                // selected, `all` is false and invoke(true) runs. An empty list makes `all` true,
                // so false is passed.
                val setSelectedTo = packages.all { it.packageViewModel.selected }

                invoke.invoke(!setSelectedTo)
            }
        }
    }
}
