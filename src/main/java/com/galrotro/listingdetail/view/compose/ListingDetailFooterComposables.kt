/*
 * Builds the sticky footer of the listing detail screen from ListingDetailFooterProps.
 * PinnedFooter wraps the content in an elevated Surface, and pinnedFooterContent then picks one of
 * two layouts. An owner gets the edit button; anyone else gets the quantity and seats row and the
 * primary next button. The quantity, seats and edit taps go straight to callbacks held in the
 * props, but the next button calls the onClick given to PinnedFooter. Enabled states and menu
 * indicators come from the props: the quantity control depends on availableQuantities having more
 * than one entry, and the seat control depends on isSeatSelectionButtonEnabled.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.listingdetail.presentation.props.ListingDetailFooterProps

internal object ListingDetailFooterComposables {
    /**
     * The pinned footer that contains all sticky UI.
     */
    @Composable
    public fun PinnedFooter(props: ListingDetailFooterProps, onClick: () -> Unit) {
        // An elevation of 8dp gives the footer a shadow, which sets it apart from the content
        // behind it.
        Surface(elevation = 8.dp) {
            // The trailing lambda simply forwards to the caller's onClick, so the next button
            // inside ends up calling whatever PinnedFooter was given.
            pinnedFooterContent(props) {
                onClick()
            }
        }
    }

    /**
     * The quantity button takes the width of its content, and the optional seats button takes the
     * rest of the row. Both are top-aligned with 16dp between them.
     */
    @Composable
    public fun QuantityAndSeatSelection(props: ListingDetailFooterProps) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The button is enabled only when there is a real choice. With availableQuantities [2]
            // there is nothing to change, so it is disabled, and an empty list disables it too.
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
            // Reading seatInfo into a local val lets the `is` check smart-cast it to WithSeats.
            // Kotlin may refuse a smart cast on the property read straight from props.
            if (seatInfo is ListingDetailFooterProps.SeatInfo.WithSeats) {
                // weight(1f) makes this button fill whatever width the quantity button leaves in
                // the row.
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

    /**
     * An owner gets only the edit-listing button. Anyone else gets the quantity and seats row and,
     * under it, the button that goes on to checkout, enabled only when checkout is.
     */
    @Composable
    private fun pinnedFooterContent(props: ListingDetailFooterProps, onClick: () -> Unit) {
        Column(
            modifier = Modifier.paddingLayoutMargins(),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
        ) {
            if (props.userOwnsListing) {
                DesignSystemTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = DesignSystemButtonSize.Large,
                    style = DesignSystemButtonStyle.Secondary,
                    text = stringResource(id = R.string.listing_detail_footer_action_edit_listing),
                    onClick = props.onUserTappedEditListingButton,
                )
            } else {
                // The selection row sits above the next button, with the theme's standard vertical
                // spacing between them.
                QuantityAndSeatSelection(props)
                // This button's enabled state depends only on isCheckoutEnabled, not on whether
                // the quantity or seat buttons are enabled.
                DesignSystemTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = props.isCheckoutEnabled,
                    size = DesignSystemButtonSize.Large,
                    style = DesignSystemButtonStyle.Primary,
                    text = stringResource(id = R.string.listing_detail_footer_action_next),
                    onClick = onClick,
                )
            }
        }
    }

    /**
     * The selected quantity, with the menu indicator only when another quantity can be picked.
     */
    @Composable
    private fun quantityButtonContent(props: ListingDetailFooterProps) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // selectedQuantity is passed twice. The first picks the plural form and the second
            // fills the format argument, so 3 selects the English "other" form and puts 3 into it.
            DesignSystemText(
                text = pluralStringResource(
                    id = R.plurals.listing_detail_footer_button_quantity,
                    props.selectedQuantity,
                    props.selectedQuantity,
                ),
                style = DesignSystemTypography.Style.Text2Strong,
            )
            // This is the same size > 1 test that enables the quantity button, so the indicator
            // appears exactly when the button can be tapped.
            if (props.availableQuantities.size > 1) {
                Icon(
                    painter = painterResource(id = R.drawable.sg_ic_more_vert_white_24dp),
                    contentDescription = null,
                    tint = DesignSystemTheme.colors.iconTertiary,
                )
            }
        }
    }

    /**
     * One seat shows that seat; more show the first and last as a range, so the list must be in
     * seat order. The menu indicator follows the button's enabled state.
     */
    @Composable
    private fun seatsButtonContent(seatInfo: ListingDetailFooterProps.SeatInfo.WithSeats) {
        // first() and last() throw NoSuchElementException on an empty list, so any WithSeats
        // reaching here must hold at least one seat. For example, [12, 13, 14] formats the plural
        // string with 12 and 14, and [7] formats the singular with 7.
        val selectedSeats = seatInfo.selectedSeats
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            DesignSystemText(
                text = if (selectedSeats.size == 1) {
                    stringResource(id = R.string.listing_detail_footer_action_seats_singular, selectedSeats.first())
                } else {
                    stringResource(
                        id = R.string.listing_detail_footer_action_seats_plural,
                        selectedSeats.first(),
                        selectedSeats.last(),
                    )
                },
                style = DesignSystemTypography.Style.Text2Strong,
            )
            // The indicator checks the same flag that sets the seats button's configuration, so it
            // shows only when that button is enabled.
            if (seatInfo.isSeatSelectionButtonEnabled) {
                Icon(
                    painter = painterResource(id = R.drawable.sg_ic_more_vert_white_24dp),
                    contentDescription = null,
                    tint = DesignSystemTheme.colors.iconTertiary,
                )
            }
        }
    }
}
