/*
 * Renders the seat-info part of a listing detail screen from a
 * `ListingDetailSeatFeaturesProps.Displayed`. The section shows a header, an optional
 * accessibility row and the first few seat-feature rows, and keeps the rest inside an animated,
 * collapsible block. `SeatFeaturesSection` owns the `expanded` flag and passes that same
 * `MutableState` to `SeatFeaturesShowMoreToggle`, which flips it on tap. Flipping it recomposes
 * both the toggle's chevron and label and the section's `AnimatedVisibility`. Clicks on feature
 * rows go out through `onFeatureClick`, either as the whole feature or as a copy narrowed to one
 * tapped asset.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.ExpandableText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps
import kotlinx.collections.immutable.toPersistentList
import com.galrotro.listingdetail.view.listingDetailShimmer

/**
 * Collapsible seat-info list rendering the accessibility row and [SeatFeature] rows
 * (consumes [ListingDetailSeatFeaturesProps]).
 */
internal object ListingDetailSeatFeatureComposables {

    /**
     * Single accessibility row used inside `SeatFeaturesSection`.
     */
    @Composable
    fun LocalSeatFeatureRow(
        label: String,
        detail: String?,
        modifier: Modifier,
    ) {
        // The icon has a null content description, so screen readers skip it and only the label
        // and detail text describe the row.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_accessible_large),
                contentDescription = null,
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    space = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                DesignSystemText(
                    text = label,
                    style = DesignSystemTypography.Style.Text2Strong,
                )
                // Only a null detail hides the text; the detail is shown as plain text, not parsed
                // as markdown, and is clamped to three lines until expanded.
                if (detail != null) {
                    ExpandableText(
                        text = detail,
                        maxLines = 3,
                        color = DesignSystemTypography.Color.Secondary,
                        style = DesignSystemTypography.Style.Text4,
                    )
                }
            }
        }
    }

    /**
     * Single SeatFeature row: small icon + label + optional markdown description
     * + optional asset thumbnails.
     */
    @Composable
    fun SeatFeatureRow(
        feature: SeatFeature,
        modifier: Modifier,
        onFeatureClick: (SeatFeature) -> Unit,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Shimmer stays on the icon until the image finishes loading
            val isLoading = remember { mutableStateOf(true) }
            // Both success and error clear the loading flag, so the shimmer stops even when the
            // icon fails to load. The flag is remembered without a key, so it keeps its value for
            // this call site even if the URL changes.
            SgImage(
                url = feature.iconUrl,
                description = null,
                modifier = Modifier
                    .size(24.dp)
                    .listingDetailShimmer(isLoading.value),
                onSuccess = { isLoading.value = false },
                onError = { isLoading.value = false },
            )
            // The weight gives the text column all the row width left after the 24dp icon and the
            // 20dp gap, so long labels wrap instead of pushing past the edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(
                    space = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                DesignSystemText(
                    text = feature.label,
                    style = DesignSystemTypography.Style.Text2Strong,
                )
                val description = feature.description
                // A null, empty or whitespace-only description shows no description text; any
                // other value is parsed as markdown into annotated text in the Text4 style.
                if (!description.isNullOrBlank()) {
                    ExpandableText(
                        text = buildDesignSystemAnnotatedTextFromMarkdown(
                            markdown = description,
                            style = DesignSystemTypography.Style.Text4,
                        ),
                        maxLines = 3,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                }
                val assets = feature.assets
                // Thumbnails appear only for a non-null list with at least one asset; the list is
                // converted to a persistent list for `PerkAssetThumbnails`.
                if (assets != null && assets.isNotEmpty()) {
                    // Tapping one thumbnail sends a copy of the feature with the same key, label,
                    // description and icon but only the tapped asset. For example, tapping the
                    // second of three assets yields a one-asset feature. "View all" sends the
                    // original feature with every asset.
                    ListingDetailPerkBlockComposables.PerkAssetThumbnails(
                        assets = assets.toPersistentList(),
                        onAssetClick = { asset ->
                            onFeatureClick(
                                SeatFeature(
                                    key = feature.key,
                                    label = feature.label,
                                    description = feature.description,
                                    iconUrl = feature.iconUrl,
                                    assets = listOf(asset),
                                ),
                            )
                        },
                        onViewAllClick = {
                            onFeatureClick(feature)
                        },
                        modifier = Modifier.padding(top = 12.dp),
                    )
                }
            }
        }
    }

    /**
     * Collapsible seat-features section: header, optional accessibility row and the first
     * features, with the remaining features revealed by [SeatFeaturesShowMoreToggle].
     */
    @Composable
    fun SeatFeaturesSection(
        displayed: ListingDetailSeatFeaturesProps.Displayed,
        onFeatureClick: (SeatFeature) -> Unit,
    ) {
        val adaInfo = displayed.adaInfo
        val seatFeatures = displayed.seatFeatures
        // The accessibility row takes one of the four rows shown while collapsed
        val numCollapsed = 4 - listOfNotNull(adaInfo).size
        // The flag is remembered without keys, so it survives recomposition and resets to
        // collapsed only when the section leaves composition. It is shared with the toggle below.
        val expanded = remember { mutableStateOf(false) }

        // Two stacked columns: the first always holds the header and collapsed rows, and the
        // animated block under it appends the overflow rows in order.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .padding(top = DesignSystemTheme.dimensions.contentVerticalMargin)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(
                    space = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                DesignSystemText(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    text = stringResource(R.string.listing_detail_seat_info),
                    style = DesignSystemTypography.Style.Text1Strong,
                )

                if (adaInfo != null) {
                    LocalSeatFeatureRow(
                        label = stringResource(R.string.listing_detail_accessible),
                        detail = adaInfo.adaDetails,
                        modifier = Modifier.padding(horizontal = 20.dp),
                    )
                }

                // `take` returns fewer items when the list is shorter, so an empty or short list
                // shows only the rows that exist.
                seatFeatures.take(numCollapsed).forEach { feature ->
                    SeatFeatureRow(
                        feature = feature,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        onFeatureClick = onFeatureClick,
                    )
                }
            }

            // The overflow block is composed only while expanded is true or its exit animation is
            // still running.
            AnimatedVisibility(
                visible = expanded.value,
            ) {
                // The overflow block uses 2dp spacing rather than the standard spacing of the
                // first column. It uses `drop` with the same `numCollapsed`, so every feature
                // appears exactly once across the two columns.
                if (displayed.seatFeatures.size > numCollapsed) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        displayed.seatFeatures.drop(numCollapsed).forEach { feature ->
                            SeatFeatureRow(
                                feature = feature,
                                modifier = Modifier.padding(horizontal = 20.dp),
                                onFeatureClick = onFeatureClick,
                            )
                        }
                    }
                }
            }

            // The toggle appears only when some features were held back. For example, adaInfo plus
            // 3 features gives 3 > 3, false, so a spacer closes the section instead; adaInfo plus
            // 4 features shows the toggle.
            if (seatFeatures.size > numCollapsed) {
                SeatFeaturesShowMoreToggle(expanded = expanded)
            } else {
                DesignSystemSpacer(spacing = Spacing.Vertical.Medium)
            }
        }
    }

    /**
     * "Show more / less" toggle paired with [SeatFeaturesSection]: a full-width tappable
     * row with a chevron rotated 270° (collapsed) or 90° (expanded) and a `Text2` label.
     */
    @Composable
    fun SeatFeaturesShowMoreToggle(expanded: MutableState<Boolean>) {
        // The remembered interaction source keeps press and ripple state for the same Box across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = ripple()
        // The vertical padding comes before `clickable` in the chain, so the outer 8dp above and
        // below is not tappable. The ripple covers the full-width inner area, including the Row's
        // own padding.
        Box(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { expanded.value = !expanded.value },
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = 8.dp,
                ),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    // Left-pointing chevron: 90° points up, 270° points down
                    painter = painterResource(R.drawable.sg_ic_chevron_left),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(if (expanded.value) 90f else 270f),
                )
                // While collapsed the label reads "view all features"; while expanded it reads
                // "view less", matching the chevron rotation above.
                DesignSystemText(
                    text = if (expanded.value) {
                        stringResource(R.string.listing_detail_view_less)
                    } else {
                        stringResource(R.string.listing_detail_view_all_features)
                    },
                    style = DesignSystemTypography.Style.Text2,
                )
            }
        }
    }
}
