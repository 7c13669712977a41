/*
 * Renders a fixed buyer-guarantee section: a tinted header icon and title, a guarantee title and
 * body, a checkmark list built from a string array, and a learn-more link. All text, icons and
 * colors come from resources or constants, and the props are read only by the link. The preview
 * shows the section inside SgPreview with a no-op callback.
 */
package com.galrotro.listingdetail.view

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.presentation.props.ListingDetailBuyerGuaranteeProps

object ListingDetailBuyerGuaranteeComposables {
    /**
     * Stacks four blocks in one Column spaced by the theme's standard vertical spacing. The
     * caller's modifier applies only to this outer Column.
     */
    @Composable
    fun BuyerGuarantee(modifier: Modifier = Modifier, props: ListingDetailBuyerGuaranteeProps) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
        ) {
            // Header row: the icon and the title share the same fixed color, and the gap between
            // them is twice the theme's horizontal content spacing.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalSpacing * 2),
            ) {
                // The icon is decorative, so a null contentDescription keeps screen readers from
                // announcing it. Only its height is fixed here, while the bullet icons use a 20.dp
                // square size.
                Icon(
                    painter = painterResource(id = R.drawable.ic_verified_resale),
                    contentDescription = null,
                    modifier = Modifier.height(24.dp),
                    tint = Color(0xFF7F6017),
                )
                // The fixed color goes through toDesignSystemColor, so this text gets the same
                // color value as the icon tint.
                DesignSystemText(
                    text = stringResource(R.string.listing_detail_buyer_guarantee_header_title),
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = Color(0xFF7F6017).toDesignSystemColor(),
                )
            }

            // Arrangement.Top with no spacing keeps the guarantee title and body flush, one
            // directly under the other.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DesignSystemText(
                    text = stringResource(R.string.listing_detail_buyer_guarantee_header_guarantee_title),
                    style = DesignSystemTypography.Style.Text1Strong,
                )
                DesignSystemText(
                    text = stringResource(R.string.listing_detail_buyer_guarantee_header_guarantee),
                    style = DesignSystemTypography.Style.Text2,
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingSmall),
                horizontalAlignment = Alignment.Start,
            ) {
                // The loop makes one row per array entry, in resource order. An empty array leaves
                // this Column with no children.
                val points = stringArrayResource(R.array.listing_detail_buyer_guarantee_bullets)
                for (point in points) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalSpacing * 2),
                    ) {
                        // Each bullet reuses the header's tint and spacing, so every list row
                        // lines up the same way as the header.
                        Icon(
                            painter = painterResource(id = R.drawable.sg_checkmark_icon),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color(0xFF7F6017),
                        )
                        DesignSystemText(text = point, style = DesignSystemTypography.Style.Text2)
                    }
                }
            }

            // The link text is built as annotated text in the Text2 style.
            DesignSystemText(
                text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text2) {
                    // The link is the only interactive element and forwards taps to
                    // props.onCalloutClicked.
                    hyperlink(
                        action = props.onCalloutClicked,
                        color = DesignSystemTheme.colors.textPrimary,
                    ) { stringResource(R.string.listing_detail_buyer_guarantee_header_learn_more) }
                },
            )
        }
    }

    // Wraps a fixed compose color so it can be used as a design system text color
    private fun Color.toDesignSystemColor(): DesignSystemTypography.CustomColor =
        object : DesignSystemTypography.CustomColor {
            // composeColor returns the captured receiver color unchanged, so the result does not
            // depend on the current theme.
            @Composable
            override fun composeColor(): Color = this@toDesignSystemColor
        }
}

@Preview
@Composable
internal fun PreviewBuyerGuarantee() {
    // The empty onCalloutClicked lambda means tapping the link does nothing in the preview.
    SgPreview {
        ListingDetailBuyerGuaranteeComposables.BuyerGuarantee(
            props = ListingDetailBuyerGuaranteeProps(onCalloutClicked = {}),
        )
    }
}
