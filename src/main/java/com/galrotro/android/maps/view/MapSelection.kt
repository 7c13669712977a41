/*
 * Models what is selected on the map as a parcelable sealed type: a section bucket, a row bucket,
 * one listing, or nothing. The bucket() extension pulls out the bucket metadata where one exists.
 */
package com.galrotro.android.maps.view

import android.os.Parcelable
import com.galrotro.android.maps.core.ListingBucketMeta
import kotlinx.parcelize.Parcelize

sealed interface MapSelection : Parcelable {

    @Parcelize
    data class Section(val bucket: ListingBucketMeta.Section) : MapSelection

    @Parcelize
    data class Row(val bucket: ListingBucketMeta.Row) : MapSelection

    @Parcelize
    data class Listing(val listing: com.galrotro.domain.common.model.listings.Listing) : MapSelection

    @Parcelize
    object None : MapSelection
}

/**
 * The when is exhaustive over the sealed interface, so adding a subtype forces this mapping to be
 * updated.
 */
public fun MapSelection.bucket(): ListingBucketMeta? {
    return when (this) {
        is MapSelection.Listing -> null
        is MapSelection.Row -> bucket
        is MapSelection.Section -> bucket
        is MapSelection.None -> null
    }
}
