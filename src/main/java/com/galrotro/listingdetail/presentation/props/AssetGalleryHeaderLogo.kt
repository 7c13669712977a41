/*
 * Models a gallery header logo as a single URL, a matchup, or none.
 */
package com.galrotro.listingdetail.presentation.props

sealed interface AssetGalleryHeaderLogo {
    data class SingleLogo(val logoUrl: String) : AssetGalleryHeaderLogo

    sealed class MatchupLogos : AssetGalleryHeaderLogo

    /**
     * NoLogo is a singleton object, so it needs no fields.
     */
    data object NoLogo : AssetGalleryHeaderLogo
}
