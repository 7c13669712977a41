/*
 * Renders one row of important listing information: a 24dp icon, a text block and an optional info
 * button laid out horizontally. Delivery rows load their icon from a URL, and return-policy rows
 * use a bundled ticket drawable. The image loading callbacks toggle a remembered flag that is
 * passed to listingDetailShimmer. The `{in_hand_date}` token in delivery labels is replaced with a
 * formatted date. The two preview functions render importantInfoLambda2 and importantInfoLambda1
 * inside SgPreview.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.image.compose.State
import com.galrotro.formatting.date.compose.dateFormatter
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailImportantInfoRowProps

@Preview
@Composable private fun PreviewDeliveryInfo() = SgPreview { importantInfoLambda2() }

@Preview
@Composable private fun PreviewReturnPolicy() = SgPreview { importantInfoLambda1() }

internal object ListingDetailImportantInfoComposables {

    @Composable
    fun ImportantInfoRow(
        props: ListingDetailImportantInfoRowProps.Displayed,
    ) {
        // The same margin is used as the row's start padding, the gap between children and the
        // base for the info button's end padding, so changing it moves all three.
        val horizontalMargin = GalroTroTheme.dimensions.contentHorizontalMargin

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = horizontalMargin),
            horizontalArrangement = Arrangement.spacedBy(horizontalMargin),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Uses the pattern "MMM d", and only delivery rows apply it to their inHandDate.
            val inHandDateFormatter by dateFormatter(pattern = "MMM d")
            // Starts false and is changed only by the image callbacks below; remembered so the
            // value survives recomposition of the row.
            var isLoadingImage by remember { mutableStateOf(false) }

            // Return-policy rows get a null URL, so only the placeholder drawable can show for
            // them, while delivery rows get no placeholder.
            val thumbnailUrl = (props as? ListingDetailImportantInfoRowProps.Displayed.DeliveryInfo)?.iconUrl
            val placeholderIconResId = when (props) {
                is ListingDetailImportantInfoRowProps.Displayed.ReturnPolicy -> R.drawable.sg_ic_ticket
                else -> null
            }
            // Shared by the image and the info icon, and used in the touch-target offset
            // arithmetic of the info button.
            val iconWidth = 24.dp
            SgImage(
                modifier = Modifier
                    .size(iconWidth)
                    .listingDetailShimmer(isLoadingImage),
                url = thumbnailUrl,
                placeholder = placeholderIconResId?.let { painterResource(placeholderIconResId) },
                contentDescription = null,
                contentScale = ContentScale.Fit,
                onLoading = remember {
                    { _: State.Loading -> isLoadingImage = true }
                },
                onError = remember {
                    { _: State.Error -> isLoadingImage = false }
                },
                onSuccess = remember {
                    { _: State.Success -> isLoadingImage = false }
                },
            )

            DesignSystemText(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = GalroTroTheme.dimensions.contentVerticalSpacingSmall),
                text = buildDesignSystemAnnotatedText(typestyle = DesignSystemTypography.Style.Text2) {
                    normal {
                        // A null inHandDate turns the token into an empty string, so "Get it by
                        // {in_hand_date}" becomes "Get it by ".
                        when (props) {
                            is ListingDetailImportantInfoRowProps.Displayed.DeliveryInfo -> props.primaryLabel.replace(
                                "{in_hand_date}",
                                props.inHandDate?.let(inHandDateFormatter) ?: "",
                            )

                            is ListingDetailImportantInfoRowProps.Displayed.ReturnPolicy -> props.primaryLabel
                        }
                    }
                    // The secondary label gets the same token substitution, then blank results are
                    // dropped, so the two-space separator and tertiary-coloured text appear only
                    // when there is visible text; a delivery label of just "{in_hand_date}" with
                    // no date is left out entirely.
                    props.secondaryLabel?.let { secondaryLabel ->
                        when (props) {
                            is ListingDetailImportantInfoRowProps.Displayed.DeliveryInfo -> secondaryLabel.replace(
                                "{in_hand_date}",
                                props.inHandDate?.let(inHandDateFormatter) ?: "",
                            )

                            is ListingDetailImportantInfoRowProps.Displayed.ReturnPolicy -> secondaryLabel
                        }
                    }?.takeIf { it.isNotBlank() }?.let { secondaryText ->
                        normal { "  " }
                        color(DesignSystemTheme.colors.textTertiary) { secondaryText }
                    }
                },
            )

            // The row has no end padding of its own, so when this button is hidden the text runs
            // to the row's end edge.
            if (props.showMoreInfoIcon) {
                val viewConfiguration = LocalViewConfiguration.current
                // With the common 48dp minimum touch target and a margin of 16dp, the end padding
                // is 16 - (48 - 24) / 2 = 4dp, which leaves the 24dp icon 16dp from the edge.
                IconButton(
                    onClick = props.onMoreInfoClicked,
                    // Offsets the button's touch target so the icon lines up with the content margin
                    modifier = Modifier
                        .padding(end = horizontalMargin - ((viewConfiguration.minimumTouchTargetSize.width - iconWidth) / 2)),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_info_circle),
                        contentDescription = null,
                        modifier = Modifier.size(iconWidth),
                        tint = DesignSystemTheme.colors.iconTertiary,
                    )
                }
            }
        }
    }
}
