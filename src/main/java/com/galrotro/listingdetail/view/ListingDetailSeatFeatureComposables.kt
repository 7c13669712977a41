/*
 * Renders the seat-features section of a listing detail screen as Compose rows with an icon, a
 * title and an optional description. SeatFeaturesSection lists an optional accessibility row, then
 * an optional limited-view row, then as many seat features from the props as fit a four-row
 * collapsed budget. The remaining features sit in an animated block that opens and closes when
 * SeatFeaturesShowMoreToggle flips an isExpanded state. That state is remembered inside
 * SeatFeaturesSection and passed to the toggle as MutableState, so both read and write the same
 * value. The private previews at the end render SeatFeaturesLineItem with sample SeatFeature
 * lists.
 */
package com.galrotro.listingdetail.view

import androidx.annotation.DrawableRes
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
import androidx.compose.material.ripple.rememberRipple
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

import com.galrotro.android.api.listings.model.AdaInfo
import com.galrotro.android.api.listings.model.LimitedViewInfo
import com.galrotro.android.api.listings.model.SeatFeature
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeatureProps
import kotlinx.collections.immutable.persistentListOf

/**
 * Groups the section's composables in one object; it holds no state, so all expansion state lives
 * in the composition that calls SeatFeaturesSection.
 */
public object ListingDetailSeatFeatureComposables {

