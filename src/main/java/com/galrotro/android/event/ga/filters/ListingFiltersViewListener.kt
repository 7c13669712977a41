package com.galrotro.android.event.ga.filters

/**
 * Declares no members yet. Implementations add nothing callable through this type.
 */
interface ListingFiltersViewListener
