/*
 * Models the trust signal as Hidden, a data-free VerifiedByGalroTro state, or Displayed with an
 * image URL and a title.
 */
package com.galrotro.listingdetail.presentation.props

public sealed interface ListingDetailTrustSignalProps {
    public data object Hidden : ListingDetailTrustSignalProps
    public data object VerifiedByGalroTro : ListingDetailTrustSignalProps
    public data class Displayed(
        val imageUrl: String,
        val title: String,
    ) : ListingDetailTrustSignalProps
}
