package com.galrotro.android.event.ui.filters

/**
 * A marker interface.
 */
interface ListingFiltersViewListener
