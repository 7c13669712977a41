/*
 * Defines five device previews of the listing footer, each shown in a 400dp-tall box. Every
 * preview builds ListingDetailFooterProps from a pair of top texts, an action state and a no-op
 * click handler, then passes them to ListingDetailFooterComposables.Footer. The previews differ
 * only in their texts, in whether the action label is a custom string or a string resource (with
 * or without format arguments), and in one case an explicit disabled flag.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.R

/**
 * This is the baseline case: the action label is a literal custom string rather than a resource.
 */
@DevicePreview
@Composable
private fun PreviewFooter() {
    SgPreview {
        // The fixed 400dp height bounds the area the footer is drawn in. The same box is repeated
        // in every preview.
        Box(
            modifier = Modifier
                .height(400.dp)
        ) {
            // actionClick is an empty lambda, so tapping the action in the preview does nothing.
            val props = ListingDetailFooterProps(
                state = TopActionGroupProps.State(
                    topLeftText = "1 ticket",
                    topRightText = "$1",
                ),
                action = FooterActionProps.State(
                    text = DisplayString.FromCustomString("container-text"),
                ),
                actionClick = {}
            )

            ListingDetailFooterComposables.Footer(
                props = props,
            )
        }
    }
}

/**
 * This uses the same top texts as PreviewFooter, but the label comes from the purchase string
 * resource and isEnabled is set to false, showing the footer in its disabled state.
 */
@DevicePreview
@Composable
private fun PreviewFooterDisabled() {
    SgPreview {
        Box(
            modifier = Modifier
                .height(400.dp)
        ) {
            val props = ListingDetailFooterProps(
                state = TopActionGroupProps.State(
                    topLeftText = "1 ticket",
                    topRightText = "$1",
                ),
                action = FooterActionProps.State(
                    text = DisplayString.FromResource(
                        R.string.listing_detail_action_purchase
                    ),
                    isEnabled = false
                ),
                actionClick = {}
            )

            ListingDetailFooterComposables.Footer(
                props = props,
            )
        }
    }
}

/**
 * Here the top texts carry a price and a ticket count instead of a count and a price.
 */
@DevicePreview
@Composable
private fun PreviewFooterWithSeatSelection() {
    SgPreview {
        Box(
            modifier = Modifier
                .height(400.dp)
        ) {
            // The formatted list supplies the custom string "C224" as the format argument for the
            // seat-selection CTA resource.
            val props = ListingDetailFooterProps(
                state = TopActionGroupProps.State(
                    topLeftText = "$10 includding fees",
                    topRightText = "2 tickets",
                ),
                action = FooterActionProps.State(
                    text = DisplayString.FromResource(
                        stringResId = R.string.listing_detail_seat_selection_footer_action_cta,
                        formatted = listOf(
                            DisplayString.FromCustomString("C224")
                        )
                    )
                ),
                actionClick = {}
            )

            ListingDetailFooterComposables.Footer(
                props = props,
            )
        }
    }
}

/**
 * The props are built inline in the Footer call instead of through a local value.
 */
@DevicePreview
@Composable
private fun PreviewFooterWithSeatSelectionButInvalidSeats() {
    SgPreview {
        Box(
            modifier = Modifier
                .height(400.dp)
        ) {
            ListingDetailFooterComposables.Footer(
                props = ListingDetailFooterProps(
                    state = TopActionGroupProps.State(
                        topLeftText = "$10 includding fees",
                        topRightText = "1 tickets",
                    ),
                    action = FooterActionProps.State(
                        text = DisplayString.FromResource(
                            stringResId = R.string.listing_detail_seat_selection_footer_action_invalid_cta
                        )
                    ),
                    actionClick = {},
                )
            )
        }
    }
}

/**
 * This matches PreviewFooterWithSeatSelection except that topRightText reads "4 tickets", so any
 * visual difference comes from that text alone.
 */
@DevicePreview
@Composable
private fun PreviewFooterWithSeatSelectionAndMaxQuantity() {
    SgPreview {
        Box(
            modifier = Modifier
                .height(400.dp)
        ) {
            val props = ListingDetailFooterProps(
                state = TopActionGroupProps.State(
                    topLeftText = "$10 includding fees",
                    topRightText = "4 tickets",
                ),
                action = FooterActionProps.State(
                    text = DisplayString.FromResource(
                        stringResId = R.string.listing_detail_seat_selection_footer_action_cta,
                        formatted = listOf(
                            DisplayString.FromCustomString("C224")
                        )
                    )
                ),
                actionClick = {}
            )

            ListingDetailFooterComposables.Footer(
                props = props,
            )
        }
    }
}
