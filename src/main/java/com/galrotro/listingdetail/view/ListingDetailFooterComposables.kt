/*
 * Draws the pinned footer of a listing detail screen. It shows a row of secondary buttons
 * (quantity, plus a seat-range button when seat selection is on) above a full-width primary button
 * that goes to checkout. The composable keeps no state of its own. Every label, enabled flag and
 * icon is worked out from ListingDetailFooterProps on each recomposition. Quantity and seat taps
 * go back through callbacks carried in the props, and the checkout tap goes through the separate
 * onUserNavigatedToCheckout lambda.
 */
package com.galrotro.listingdetail.view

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

import com.galrotro.android.compose.extensions.ifTrue
import com.galrotro.android.compose.extensions.placeConditionally
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.listingdetail.presentation.props.ListingDetailFooterProps

/**
 * Namespace object for the footer composables; PinnedFooter is internal, so only this module can
 * call it even though the object is public.
 */
public object ListingDetailFooterComposables {
    /**
     * Builds the footer from the given props and calls onUserNavigatedToCheckout when the primary
     * button is tapped; it reads but never changes the props.
     */
    @Composable
    internal fun PinnedFooter(
        props: ListingDetailFooterProps,
        onUserNavigatedToCheckout: () -> Unit,
    ) {
        // The 8dp elevation draws a shadow that sets the footer apart from the content scrolling
        // behind it.
        Surface(elevation = 8.dp) {
            Column(
                modifier = Modifier
                    .paddingLayoutMargins(),
                verticalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingStandard),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalSpacing * 2),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The quantity button is enabled only when there is more than one quantity to
                    // choose from. For example, availableQuantities of [2] leaves nothing else to
                    // pick, so it is disabled, and an empty list disables it too.
                    DesignSystemButton(
                        onClick = props.onUserTappedQuantityButton,
                        controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
                            enabled = props.availableQuantities.size > 1,
                        ),
                        size = DesignSystemButtonSize.Medium,
                        style = DesignSystemButtonStyle.Secondary,
                    ) {
                        // Without seat selection this row fills the button's width, so
                        // SpaceBetween pushes the label and the quantity to opposite edges. With
                        // seat selection it wraps its content, leaving the rest of the outer row
                        // to the weighted seat button.
                        Row(
                            modifier = Modifier
                                .ifTrue(!props.isSeatSelectionEnabled) {
                                    fillMaxWidth()
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // The "quantity" label is dropped when seat selection is on, so the
                            // seat button gets more width.
                            if (!props.isSeatSelectionEnabled) {
                                DesignSystemText(
                                    stringResource(id = R.string.listing_detail_footer_action_quantity),
                                    style = DesignSystemTypography.Style.Text2Strong,
                                )
                            }

                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // selectedQuantity both picks the plural form and fills the format
                                // argument: 1 selects the singular text, while 3 selects the
                                // plural text with 3 inserted.
                                DesignSystemText(
                                    pluralStringResource(
                                        id = R.plurals.listing_detail_footer_button_quantity,
                                        props.selectedQuantity,
                                        props.selectedQuantity,
                                    ),
                                    style = DesignSystemTypography.Style.Text2Strong,
                                )

                                // The icon is decorative, so it has no content description.
                                // placeConditionally uses the same size > 1 test as the button's
                                // enabled flag, so the hint follows whether a choice exists.
                                Icon(
                                    painterResource(id = R.drawable.ic_dot_3_vertical),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .placeConditionally(
                                            condition = props.availableQuantities.size > 1,
                                        ),
                                    tint = DesignSystemTheme.colors.iconTertiary,
                                )
                            }
                        }
                    }

                    // The seat button appears only when seat selection is on and selectedSeats is
                    // neither null nor empty; otherwise the quantity button stands alone in the
                    // row.
                    if (props.isSeatSelectionEnabled) {
                        val selectedSeats = props.selectedSeats
                        if (selectedSeats.isNotNullOrEmpty()) {
                            // weight(1f) gives this button all row width the quantity button
                            // leaves. It is enabled only while selectedQuantity is below the
                            // largest available quantity: with [1, 2, 4], a selection of 2 enables
                            // it and a selection of 4 disables it. Calling max() here needs
                            // availableQuantities to be non-empty, since max() throws on an empty
                            // list.
                            DesignSystemButton(
                                modifier = Modifier.weight(1f),
                                onClick = props.onUserTappedSeatsButton,
                                controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
                                    enabled = props.selectedQuantity < props.availableQuantities.max(),
                                ),
                                size = DesignSystemButtonSize.Medium,
                                style = DesignSystemButtonStyle.Secondary,
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    modifier = Modifier.fillMaxWidth(),
                                ) {
                                    // A single seat uses the singular text with that seat. Two or
                                    // more use the plural text with only the first and last
                                    // entries, so seats in between are never named.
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

                                    // This uses the same condition as the seat button's enabled
                                    // flag, so the icon's placement depends on whether more
                                    // quantity can still be added.
                                    Icon(
                                        painterResource(id = R.drawable.ic_dot_3_vertical),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .placeConditionally(
                                                condition = props.selectedQuantity < props.availableQuantities.max(),
                                            ),
                                        tint = DesignSystemTheme.colors.iconTertiary,
                                    )
                                }
                            }
                        }
                    }
                }

                // The checkout button is always shown at full width, whatever the quantity or seat
                // state, and its tap goes straight to onUserNavigatedToCheckout.
                DesignSystemTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.listing_detail_footer_action_next),
                    onClick = onUserNavigatedToCheckout,
                    size = DesignSystemButtonSize.Large,
                    style = DesignSystemButtonStyle.Primary,
                )
            }
        }
    }
}
