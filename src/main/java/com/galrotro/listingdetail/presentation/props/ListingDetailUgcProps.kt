package com.galrotro.listingdetail.presentation.props

import java.util.ArrayList

public sealed class ListingDetailUgcProps {
    /**
     * Images is a mutable ArrayList; equality compares its current contents.
     */
    public data class Displayed(
        val images: ArrayList<ListingImage>,
    ) : ListingDetailUgcProps()

    public data object Hidden : ListingDetailUgcProps()
}
