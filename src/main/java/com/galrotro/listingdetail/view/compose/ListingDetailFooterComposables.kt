package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.listingdetail.presentation.props.ListingDetailFooterProps

public object ListingDetailFooterComposables {
    /**
     * The pinned footer that contains all sticky UI.
     */
    @Composable
    public fun PinnedFooter(props: ListingDetailFooterProps, onClick: () -> Unit) {
        // The elevation lifts the footer above the content it is pinned over.
        Surface(elevation = 8.dp) {
            pinnedFooterContent(props) {
                onClick()
            }
        }
    }

    /**
     * Row with the quantity button and, when the listing has seats, a seats button.
     */
    @Composable
    public fun QuantityAndSeatSelection(props: ListingDetailFooterProps) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Enabled only when more than one quantity is offered. With zero or one there is
            // nothing to pick.
            DesignSystemButton(
                size = DesignSystemButtonSize.Medium,
                style = DesignSystemButtonStyle.Secondary,
                configuration =
                DesignSystemControlConfiguration.rememberControlConfiguration(
                    enabled = props.availableQuantities.size > 1,
                ),
                onClick = props.onUserTappedQuantityButton,
                content = {
                    quantityButtonContent(props)
                }
            )

            // The seats button is only shown when the listing has seat information
            val seatInfo = props.seatInfo
            // Copying to a local val lets the type check smart-cast to WithSeats, which gives
            // access to its seat fields.
            if (seatInfo is ListingDetailFooterProps.SeatInfo.WithSeats) {
                // weight(1f) gives this button the row width left after the quantity button and
                // the 16dp gap.
                DesignSystemButton(
                    modifier = Modifier.weight(1f),
                    size = DesignSystemButtonSize.Medium,
                    style = DesignSystemButtonStyle.Secondary,
                    configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                        enabled = seatInfo.isSeatSelectionButtonEnabled,
                    ),
                    onClick = seatInfo.onUserTappedSeatsButton,
                    content = {
                        seatsButtonContent(seatInfo)
                    }
                )
            }
        }
    }
}
