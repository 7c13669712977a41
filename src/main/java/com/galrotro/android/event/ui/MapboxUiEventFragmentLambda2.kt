/*
 * Routes one incoming value to one of five fragment updates, chosen by the classId fixed at
 * construction. Three branches store the value on the fragment: a listings sheet anchor, pill bar
 * props or a packages bottom sheet type. One passes a Boolean to the filters controller's
 * setPrime, and the last records a map-interaction listings show. Every branch returns Unit.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.filters.ComposeVipAndPrimeFiltersBottomSheet
import com.galrotro.android.event.ui.listing.toolbar.EventPillBarProps
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.java.tracker.TsmEnumEventListingsShowMethod

import kotlin.Unit
import kotlin.jvm.functions.Function1

class MapboxUiEventFragmentLambda2(
    private val fragment: MapboxUiEventFragment,
    private val classId: Byte,
) : Function1<Any?, Any?> {
    /**
     * classId 0 to 3 pick fixed branches, and any other value, such as 7 or -1, falls to the
     * tracking branch. Each branch casts value to its own type, so a mismatched value throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (classId.toInt()) {
        0 -> {
            value as ListingsSheetAnchor

            fragment.listingsSheetAnchor = value

            Unit
        }
        1 -> {
            value as EventPillBarProps

            fragment.pillBarProps = value

            Unit
        }
        2 -> {
            value as Boolean

            fragment.listingFiltersController.setPrime(value)

            Unit
        }
        3 -> {
            value as ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType

            fragment.packagesBottomSheetType = value

            Unit
        }
        else -> {
            value as Int

            // Tracking runs only when presentation is non-null and has last shown listings;
            // otherwise the Int is cast and then ignored.
            fragment.presentation?.lastShownListings?.let {
                fragment.presentation?.trackListingsShow(
                    it,
                    TsmEnumEventListingsShowMethod.MAP_INTERACTION,
                    value,
                )
            }

            Unit
        }
    }
}
