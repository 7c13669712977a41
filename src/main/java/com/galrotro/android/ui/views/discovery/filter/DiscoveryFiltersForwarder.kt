/*
 * Passes location taps and applied date filters from the individual filter views on to the
 * DiscoveryFiltersView's listener, and drops them while that listener is null.
 */
package com.galrotro.android.ui.views.discovery.filter

import com.galrotro.android.discovery.filter.DiscoveryFilter

internal class DiscoveryFiltersForwarder(private val view: DiscoveryFiltersView) : DiscoveryFilterViewLocation.Listener, DiscoveryFilterViewDate.Listener {

    override fun onClickLocation() {
        view.listener?.onClickLocation()
    }

    override fun onApplyFilter(dateFilter: DiscoveryFilter.DiscoveryFilterDate) {
        view.listener?.onApplyFilter(dateFilter)
    }
}