    /**
     * Draws a row for an entry built from local resources: a drawable icon and a caller-supplied
     * title. SeatFeaturesSection uses it for the accessibility and limited-view entries.
     */
    @Composable
    public fun LocalSeatFeatureRow(
        @DrawableRes iconRes: Int,
        title: String,
        description: String?,
        modifier: Modifier = Modifier,
    ) {
        // Top alignment keeps the icon level with the title's first line when the description
        // wraps to several lines.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalMargin),
        ) {
            // The icon has no content description, so screen readers announce only the title and
            // description texts.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
            )
            Column {
                DesignSystemText(
                    text = title,
                    style = DesignSystemTypography.Style.Text2,
                )
                // Only null is filtered here, so an empty or blank description still adds an empty
                // Text4 line; SeatFeatureRow applies the stricter isNotNullOrBlank check.
                if (description != null) {
                    DesignSystemText(
                        text = description,
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.Tertiary,
                    )
                }
            }
        }
    }

    /**
     * Draws one remote seat feature with the same layout as LocalSeatFeatureRow, but the icon is
     * fetched from feature.iconUrl by SgImage instead of loaded from resources.
     */
    @Composable
    public fun SeatFeatureRow(
        feature: SeatFeature,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalMargin),
        ) {
            // Starts as true so the 24dp icon slot shows the listingDetailShimmer effect until the
            // image request finishes.
            val isImageLoading = remember {
                mutableStateOf(true)
            }
            // Both the success and the error listener clear the loading flag, so a failed download
            // also ends the shimmer instead of leaving it running.
            SgImage(
                url = feature.iconUrl,
                modifier = Modifier
                    .size(24.dp)
                    .listingDetailShimmer(isImageLoading.value),
                successListener = {
                    isImageLoading.value = false
                },
                errorListener = {
                    isImageLoading.value = false
                },
            )
            Column {
                DesignSystemText(
                    text = feature.label,
                    style = DesignSystemTypography.Style.Text2,
                )

                // Copied into a local val so the isNotNullOrBlank check and the text argument use
                // the same read of feature.description.
                val descriptionText = feature.description
                if (descriptionText.isNotNullOrBlank()) {
                    DesignSystemText(
                        text = descriptionText,
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.Tertiary,
                    )
                }
            }
        }
    }

    /**
     * Lays out the section in three parts: an always-visible column, an animated column for the
     * overflow features, and either the toggle or a spacer at the bottom.
     */
    @Composable
    public fun SeatFeaturesSection(props: ListingDetailSeatFeaturesProps.Displayed) {
        val adaInfo: AdaInfo? = props.adaInfo
        // The collapsed view holds at most four rows in total, and an accessibility row takes one
        // of them, leaving 3 when adaInfo is present and 4 otherwise.
        val itemCount = 4 - (if (adaInfo != null) 1 else 0)
        val limitedViewInfo: LimitedViewInfo? = props.limitedViewInfo
        // A limited-view row takes another slot, so this value is 4, 3 or 2. Example: with both
        // infos and seven seat features, take(2) shows two features, drop(2) puts five in the
        // expandable part, and the toggle appears because 7 > 2.
        val withoutLimittedViewInfoItemCount = itemCount - (if (limitedViewInfo != null) 1 else 0)
        // Collapsed on first composition; remember keeps the choice across recompositions but
        // resets it when the section leaves the composition.
        val isExpanded = remember {
            mutableStateOf(false)
        }

        Column {
            // Top padding separates the section from the content above it; spacedBy gives equal
            // gaps between the header and every row.
            Column(
                modifier = Modifier
                    .padding(top = GalroTroTheme.dimensions.contentVerticalMargin)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(
                    GalroTroTheme.dimensions.contentVerticalSpacingStandard,
                ),
            ) {
                DesignSystemText(
                    modifier = Modifier.paddingHorizontalMargins(),
                    text = stringResource(R.string.listing_detail_section_seat_features_header),
                    style = DesignSystemTypography.Style.Text1Strong,
                )

                // if adaInfo exists, show it first
                if (adaInfo != null) {
                    // The title comes from a string resource, while the description is the model's
                    // adaDetails and may be null.
                    LocalSeatFeatureRow(
                        modifier = Modifier.paddingHorizontalMargins(),
                        iconRes = R.drawable.ic_accessibility,
                        title = stringResource(R.string.listing_detail_section_badge_ada),
                        description = adaInfo.adaDetails,
                    )
                }

                // if limitedViewInfo exists, show it second
                if (limitedViewInfo != null) {
                    // Uses the limited-view caption as the description; a null caption leaves a
                    // title-only row.
                    LocalSeatFeatureRow(
                        modifier = Modifier.paddingHorizontalMargins(),
                        iconRes = R.drawable.ic_visibility_off,
                        title = stringResource(R.string.limited_view),
                        description = limitedViewInfo.caption,
                    )
                }

                // then show as many other seat features as we can while respecting the item count restriction
                props.seatFeatures.take(withoutLimittedViewInfoItemCount).forEach { seatFeature ->
                    SeatFeatureRow(
                        seatFeature,
                        modifier = Modifier.paddingHorizontalMargins(),
                    )
                }
            }

            // The overflow column animates in and out when isExpanded changes; when collapsed it
            // takes no space.
            AnimatedVisibility(visible = isExpanded.value) {
                Column(
                    modifier = Modifier
                        .padding(top = GalroTroTheme.dimensions.contentVerticalSpacingStandard),
                    verticalArrangement = Arrangement.spacedBy(
                        GalroTroTheme.dimensions.contentVerticalSpacingStandard,
                    ),
                ) {
                    // drop uses the same count as take above, so together they split seatFeatures
                    // with each feature rendered exactly once; if the list has no more than that
                    // count, this column is empty.
                    props.seatFeatures.drop(withoutLimittedViewInfoItemCount).forEach { seatFeature ->
                        SeatFeatureRow(
                            seatFeature,
                            modifier = Modifier.paddingHorizontalMargins(),
                        )
                    }
                }
            }

            // The toggle appears only when some features are hidden. Example: one feature and no
            // infos gives 1 > 4 false, so no toggle is shown.
            if (props.seatFeatures.size > withoutLimittedViewInfoItemCount) {
                SeatFeaturesShowMoreToggle(isExpanded)
            } else {
                // Without a toggle, this spacer still gives the section bottom spacing.
                DesignSystemSpacer(Spacing.Vertical.Medium)
            }
        }
    }

    /**
     * Expects the MutableState owned by SeatFeaturesSection; a click inverts it, and the section
     * and the toggle recompose from the new value.
     */
    @Composable
    public fun SeatFeaturesShowMoreToggle(isExpanded: MutableState<Boolean>) {
        // The padding comes before clickable in the modifier chain, so the ripple and touch area
        // cover only the area inside the vertical padding, across the full width.
        Box(
            modifier = Modifier
                .padding(vertical = GalroTroTheme.dimensions.contentVerticalSpacingSmall)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    onClick = { isExpanded.value = !isExpanded.value },
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = GalroTroTheme.dimensions.contentVerticalSpacingSmall)
                    .paddingHorizontalMargins(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalMargin),
            ) {
                // One chevron drawable serves both states: it is rotated 270 degrees when
                // collapsed and 90 degrees when expanded.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_left),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(if (isExpanded.value) 90f else 270f),
                )

                // The label switches between the show-less and show-more strings from the same
                // isExpanded value that sets the rotation, so the text and icon stay in step.
                DesignSystemText(
                    text = stringResource(
                        if (isExpanded.value) {
                            R.string.listing_detail_section_seat_features_show_less
                        } else {
                            R.string.listing_detail_section_seat_features_show_more
                        },
                    ),
                    style = DesignSystemTypography.Style.Text2,
                )
            }
        }
    }
}

