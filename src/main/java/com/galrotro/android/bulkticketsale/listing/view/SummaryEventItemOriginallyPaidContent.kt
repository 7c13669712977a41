/*
 * Draws the originally paid price line, a styled label beside an icon button that runs the props'
 * tooltip callback. Because it is an AnimatedVisibilityScope extension, it is meant to run as
 * AnimatedVisibility content. A null value or any subtype other than Visible composes nothing,
 * which leaves the animated slot empty.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleOriginallyPaidPriceProps
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText

/**
 * Originally paid price label with an info button; only drawn for visible price props.
 */
@Composable
internal fun AnimatedVisibilityScope.SummaryEventItemOriginallyPaidContent(
    props: BulkTicketSaleOriginallyPaidPriceProps?,
) {
    val originallyPaidPriceProps = props
    // The type check smart-casts the local value to Visible, which gives access to
    // onInfoTooltipTapped. When the check fails, the function simply emits no UI.
    if (originallyPaidPriceProps is BulkTicketSaleOriginallyPaidPriceProps.Visible) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is wrapped as annotated text in the Text2 style, the same style used by
            // the payout amount in the event summary.
            DesignSystemText(
                text = buildDesignSystemAnnotatedText(
                    DesignSystemTypography.Style.Text2,
                    originallyPaidPriceLabel
                ),
            )

            // A tap runs the callback carried by the Visible props, so the props alone decide what
            // happens when the info button is pressed.
            IconButton(
                onClick = originallyPaidPriceProps.onInfoTooltipTapped,
                content = originallyPaidPriceInfoIcon
            )
        }
    }
}
