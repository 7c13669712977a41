/*
 * Yields true for any non-empty switch list and false for an empty one.
 */
package com.galrotro.android.event.ga.filters

internal object HasDefaultSwitches : Function1<List<GAListingFilterSwitchView.ViewModel>, Boolean> {
    override fun invoke(list: List<GAListingFilterSwitchView.ViewModel>): Boolean = list.isNotEmpty()
}
