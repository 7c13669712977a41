package com.galrotro.android.event.ga.filters

/**
 * Callbacks of the GA listing filters view. Each has an empty default, so an implementation
 * overrides only the ones it handles.
 */
interface ListingFiltersViewListener {
    /**
     * The access code entry of the more-filters row was tapped.
     */
    fun onAccessCodeClick() {}

    /**
     * The filters entry was tapped; the host opens the filters sheet.
     */
    fun onFilterClicked() {}

    /**
     * The packages entry was tapped; the host opens the filters sheet on the packages.
     */
    fun onPackageClicked() {}

    /**
     * A dialog raised from the filters was dismissed.
     */
    fun onDismissPressed() {}
}
