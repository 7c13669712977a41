/*
 * Takes the final sorted and filtered list, logs its size under the controller's TAG, then passes
 * it to the controller's filteredListings through accept.
 */
package com.galrotro.android.listings.presentation

internal class ListingFiltersControllerImpl16(private val this_0 : ListingFiltersControllerImpl) : (List<*>) -> Unit {

    override fun invoke(list: List<*>): Unit  {
        ListingFiltersControllerImpl.TAG.let { tag ->
            ("Listings sorted and filtered, count: " + list.size).let {
                this_0.logger.d(tag, it)
            }
        }
        this_0.filteredListings.accept(list)
    }
}
