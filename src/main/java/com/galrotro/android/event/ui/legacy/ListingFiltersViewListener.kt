/*
 * Callbacks through which filter views hand user actions to their host.
 */
package com.galrotro.android.event.ui.legacy

interface ListingFiltersViewListener {
    fun openPackageDialog(switchViewModel: LegacyListingFilterSwitchView.ViewModel)
    fun closeAndOpenAccessCode()
    fun closeFilters()
}
