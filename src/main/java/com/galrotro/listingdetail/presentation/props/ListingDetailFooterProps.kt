/*
 * Footer state: the chosen quantity among the offered ones, seat info, ownership and checkout
 * flags, and tap callbacks for the quantity and edit buttons.
 */
package com.galrotro.listingdetail.presentation.props

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

internal data class ListingDetailFooterProps(
	val selectedQuantity: Int,
	val availableQuantities: PersistentList<Int>,
	val onUserTappedQuantityButton: () -> Unit,
	val seatInfo: SeatInfo,
	val userOwnsListing: Boolean,
	val onUserTappedEditListingButton: () -> Unit,
	val isCheckoutEnabled: Boolean,
) {

	/**
	 * WithoutSeats carries nothing; WithSeats adds the seat-button callback, chosen seat labels
	 * and an enable flag.
	 */
	sealed interface SeatInfo {
		data object WithoutSeats : SeatInfo
		data class WithSeats(
			val onUserTappedSeatsButton: () -> Unit,
			val selectedSeats: ImmutableList<String>,
			val isSeatSelectionButtonEnabled: Boolean,
		) : SeatInfo
	}
}
