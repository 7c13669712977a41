/*
 * Represents the seat features section as either displayed, with a persistent list of features and
 * optional adaInfo, or hidden with no data.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.listings.AdaInfo
import com.galrotro.domain.common.model.listings.SeatFeature
import kotlinx.collections.immutable.PersistentList

public sealed class ListingDetailSeatFeaturesProps {
    public data class Displayed(
        val seatFeatures: PersistentList<SeatFeature>,
        val adaInfo: AdaInfo?,
    ) : ListingDetailSeatFeaturesProps()

    /**
     * A single shared instance, since the hidden state needs no fields.
     */
    public data object Hidden : ListingDetailSeatFeaturesProps()
}
