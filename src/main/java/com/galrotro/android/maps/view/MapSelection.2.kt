package com.galrotro.android.maps.view

import com.galrotro.android.maps.core.ListingBucketMeta

/**
 * Only Row and Section selections carry a bucket; Listing and None always yield null.
 */
public fun MapSelection.bucket(): ListingBucketMeta? {
    return when (this) {
        is MapSelection.Listing -> null
        is MapSelection.Row -> bucket
        is MapSelection.Section -> bucket
        is MapSelection.None -> null
    }
}
