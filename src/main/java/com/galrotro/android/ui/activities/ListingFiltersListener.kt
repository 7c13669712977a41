/*
 * Ties the listing filters view listener to the activity, overriding nothing here.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.event.ga.filters.ListingFiltersViewListener

internal class ListingFiltersListener(
    private val activity: GAEventActivity,
) : ListingFiltersViewListener
