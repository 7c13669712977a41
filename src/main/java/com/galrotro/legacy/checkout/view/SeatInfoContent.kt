/*
 * Maps the listing's seat info caption to props and draws a seat info line item only when a
 * caption is present.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.listingdetail.presentation.props.SeatInfoProps
import com.galrotro.checkout.view.CheckoutSeatInfoComposables

internal class SeatInfoContent(
    private val listing: Listing
) {

    @Composable
    fun Content() {
        // A missing seatInfo and a missing caption both map to NoSeatInfo.
        val props = when (val seatInfoCaption = listing.seatInfo?.seatInfoCaption) {
            null -> SeatInfoProps.NoSeatInfo

            else -> SeatInfoProps.WithSeatInfo(seatInfo = seatInfoCaption)
        }

        // The NoSeatInfo branch composes nothing.
        when (props) {
            is SeatInfoProps.WithSeatInfo -> {
                CheckoutSeatInfoComposables.SeatInfoLineItem(props)
            }

            is SeatInfoProps.NoSeatInfo -> {
            }
        }
    }
}
