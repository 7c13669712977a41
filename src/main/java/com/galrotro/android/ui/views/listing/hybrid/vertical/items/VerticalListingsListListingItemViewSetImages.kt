/*
 * Callable that posts a SetImagesRunnable to vfsContainer's message queue and returns post's
 * result, where false means the runnable was not queued.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical.items

import com.galrotro.android.ui.views.listing.hybrid.vertical.ListingListItemViewModel

class VerticalListingsListListingItemViewSetImages(
    val view: VerticalListingsListListingItemView,
    val listItem: ListingListItemViewModel.ListingItem
) : () -> Boolean {
    override fun invoke(): Boolean {
        return view.binding.vfsContainer.post(
            VerticalListingsListListingItemViewSetImagesRunnable(this)
        )
    }
}
