/*
 * A single-argument function whose behaviour depends on delegatedFunctionId: ids 0 and 1 record a
 * laid-out element's height into a captured MutableIntState, and other ids build a starting Model
 * from the captured venue args and an optional VenueSavedState.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import com.galrotro.android.venue.presentation.Model
import com.galrotro.contract.navigation.destination.VenueNavDestination
import com.galrotro.presentation.Async

class VenueComposablesLambda7(
    val delegatedFunctionId: Byte,
    val captured: Any,
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (delegatedFunctionId.toInt()) {
            0 -> {
                // Id 0 overwrites the state with the latest height, so the stored value can shrink
                // as well as grow.
                val coordinates = value as LayoutCoordinates
                (captured as MutableIntState).intValue = coordinates.size.height
                return Unit
            }
            1 -> {
                // Id 1 only ever raises the stored value: heights of 120 then 80 leave 120 stored.
                val coordinates = value as LayoutCoordinates
                val height = coordinates.size.height
                val state = captured as MutableIntState
                // Keeps the largest height seen so far
                if (height > state.intValue) {
                    state.intValue = height
                }
                return Unit
            }
            else -> {
                val args = captured as VenueNavDestination.VenueArgs
                // A null saved state means starting fresh, with no tracked event ids and tracking
                // off.
                val state = value as VenueSavedState?
                val venue = (args as? VenueNavDestination.VenueArgs.ByVenueObject)?.venue
                // Only ByVenueObject args carry a venue, making the venue Success at once; any
                // other args start in Loading.
                val async = if (venue != null) Async.Success(venue) else Async.Loading
                val trackedEventIds = state?.trackedEventIds ?: emptySet()
                val isTracking = state?.isTracking ?: false
                // Arguments are positional; apart from args, the venue state, trackedEventIds and
                // isTracking, every value here is a fixed constant, so reordering Model's
                // parameters would silently change their meaning.
                return Model(
                    args,
                    async,
                    emptyList(),
                    1,
                    false,
                    true,
                    false,
                    false,
                    emptyList(),
                    trackedEventIds,
                    emptyList(),
                    isTracking,
                    null,
                )
            }
        }
    }
}
