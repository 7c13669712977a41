/*
 * Builds the Compose header rows shown above a vertical list of listings, with one composable per
 * header state: a count-and-sort header, a selected-section header, an empty-state header and a
 * shimmering loading placeholder. Most headers are a Column holding a row at least 48dp tall,
 * followed by a 0.5dp Divider. The section header drops that divider when it has an image. The
 * functions keep no state of their own: callers pass every value in and receive taps through the
 * supplied callbacks. SelectedSectionHeader hands its title bar to a private helper, along with a
 * flag saying whether an image URL is present.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.valentinilk.shimmer.shimmer

internal object ComposeVerticalListHeader {

    /**
     * Shows a listing-count or filter label on the left and a sort button on the right. Tapping
     * the button only forwards to onChangeSortClicked, so the caller decides how the sort changes
     * and passes the new sortMethod back in. The opt-in is for AnimatedContent.
     */
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun HeaderAllListings(
        listingsSize: Int,
        sortMethod: HybridVerticalListingListView.ListingSortMethod,
        isSge: Boolean,
        isPrimaryFilterEnabled: Boolean,
        isPrimaryOnly: Boolean,
        onChangeSortClicked: () -> Unit,
    ) {
        Column {
            Row(
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .fillMaxWidth()
                    .padding(start = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The Context is read here because the plural count string is fetched straight
                // from its Resources rather than through stringResource.
                val context = LocalContext.current
                // When isSge is false the label is always the plural count. For example,
                // listingsSize 3 picks the plural form for 3 and also fills it in as the format
                // argument. The SGE branches ignore listingsSize and describe the active filter
                // instead. isPrimaryOnly is consulted only when the primary filter is enabled.
                val totalListingsCount = if (!isSge) {
                    context.resources.getQuantityString(
                        R.plurals.event_num_listings,
                        listingsSize,
                        listingsSize,
                    )
                } else if (!isPrimaryFilterEnabled) {
                    stringResource(R.string.event_showing_all_listings)
                } else if (isPrimaryOnly) {
                    stringResource(R.string.event_showing_primary_listings)
                } else {
                    stringResource(R.string.event_showing_primary_and_resale)
                }

                // AnimatedContent keys on the label string, so the header animates only when the
                // text changes, such as a count going from 3 to 4 or a switch of filter mode.
                AnimatedContent(targetState = totalListingsCount) { text ->
                    DesignSystemText(
                        text = text,
                        style = DesignSystemTypography.Style.Heading4,
                    )
                }

                // Every elevation is pinned to 0dp and text-button colors are used, so the sort
                // control renders flat, like a text link, rather than as a raised button.
                Button(
                    onClick = { onChangeSortClicked() },
                    modifier = Modifier.padding(horizontal = 8.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp,
                    ),
                    colors = ButtonDefaults.textButtonColors(),
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The icon has no content description because the sort-method text beside
                        // it already labels the button.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_sort),
                            contentDescription = null,
                        )

                        Spacer(modifier = Modifier.width(4.dp))

                        // The when covers each ListingSortMethod value with no else branch. Adding
                        // a new sort method to the enum therefore fails to compile here until a
                        // label is supplied.
                        DesignSystemText(
                            text = when (sortMethod) {
                                HybridVerticalListingListView.ListingSortMethod.SORT_BY_BEST_SEAT -> stringResource(id = R.string.sort_method_best_seat)
                                HybridVerticalListingListView.ListingSortMethod.SORT_BY_PRICE -> stringResource(id = R.string.sort_method_price)
                                HybridVerticalListingListView.ListingSortMethod.SORT_BY_DEAL_SCORE -> stringResource(id = R.string.sort_method_deal_score)
                            },
                            style = DesignSystemTypography.Style.Text2,
                        )
                    }
                }
            }
            Divider(thickness = 0.5.dp)
        }
    }

    // particular section tapped
    @Composable
    fun SelectedSectionHeader(
        sectionName: String,
        headerImage: String?,
        onCloseSelectedMarkerListings: HybridVerticalListingListView.OnCloseSelectedMarkerListings?,
    ) {
        // Box stacks its children at the top start, so the bar is drawn over the top of the image
        // rather than below it.
        Box() {
            // The image is drawn only for a non-null URL. It fills the width, is cropped to at
            // most 184dp tall, and shows a flat color placeholder while it loads.
            if (headerImage != null) {
                SgImage(
                    url = headerImage,
                    // TODO:: This should be a responsive layout since on bigger screens this takes up a lot of vertical space
                    // whereas we should limit the height based on screen size
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 184.dp),
                    placeholder = ColorPainter(color = colorResource(id = R.color.was17_statusbar)),
                    contentScale = ContentScale.Crop,
                )
            }

            // The bar is told whether an image exists through isNotNullOrEmpty, and uses that only
            // to decide whether to draw its bottom divider.
            SelectedSectionHeaderBar(
                sectionName,
                onCloseSelectedMarkerListings,
                headerImage.isNotNullOrEmpty(),
            )
        }
    }

    /**
     * Draws the section name on a row filled with the primary background color, with a 44dp
     * circular close button at the end. The opaque fill keeps the text readable where the row
     * overlays the header image.
     */
    @Composable
    private fun SelectedSectionHeaderBar(
        sectionName: String,
        onCloseSelectedMarkerListings: HybridVerticalListingListView.OnCloseSelectedMarkerListings?,
        hasHeaderImage: Boolean,
    ) {
        Column {
            Row(
                modifier = Modifier
                    .background(
                        color = DesignSystemTheme.colors.backgroundPrimary,
                    )
                    .heightIn(min = 48.dp)
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DesignSystemText(
                    text = sectionName,
                    style = DesignSystemTypography.Style.Heading4,
                )

                // The close callback is nullable and invoked with a safe call, so with no callback
                // the button is still shown but taps do nothing. Zero content padding lets the
                // icon sit centered inside the fixed 44dp circle.
                Button(
                    onClick = { onCloseSelectedMarkerListings?.invoke() },
                    modifier = Modifier.size(44.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp,
                    ),
                    shape = CircleShape,
                    colors = ButtonDefaults.textButtonColors(),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    // Unlike the sort icon, this icon is the button's only content, so it carries
                    // its own accessibility description.
                    Icon(
                        painter = painterResource(R.drawable.sg_ic_close_24dp),
                        contentDescription = stringResource(
                            id = R.string.accessibility_close_selected_marker,
                        ),
                    )
                }
            }
            // With a header image present, the divider is skipped, so the bar's row ends the
            // header on its own.
            if (!hasHeaderImage) {
                Divider(thickness = 0.5.dp)
            }
        }
    }

    /**
     * Shows caller-supplied text in the same 48dp heading row and divider as the other headers,
     * with no sort control.
     */
    @Composable
    fun HeaderEmptyState(
        text: String,
    ) {
        Column {
            Row(
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DesignSystemText(
                    text = text,
                    style = DesignSystemTypography.Style.Heading4,
                )
            }
            Divider(thickness = 0.5.dp)
        }
    }

    /**
     * Placeholder for HeaderAllListings while data loads. Two gray rounded boxes, 160dp and 100dp
     * wide, sit where the count label and sort button would be, each with a shimmer.
     */
    @Composable
    fun HeaderLoading() {
        Column {
            Row(
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // clip comes before background so the gray fill takes the 8dp rounded shape. In
                // the reverse order the fill would keep square corners.
                Box(
                    modifier = Modifier
                        .size(width = 160.dp, height = 20.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.Gray)
                        .shimmer(),
                )

                Box(
                    modifier = Modifier
                        .size(width = 100.dp, height = 20.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.Gray)
                        .shimmer(),
                )
            }
            Divider(thickness = 0.5.dp)
        }
    }
}
