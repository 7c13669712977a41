/*
 * Renders one additional-info row on the listing detail screen, either delivery info or a return
 * policy, as a leading icon, a label line and an optional trailing info button. Both the primary
 * and secondary labels pass through placeholder replacement, which puts the formatted in-hand date
 * into delivery info text. The secondary label is appended in the tertiary text color only when it
 * is still non-blank after replacement. The info button's end padding is reduced so that its
 * larger touch target does not push the visible icon inward from the content margin.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.formatting.date.compose.dateFormatter
import com.galrotro.listingdetail.presentation.props.AdditionalInfoRowProps
import java.util.Date
import com.galrotro.android.design.compose.preview.SgPreview

object ListingDetailAdditionalInfoComposables {

    // Fills the "{in_hand_date}" placeholder for delivery info; return policy text is left as is
    private fun replacePlaceholderWithInHandDate(
        text: String,
        props: AdditionalInfoRowProps.Displayed,
        inHandDateFormatter: (Date) -> String,
    ): String {
        return when (props) {
            is AdditionalInfoRowProps.Displayed.DeliveryInfo -> {
                // A null inHandDate replaces the placeholder with an empty string, so "Arrives
                // {in_hand_date}" becomes "Arrives " rather than keeping the raw token.
                val inHandDateFormatted = props.inHandDate?.let(inHandDateFormatter) ?: ""
                text.replace("{in_hand_date}", inHandDateFormatted)
            }

            is AdditionalInfoRowProps.Displayed.ReturnPolicy -> text
        }
    }

    @Composable
    internal fun AdditionalInfoRow(props: AdditionalInfoRowProps.Displayed) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = GalroTroTheme.dimensions.contentHorizontalMargin),
            horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalMargin),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The pattern "MMM d" gives an abbreviated month and day number; this one formatter is
            // reused for both labels.
            val inHandDateFormatter by dateFormatter("MMM d")
            // Shared by the leading image and the info icon so both render at the same size.
            val iconSize = 24.dp

            // Delivery info loads its remote icon without a placeholder, while return policy
            // passes a null url and so relies on the calendar drawable placeholder.
            SgImage(
                url = when (props) {
                    is AdditionalInfoRowProps.Displayed.DeliveryInfo -> props.iconUrl
                    is AdditionalInfoRowProps.Displayed.ReturnPolicy -> null
                },
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                placeholder = when (props) {
                    is AdditionalInfoRowProps.Displayed.DeliveryInfo -> null
                    is AdditionalInfoRowProps.Displayed.ReturnPolicy -> painterResource(R.drawable.ic_calendar)
                },
                contentScale = ContentScale.Fit,
            )

            // weight(1f) gives the text all the width left over after the icon and button, which
            // keeps the info button at the row's end.
            DesignSystemText(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = GalroTroTheme.dimensions.contentVerticalSpacingSmall),
                text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text2) {
                    normal { replacePlaceholderWithInHandDate(props.primaryLabel, props, inHandDateFormatter) }

                    // Replacement runs before the blank check below, so a secondary label made
                    // only of the placeholder, with no in-hand date, ends up empty and is skipped.
                    val secondaryLabelTextWithPlaceholderReplaced = props.secondaryLabel?.let {
                        replacePlaceholderWithInHandDate(it, props, inHandDateFormatter)
                    }

                    secondaryLabelTextWithPlaceholderReplaced?.let {
                        if (it.isNotBlank()) {
                            // two space characters to create a gap between the text and the secondary label
                            normal { "  " }

                            color(DesignSystemTheme.colors.textTertiary) { it }
                        }
                    }
                },
            )

            // The button's touch target is wider than the icon. Half the difference is taken off
            // the end padding so the icon's visible edge lines up with the content margin.
            if (props.showMoreInfoIcon) {
                val buttonSize = LocalViewConfiguration.current.minimumTouchTargetSize.width
                // With the usual 48dp minimum touch target and a 24dp icon, diff is 12dp. If the
                // margin were 16dp, the end padding would be 4dp, and the icon would sit 16dp from
                // the edge.
                val diff = (buttonSize - iconSize) / 2

                val moreInfoActionHorizontalPadding = GalroTroTheme.dimensions.contentHorizontalMargin - diff
                IconButton(
                    modifier = Modifier.padding(end = moreInfoActionHorizontalPadding),
                    onClick = props.onMoreInfoClicked,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_info_circle),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        tint = DesignSystemTheme.colors.iconTertiary,
                    )
                }
            }
        }
    }
}

@Composable
private fun PreviewDeliveryInfo() {
    SgPreview {
    }
}

@Composable
private fun PreviewReturnPolicy() {
    SgPreview {
    }
}
