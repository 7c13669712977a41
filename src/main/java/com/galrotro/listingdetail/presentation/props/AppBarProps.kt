/*
 * Holds the callbacks for dismissing the listing detail and sharing.
 */
package com.galrotro.listingdetail.presentation.props

internal data class AppBarProps(
    val onDismissListingDetail: () -> Unit,
    val onShareEvent: () -> Unit,
)
