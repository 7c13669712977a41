/*
 * Declares a single inject method for member injection into a ListingListView.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.views.listing.ListingListView

interface ListingListViewInjector {
    fun inject(listingListView: ListingListView)
}
