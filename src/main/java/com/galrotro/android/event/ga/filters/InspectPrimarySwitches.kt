/*
 * Iterates the switch list and reads each view model's switchType, returning Unit; an empty list
 * does nothing.
 */
package com.galrotro.android.event.ga.filters

import kotlin.Unit

internal class InspectPrimarySwitches : Function1<List<GAListingFilterSwitchView.ViewModel>, Unit> {

    override fun invoke(list: List<GAListingFilterSwitchView.ViewModel>) {
        list.forEach { viewModel ->
            val switchType = viewModel.switchType
        }
    }
}
