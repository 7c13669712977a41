/*
 * Consumer that starts checkout for a bound listing once a sort method arrives, using the bound
 * venue config and map geometry response. Case 0 expects a Pair of a Boolean and a
 * ListingSortMethod, and any other id expects the ListingSortMethod on its own. Each path converts
 * the sort method with toCheckoutSortType and passes it, with the three bound values, to the
 * activity's LegacyCheckoutController.startCheckoutWithoutTransition.
 */
package com.galrotro.android.ui.activities

import android.util.Pair

import com.galrotro.android.event.ui.hybrid.toCheckoutSortType
import com.galrotro.android.legacy.checkout.LegacyCheckoutController
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.java.tracker.TsmEnumCheckoutSortType
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.response.MapGeometryResponse

import io.reactivex.functions.Consumer

public class MapboxEventActivityExternalSyntheticLambda10(private final val activity: MapboxEventActivity, private final val listing: LegacyListing, private final val config: VenueConfig, private final val response: MapGeometryResponse, private final val id: Int) : Consumer<Any?> {
    public override fun accept(t: Any?) {
        when (id) {
            0 -> {
                val pair = t as Pair<*, *>
                val first = pair.first as Boolean
                val second = pair.second as ListingSortMethod
                if (first) {
                    val checkoutController: LegacyCheckoutController = activity.checkoutController
                    // This cast throws ClassCastException if activity.state is not a
                    // MapboxEventActivity.State, and then checkout is never started.
                    val lastAccessCode = (activity.state as MapboxEventActivity.State).lastAccessCode
                    checkoutController.startCheckoutWithoutTransition(listing, config, response, toCheckoutSortType(second))
                } else {
                    val type: TsmEnumCheckoutSortType = toCheckoutSortType(second)
                    val checkoutController: LegacyCheckoutController = activity.checkoutController
                    val lastAccessCode = (activity.state as MapboxEventActivity.State).lastAccessCode
                    checkoutController.startCheckoutWithoutTransition(listing, config, response, type)
                }
            }
            else -> {
                // The element here must be a bare ListingSortMethod, so a Pair arriving with a
                // non-zero id throws ClassCastException.
                val method = t as ListingSortMethod
                val type: TsmEnumCheckoutSortType = toCheckoutSortType(method)
                val checkoutController: LegacyCheckoutController = activity.checkoutController
                val lastAccessCode = (activity.state as MapboxEventActivity.State).lastAccessCode
                checkoutController.startCheckoutWithoutTransition(listing, config, response, type)
            }
        }
    }
}