/**
 * Seven sample features, some with empty details, so the default preview has more than four rows
 * and needs the show-more toggle. The URLs are example.com placeholders.
 */
private val previewSeatFeatures = persistentListOf(
    SeatFeature(title = "Front Row", details = "Front row of section", "https://example.com/icon.png"),
    SeatFeature(title = "Wait Service", details = "", "https://example.com/icon.png"),
    SeatFeature(
        title = "Aisle",
        details = "Aisle only guaranteed when purchasing the entire set of seats shown on map",
        "https://example.com/icon.png",
    ),
    SeatFeature(title = "Padded seats", details = "", "https://example.com/icon.png"),
    SeatFeature(title = "Private entry", details = "", "https://example.com/icon.png"),
    SeatFeature(title = "Exclusive Dining", details = "Access to the CP Rankin Club menu which includes high end food options.", "https://example.com/icon.png"),
    SeatFeature(title = "$30 Loaded Value", details = "$30 loaded value to be able to spend on food and beverage.", "https://example.com/icon.png"),
)

/**
 * Previews the full sample list with a click handler for view details.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewSeatFeatures() {
    SgPreview(modifier = Modifier.background(color = Color.White, shape = RectangleShape)) {
        ListingDetailSeatFeaturesComposables.SeatFeaturesLineItem(
            props = ListingDetailSeatFeatureProps.Displayed(
                seatFeatures = previewSeatFeatures,
                onViewDetailsClick = {},
            ),
        )
    }
}

/**
 * Previews two features with onViewDetailsClick set to null, so the null case of that handler is
 * rendered.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewSeatFeaturesWithLimitedView() {
    SgPreview(modifier = Modifier.background(color = Color.White, shape = RectangleShape)) {
        ListingDetailSeatFeaturesComposables.SeatFeaturesLineItem(
            props = ListingDetailSeatFeatureProps.Displayed(
                seatFeatures = persistentListOf(
                    SeatFeature(title = "Front Row", details = "Front row of section", "https://example.com/icon.png"),
                    SeatFeature(title = "Limited view", details = "This seat may have some limited view", "https://example.com/icon.png"),
                ),
                onViewDetailsClick = null,
            ),
        )
    }
}

/**
 * Previews two features, one of them an accessibility entry passed as an ordinary SeatFeature.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewSeatFeaturesWithAda() {
    SgPreview(modifier = Modifier.background(color = Color.White, shape = RectangleShape)) {
        ListingDetailSeatFeaturesComposables.SeatFeaturesLineItem(
            props = ListingDetailSeatFeatureProps.Displayed(
                seatFeatures = persistentListOf(
                    SeatFeature(title = "Front Row", details = "Front row of section", "https://example.com/icon.png"),
                    SeatFeature(title = "Ada accessible", details = "This seat has been labeled by the team as accessible to patrons who require accessible seating.", "https://example.com/icon.png"),
                ),
                onViewDetailsClick = {},
            ),
        )
    }
}

/**
 * Previews a list that holds only limited-view and accessibility entries, both passed as
 * SeatFeature values.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewSeatFeaturesWithAdaAndLimitedView() {
    SgPreview(modifier = Modifier.background(color = Color.White, shape = RectangleShape)) {
        ListingDetailSeatFeaturesComposables.SeatFeaturesLineItem(
            props = ListingDetailSeatFeatureProps.Displayed(
                seatFeatures = persistentListOf(
                    SeatFeature(title = "Limited view", details = "This seat may have some limited view", "https://example.com/icon.png"),
                    SeatFeature(title = "Ada accessible", details = "This seat has been labeled by the team as accessible to patrons who require accessible seating.", "https://example.com/icon.png"),
                ),
                onViewDetailsClick = {},
            ),
        )
    }
}

/**
 * Previews a single feature, the smallest non-empty list.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewSeatFeaturesWithoutViewAll() {
    SgPreview(modifier = Modifier.background(color = Color.White, shape = RectangleShape)) {
        ListingDetailSeatFeaturesComposables.SeatFeaturesLineItem(
            props = ListingDetailSeatFeatureProps.Displayed(
                seatFeatures = persistentListOf(
                    SeatFeature(title = "Front Row", details = "Front row of section", "https://example.com/icon.png"),
                ),
                onViewDetailsClick = {},
            ),
        )
    }
}
