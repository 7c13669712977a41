/*
 * Models the Ugc section as Hidden or as Displayed with thumbnail assets.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.core.model.ThumbnailAsset
import java.util.ArrayList

public sealed class ListingDetailUgcProps {
    public data class Displayed(
        val images: ArrayList<ThumbnailAsset>,
    ) : ListingDetailUgcProps()

    public data object Hidden : ListingDetailUgcProps()
}
