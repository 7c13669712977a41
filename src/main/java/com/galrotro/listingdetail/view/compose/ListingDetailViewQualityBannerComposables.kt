/*
 * Renders a one-row banner for a listing's view quality, choosing colours and a label from which
 * ViewQuality case is present. ViewQualityBanner maps the case to an alert style for the icon tint
 * and title colour, and to a separate typography colour that it passes to Description. It lays out
 * a tinted icon, the label and, only when the ViewQuality carries a caption, a one-line
 * Description that fills the rest of the row.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemAlertStyle
import com.galrotro.android.design.compose.component.unstable.toIconTintColor
import com.galrotro.android.design.compose.component.unstable.toTitleTextColor
import com.galrotro.domain.common.model.listings.ViewQuality
import com.galrotro.listingdetail.presentation.props.ListingDetailViewQualityBannerProps

internal object ListingDetailViewQualityBannerComposables {

    /**
     * Both the alert style and the label/colour pair are derived from the same viewQuality, so an
     * obstructed view gets Critical tint, title and caption colour, while a partial view gets Info
     * tint and a Secondary caption.
     */
    @Composable
    fun ViewQualityBanner(
        displayed: ListingDetailViewQualityBannerProps.Displayed,
        modifier: Modifier = Modifier,
    ) {
        val viewQuality = displayed.viewQuality

        // The when has no else branch, so these two cases cover every ViewQuality the compiler
        // accepts, and a new case stops compilation here and in the next when.
        val alertStyle = when (viewQuality) {
            is ViewQuality.Obstructed -> DesignSystemAlertStyle.Critical
            is ViewQuality.Partial -> DesignSystemAlertStyle.Info
        }

        // The pair is destructured into the label resource and the colour used only for the
        // caption, which can differ from the title colour set by alertStyle.
        val (labelStringRes, descriptionTextColor) = when (viewQuality) {
            is ViewQuality.Obstructed -> R.string.listing_label_obstructed_view to DesignSystemTypography.Color.Critical
            is ViewQuality.Partial -> R.string.listing_label_partial_view to DesignSystemTypography.Color.Secondary
        }

        // Merging descendants makes accessibility services read the label and caption as one node.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(12.dp)
                .semantics(mergeDescendants = true) { },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same drawable is used for both cases, so only the tint tells them apart. A null
            // description marks the icon as decorative. The padding comes after size, so it falls
            // inside the 16dp box.
            Icon(
                painter = painterResource(R.drawable.ic_obstructed_view_small),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(
                        end = DesignSystemTheme.dimensions.contentHorizontalSpacingSmall
                    ),
                tint = alertStyle.toIconTintColor()
            )

            // The viewQuality label
            DesignSystemText(
                text = stringResource(labelStringRes),
                style = DesignSystemTypography.Style.Text5Strong,
                color = alertStyle.toTitleTextColor()
            )

            // Optional Description
            viewQuality.caption?.let { Description(it, descriptionTextColor) }
        }
    }

    /**
     * Declared on RowScope so weight is available. weight(1f) gives the caption whatever width the
     * icon and label leave, and with maxLines 1 a long caption is cut with an ellipsis instead of
     * wrapping.
     */
    @Composable
    fun RowScope.Description(
        text: String,
        color: DesignSystemTypography.Color,
    ) {
        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Text5,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = DesignSystemTheme.dimensions.contentHorizontalSpacingSmall
                )
        )
    }
}
