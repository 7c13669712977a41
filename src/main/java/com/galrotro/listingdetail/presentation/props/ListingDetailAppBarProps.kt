/*
 * Bundles the listing-detail app bar's title choice, dismiss and share callbacks, and a
 * seller-mode flag.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.listings.SeatLocation

public data class ListingDetailAppBarProps(
  val titleType: GridTitleType,
  val onDismissListingDetail: () -> Unit,
  val onShareEvent: () -> Unit,
  val isSellerMode: Boolean
) {
  /**
   * Exactly one title kind applies, and only Seat carries data, the seat location.
   */
  public sealed interface GridTitleType {
    public data class Seat(val seatLocation: SeatLocation) : GridTitleType
    public data object Vip : GridTitleType
    public data object Prime : GridTitleType
  }
}
