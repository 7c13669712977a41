/*
 * Builds the header rows that sit above a vertical listings bottom sheet in Compose: a shimmering
 * loading row, an all-listings row with a count and sort control, a selected-section row with
 * optional image and a back action, and an empty-state row. Each variant renders through
 * HeaderContainer, which supplies the grabber, a 48dp row and a fading divider. Most variants take
 * a sheet-expansion fraction from 0 to 1 and cross-fade two pieces of content on it:
 * collapsed-state text fades out while an action row fades in. The caller supplies the fraction
 * and settled flag on every recomposition; nothing here stores sheet state.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetGrabber
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage
import com.galrotro.formatting.number.compose.noDecimalNumberFormatter
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.valentinilk.shimmer.shimmer

/**
 * Stateless holder of the header composables; any remembered state lives inside the individual
 * composables.
 */
object ComposeVerticalListHeader {

    @Composable
    fun HeaderLoading(isSheetSettled: Boolean) = HeaderContainer(isSheetSettled, 1f) {
        // The container row uses SpaceBetween, so the 84dp and 124dp placeholders land at opposite
        // ends of the row.
        repeat(2) { i ->
            LoadingPlaceholder(width = if (i == 0) 84.dp else 124.dp)
        }
    }

    /**
     * showGrabber, not isSheetSettled, decides whether the grabber appears; isSheetSettled only
     * gates when a new header text is shown.
     */
    @Composable
    fun HeaderAllListings(
        listingCount: Int,
        method: EventListingsList.ListingSortMethod,
        hasTicketTypeFilter: Boolean,
        isAvailableOnly: Boolean,
        isBoxOfficeOnly: Boolean,
        showGrabber: Boolean,
        expandedFraction: Float,
        isSheetSettled: Boolean,
        onSortClick: () -> Unit,
    ) {
        // The divider alpha is the inverse of the expansion, so at expandedFraction 0.25 it draws
        // at 0.75 and disappears at full expansion.
        HeaderContainer(showGrabber, 1f - expandedFraction) {
            // The delegated formatter yields a function that formats the count without decimals
            // for the plural string below.
            val formattedNumberOfListings by noDecimalNumberFormatter()
            // With a ticket type filter the count is dropped: not available-only gives the
            // available-tickets title, box-office-only gives box office, otherwise box office and
            // resale.
            val headerText = if (hasTicketTypeFilter) {
                stringResource(
                    id = when {
                        !isAvailableOnly -> R.string.available_tickets
                        isBoxOfficeOnly -> R.string.box_office
                        else -> R.string.box_office_and_resale
                    },
                )
            } else {
                pluralStringResource(
                    id = R.plurals.listings_title_listing_count,
                    count = listingCount,
                    formattedNumberOfListings(listingCount),
                )
            }

            // show the updated listing count only when sheet is settled
            var headerTextState by remember { mutableStateOf(headerText) }
            // Keyed on both inputs so a text change made while the sheet was moving is applied as
            // soon as the sheet settles; the remembered initial value is the first composition's
            // text.
            LaunchedEffect(headerText, isSheetSettled) {
                if (isSheetSettled) {
                    headerTextState = headerText
                }
            }

            // HeaderText and the sort row share this Box and overlap; HeaderText collapses to zero
            // size once the sheet expands, leaving the end-aligned sort row alone.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                HeaderText(headerTextState, expandedFraction)

                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .testTag("test_tag_listings_header_sort_by")
                        .graphicsLayer {
                            // Alpha is set in the graphics layer, so fading redraws without
                            // re-laying out the row.
                            alpha = expandedFraction
                        }
                        .clickable(
                            enabled = expandedFraction > 0,
                            onClick = onSortClick,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_sort_by),
                        contentDescription = null,
                    )
                    // The when is exhaustive over the three sort methods, so adding a method to
                    // ListingSortMethod requires a label here.
                    val label = when (method) {
                        EventListingsList.ListingSortMethod.PRICE -> stringResource(R.string.event_sort_by_price)
                        EventListingsList.ListingSortMethod.DEAL -> stringResource(R.string.event_sort_by_deal)
                        EventListingsList.ListingSortMethod.SCORE -> stringResource(R.string.event_sort_by_best_seats)
                    }
                    DesignSystemText(text = label, style = DesignSystemTypography.Style.Text2)
                }
            }
        }
    }

    /**
     * Cross-fades between header strings and hides itself at layout time, rather than through
     * alpha, once the sheet starts expanding.
     */
    @Composable
    fun HeaderText(
        text: String,
        expandedFraction: Float,
    ) {
        // The custom layout measures the animated content either at 0x0 or with the incoming
        // constraints, depending on expandedFraction.
        AnimatedContent(
            modifier = Modifier.layout { composable, constraints ->
                // Hidden text is measured at zero size so it takes no room in the row
                val visibility = (expandedFraction * 100f).toInt()
                // Visible only while the percentage truncates to 0 or 1: 0.015 gives 1 and is
                // shown, 0.02 gives 2 and is hidden, and -0.01 gives -1 and is hidden.
                val visible = !expandedFraction.isNaN() && visibility in 0..1
                if (!visible) {
                    // Fixed zero constraints force the child to 0x0, and it is still placed so the
                    // AnimatedContent stays in composition.
                    val placeable = composable.measure(Constraints.fixed(0, 0))
                    layout(0, 0) {
                        placeable.place(0, 0)
                    }
                } else {
                    val placeable = composable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
            },
            targetState = text,
            transitionSpec = {
                fadeIn(tween()) togetherWith fadeOut(tween())
            },
        ) { newText ->
            DesignSystemText(text = newText, style = DesignSystemTypography.Style.Heading7)
        }
    }

    /**
     * Shows an optional cropped image that fades out as the sheet expands, with the section header
     * bar drawn on top of it in the same Box.
     */
    @Composable
    fun SelectedSectionHeader(
        title: String,
        imageUrl: String?,
        isSheetSettled: Boolean,
        expandedFraction: Float,
        listings: OnCloseSelectedMarkerListings,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            if (imageUrl != null) {
                // Capped at 184dp tall and cropped to fill; the colour placeholder shows until the
                // image loads.
                SgImage(
                    modifier = Modifier
                        .alpha(1 - expandedFraction)
                        .fillMaxWidth()
                        .heightIn(max = 184.dp),
                    data = imageUrl,
                    contentScale = ContentScale.Crop,
                    placeholder = ColorPainter(colorResource(R.color.listing_card_map_background)),
                )
            }

            // True for any non-empty URL, which makes the bar below drop its divider.
            val isCollapsed = imageUrl.isNotNullOrEmpty()
            SelectedSectionHeaderBar(
                title = title,
                isSheetSettled = isSheetSettled,
                expandedFraction = expandedFraction,
                listings = listings,
                isCollapsed = isCollapsed,
            )
        }
    }

    /**
     * Title and back action swap by alpha on expandedFraction; the title fades out as the back row
     * fades in.
     */
    @Composable
    fun SelectedSectionHeaderBar(
        title: String,
        isSheetSettled: Boolean,
        expandedFraction: Float,
        listings: OnCloseSelectedMarkerListings,
        isCollapsed: Boolean,
    ) {
        // With isCollapsed the alpha is 0, and HeaderContainer skips the divider entirely;
        // otherwise it fades as 1 - expandedFraction.
        HeaderContainer(
            isSheetSettled = isSheetSettled,
            alpha = if (isCollapsed) 0f else 1f - expandedFraction,
        ) {
            // Weight 1 gives the title all width the back row leaves, so long titles ellipsize on
            // one line instead of pushing the back row off.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                AnimatedContent(
                    targetState = title,
                    transitionSpec = {
                        fadeIn(tween()) togetherWith fadeOut(tween())
                    },
                ) { newText ->
                    DesignSystemText(
                        modifier = Modifier.graphicsLayer {
                            // Fades the title out with expansion, for example at expandedFraction
                            // 0.6 it draws at 0.4.
                            alpha = 1 - expandedFraction
                        },
                        text = newText,
                        style = DesignSystemTypography.Style.Heading7,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            // Fades in with expansion; its clickable carries no enabled condition based on the
            // fraction.
            Row(
                modifier = Modifier
                    .graphicsLayer {
                        alpha = expandedFraction
                    }
                    .clickable {
                        // Delegates the navigation back to the full list to the supplied listings
                        // callbacks.
                        listings.onBackToAllListingsClick()
                    },
                horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painter = painterResource(R.drawable.ic_back_arrow_directions), contentDescription = null)
                DesignSystemText(text = stringResource(R.string.header_back_all_listings), style = DesignSystemTypography.Style.Text2)
            }
        }
    }

    /**
     * Shows a single Text2 line inside the standard container with a fully opaque divider.
     */
    @Composable
    fun HeaderEmptyState(text: String, isSheetSettled: Boolean) = HeaderContainer(isSheetSettled, 1f) {
        DesignSystemText(text = text, style = DesignSystemTypography.Style.Text2)
    }

    /**
     * Shared frame for every header: optional grabber, a full-width row of at least 48dp with 20dp
     * side padding, then a divider drawn at the given alpha.
     */
    @Composable
    fun HeaderContainer(
        isSheetSettled: Boolean,
        alpha: Float,
        content: @Composable RowScope.() -> Unit,
    ) {
        Column(
            modifier = Modifier.background(DesignSystemTheme.colors.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The grabber adds 6dp of top spacing and is centred horizontally.
            if (isSheetSettled) {
                BottomSheetGrabber(
                    Modifier
                        .padding(top = 6.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                )
            }
            // content runs in RowScope, which lets callers such as SelectedSectionHeaderBar use
            // weight.
            Row(
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                content()
            }
            // At alpha 0 or below the divider is not composed at all, so it takes no height rather
            // than drawing invisibly.
            if (alpha > 0) DesignSystemDivider(modifier = Modifier.graphicsLayer { this.alpha = alpha })
        }
    }

    /**
     * A 20dp-tall rounded grey bar with a shimmer modifier, used as a skeleton for header text
     * while loading.
     */
    @Composable
    fun LoadingPlaceholder(width: Dp) = Box(
        modifier = Modifier
            .size(width = width, height = 20.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(DesignSystemTheme.colors.palette.grayLight)
            .shimmer(),
    )
}
