/*
 * Models the rows of the filter list, and each row has a string key. Callers pass keys for headers
 * and spaces, while switches and the no-accessible-listings row supply their own.
 */
package com.galrotro.android.event.ga.filters

sealed interface GAListingFilterItem {
    val key: String

    data class Header(
        val title: String,
        val showKeyline: Boolean,
        override val key: String,
    ) : GAListingFilterItem

    data class Switch(
        val viewModel: GAListingFilterSwitchView.ViewModel,
        val allowMore: Boolean,
    ) : GAListingFilterItem {
        /**
         * The key is built from the title, so two switches with the same title share a key.
         */
        override val key: String
            get() = "filter_switch_${viewModel.title}"
    }

    data class Space(
        val heightDp: Int = 8,
        override val key: String,
    ) : GAListingFilterItem

    data object NoAccessibleListings : GAListingFilterItem {
        override val key: String = "no_ada_listings"
    }
}
