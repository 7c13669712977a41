package com.galrotro.android.maps.view

import com.galrotro.domain.common.model.listings.Listing

class ViewportBuckets(
    listingsWithLambda: Collection<Listing>,
    isLots: Boolean,
) {
    /**
     * Grouped only on first access, then cached for this instance.
     */
    val boxes by lazy { listingsWithLambda.groupBox(isLots) }
}
