package com.galrotro.android.venue.view.fragment

import androidx.compose.ui.layout.Placeable

class VenueComposablesLambda25(
    val placeable: Placeable,
    val delegatedFunctionId: Byte,
) : Function1<Placeable.PlacementScope, Unit> {

    /**
     * delegatedFunctionId does not affect placement; only placeable is used.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        // Every variant places the child at the origin
        with(scope) {
            placeable.place(0, 0, 0.0f)
        }
    }
}
