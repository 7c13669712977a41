/*
 * Finds the first obstructed-view seat type switch in a list, copies it with the given checked
 * state and sends the copy to the view.
 */
package com.galrotro.android.event.ga.filters

import kotlin.Unit

internal class UpdateObstructedViewSwitch(
    private val view: GAListingFiltersView,
    private val isChecked: Boolean
) : Function1<List<GAListingFilterSwitchView.ViewModel>, Unit> {

    override fun invoke(viewModelList: List<GAListingFilterSwitchView.ViewModel>) {
        // With no matching switch the chain stops at null and the view is not updated.
        viewModelList
            .firstOrNull { it.switchType is GAListingFiltersSwitchType.SeatType.ObstructedView }
            ?.copy(isChecked = isChecked)
            ?.let(view::updateViewModel)
    }
}
