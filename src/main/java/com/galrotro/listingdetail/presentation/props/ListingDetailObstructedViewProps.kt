/*
 * Sealed view state with two cases: Hidden carries no data, while Displayed carries the
 * description text to show.
 */
package com.galrotro.listingdetail.presentation.props

internal sealed class ListingDetailObstructedViewProps {

    data object Hidden : ListingDetailObstructedViewProps()

    data class Displayed(
        val description: String,
    ) : ListingDetailObstructedViewProps()

    companion object
}
