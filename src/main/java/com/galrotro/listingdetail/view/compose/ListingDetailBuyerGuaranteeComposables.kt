/*
 * Draws a buyer-guarantee card for a listing detail screen as a vertical stack of four parts: a
 * tinted icon beside a header title, a guarantee title with a secondary-colored explanation, one
 * checkmark row for each string in a string-array resource, and a trailing "learn more" text. All
 * wording comes from resources, so the props object supplies only the click callback. The private
 * builder extensions assemble the annotated learn-more text, and toDesignSystemColor lets the
 * header title share the icon's fixed tint.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.listingdetail.presentation.props.ListingDetailBuyerGuaranteeProps

internal object ListingDetailBuyerGuaranteeComposables {

    @Composable
    fun BuyerGuarantee(
        modifier: Modifier = Modifier,
        props: ListingDetailBuyerGuaranteeProps,
    ) {
        // The caller's modifier is applied to this outer column only; the nested rows and columns
        // take their spacing from the theme dimensions.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
        ) {
            // The gap between the icon and the title is twice the theme's horizontal spacing, and
            // the bullet rows below use the same doubled gap.
            Row(
                horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalSpacing * 2),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // DesignSystemText takes a design-system color rather than a Compose Color, so the
                // literal used for the icon tint is wrapped here. Changing one literal without the
                // other makes the icon and title colors differ.
                val inverseColor = Color(0xFF7F6017).toDesignSystemColor()

                // Only the height is fixed, so the width follows the drawable's aspect ratio. A
                // null contentDescription keeps the icon out of accessibility, leaving the title
                // text to carry the meaning.
                Icon(
                    painter = painterResource(id = R.drawable.ic_verified_resale),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp),
                    tint = Color(0xFF7F6017),
                )

                DesignSystemText(
                    text = stringResource(R.string.listing_detail_buyer_guarantee_header_title),
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = inverseColor,
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingGrouped),
                horizontalAlignment = Alignment.Start,
            ) {
                DesignSystemText(
                    text = stringResource(R.string.listing_detail_buyer_guarantee_header_guarantee_title),
                    style = DesignSystemTypography.Style.Text1Strong,
                )

                DesignSystemText(
                    text = stringResource(R.string.listing_detail_buyer_guarantee_header_guarantee),
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.Secondary
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingSmall),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each array entry becomes one row, in resource order, and an empty array draws no
                // rows.
                val bullets: Array<out String> = stringArrayResource(R.array.listing_detail_buyer_guarantee_bullets)
                bullets.forEach { bulletPointText ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalSpacing * 2),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each checkmark is a fixed 20dp square, smaller than the 24dp-high header
                        // icon, and uses the same literal tint.
                        Icon(
                            painter = painterResource(id = R.drawable.sg_checkmark_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            tint = Color(0xFF7F6017),
                        )

                        DesignSystemText(
                            text = bulletPointText,
                            style = DesignSystemTypography.Style.Text2
                        )
                    }
                }
            }

            // The result is a single space followed by the underlined learn-more string, all in
            // the Text2 style, so only the second span carries the link styling.
            val text = buildDesignSystemAnnotatedText(
                typestyle = DesignSystemTypography.Style.Text2,
            ) {
                appendSpacer()

                appendTextLink(
                    text = stringResource(R.string.listing_detail_buyer_guarantee_header_learn_more),
                )
            }

            // The click handler is on the whole text composable rather than on the link span. A
            // tap anywhere in its bounds, including the leading space, calls
            // props.onCalloutClicked, and this is the card's only interactive element.
            DesignSystemText(
                modifier = Modifier.clickable { props.onCalloutClicked() },
                text = text
            )
        }
    }

    // One space between whatever precedes it and the next span.
    private fun DesignSystemSpan.Builder.appendSpacer() {
        append(" ")
    }

    // Drawn in the theme's link color and underlined; the click is handled on the whole text.
    @Composable
    private fun DesignSystemSpan.Builder.appendTextLink(text: String) {
        // The lambda returns the passed string as the span's content, and nothing else is
        // appended.
        underlined { text }
    }

    // Wraps a fixed color as a design-system text color.
    private fun Color.toDesignSystemColor(): DesignSystemTypography.CustomColor =
        object : DesignSystemTypography.CustomColor {
            @Composable
            override fun composeColor(): Color = this@toDesignSystemColor
        }
}
