/*
 * Renders one autocomplete search result as a row with a leading image, a title with an optional
 * description, and an optional tracking heart. SearchItemRow turns a SearchListItem.Result into
 * SearchItemProps and passes them to SearchItemImage. SearchItemImage loads a remote image through
 * SgImage, or falls back to DefaultSearchItemImage when the URL is null, empty or fails to load.
 * TrackButton takes only the tracking flag and its own callback, so row clicks and heart clicks
 * reach separate lambdas.
 */
package com.galrotro.android.search.view.autocomplete

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.search.core.model.SearchResultProps
import com.galrotro.android.search.presentation.SearchItemImageKind
import com.galrotro.android.utilities.datetime.EventDateFormatter

internal object SearchItemComposables {

    /**
     * Builds the props once per result and lays out image, text column and heart from left to
     * right. onClick fires for taps anywhere on the row, and onTrackClick fires only from the
     * heart.
     */
    @Composable
    internal fun SearchItemRow(
        result: SearchListItem.Result,
        onClick: () -> Unit,
        onTrackClick: () -> Unit,
        dateFormatter: EventDateFormatter.Impl
    ) {
        val searchResult = result.result
        val context = LocalContext.current

        // Display props are rebuilt only when the result changes
        val props = remember(result) {
            // Only result is a remember key, so a new context or dateFormatter alone does not
            // rebuild these props.
            SearchItemProps(
                title = searchResult.getTitle(context),
                description = searchResult.getDescription(context, dateFormatter)?.ifEmpty { null },
                imageUrl = searchResult.getImage(context),
                isCircleImage = result.isCircleImage,
                defaultImageResource = when (result.imageKind) {
                    SearchItemImageKind.EVENT -> R.drawable.ic_event_white_24dp
                    SearchItemImageKind.CATEGORY -> R.drawable.ic_view_list_white_24dp
                    SearchItemImageKind.PERFORMER -> R.drawable.sg_ic_person_white_24dp
                    SearchItemImageKind.VENUE -> R.drawable.ic_venue
                    SearchItemImageKind.ARTIST -> R.drawable.ic_my_performers
                    SearchItemImageKind.ANNOUNCED -> R.drawable.ic_just_announced
                    SearchItemImageKind.HOT -> R.drawable.ic_popular
                },
                defaultImagePadding = when (result.imageKind) {
                    SearchItemImageKind.EVENT, SearchItemImageKind.CATEGORY, SearchItemImageKind.PERFORMER, SearchItemImageKind.VENUE -> 12.dp
                    SearchItemImageKind.ARTIST, SearchItemImageKind.ANNOUNCED, SearchItemImageKind.HOT -> 6.dp
                },
                showDefaultImageBackground = result.showDefaultImageBackground,
                tintDefaultImage = result.tintDefaultImage,
                isTracking = result.isTracking,
                isTrackingEnabled = result.isTrackingEnabled,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SearchItemImage(props = props)

            // weight(1f) gives the text whatever width is left after the image and the optional
            // heart, so long titles end in an ellipsis instead of pushing the heart off screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 10.dp,
                        bottom = 10.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DesignSystemText(
                    text = props.title,
                    style = DesignSystemTypography.Style.Text3Strong,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // The second line exists only for a non-null, non-empty description, so
                // single-line rows keep their title without an empty gap.
                props.description?.let {
                    DesignSystemText(
                        text = it,
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.Secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            // The heart is omitted entirely when tracking is disabled, letting the text column
            // take its width. Its 48dp size gives a larger touch target than the 24dp icon it
            // draws.
            if (props.isTrackingEnabled) {
                TrackButton(
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(end = 4.dp)
                        .size(48.dp),
                    isTracking = props.isTracking,
                    onClick = onTrackClick
                )
            }
        }
    }

    /**
     * Draws a heart whose filled or outlined icon follows isTracking, with a tint that fades
     * between red and the primary icon color. The caller owns the tracking state and decides what
     * a click does.
     */
    @Composable
    fun TrackButton(isTracking: Boolean, onClick: () -> Unit, modifier: Modifier) {
        val targetTint = when {
            isTracking -> DesignSystemTheme.colors.palette.red
            else -> DesignSystemTheme.colors.iconPrimary
        }
        // The color animates toward the new target on each isTracking change, while the icon below
        // swaps at once.
        val animatedTint by animateColorAsState(
            targetValue = targetTint,
            label = "trackingHeartTint"
        )
        val iconRes = when {
            isTracking -> R.drawable.sg_ic_tracking_heart_center
            else -> R.drawable.sg_ic_tracking_heart_outline
        }

        Box(
            modifier = modifier.clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The content description is the same in both states, so it does not say whether the
            // item is tracked.
            Image(
                painter = painterResource(iconRes),
                contentDescription = stringResource(R.string.sg_tracking),
                colorFilter = ColorFilter.tint(animatedTint),
                modifier = Modifier.size(24.dp)
            )
        }
    }

    /**
     * Reserves a 48dp box with 16dp start and 4dp vertical padding outside it, so the slot takes
     * 64dp of width and 56dp of height whichever branch draws inside.
     */
    @Composable
    fun SearchItemImage(props: SearchItemProps) {
        return Box(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 4.dp,
                    bottom = 4.dp,
                )
                .size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            when {
                // A null or empty URL skips loading and goes straight to the fallback icon.
                props.imageUrl.isNullOrEmpty() -> DefaultSearchItemImage(props = props)

                else -> SgImage(
                    modifier = Modifier.fillMaxSize(),
                    url = props.imageUrl,
                    contentScale = ContentScale.Crop,
                    loading = {
                        val shape = when {
                            // The loading placeholder uses the same clip shape as the loaded
                            // image, so the outline does not change when the picture arrives.
                            props.isCircleImage -> CircleShape
                            else -> RoundedCornerShape(8.dp)
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(shape = shape)
                                .background(color = DesignSystemTheme.colors.backgroundSecondary)
                        )
                    },
                    error = {
                        DefaultSearchItemImage(props = props)
                    },
                    content = { state ->
                        val imageModifier = Modifier
                            .fillMaxSize()
                            .clip(
                                shape = when {
                                    // The loaded picture is clipped to a circle or an 8dp rounded
                                    // square, matching the placeholder.
                                    props.isCircleImage -> CircleShape
                                    else -> RoundedCornerShape(8.dp)
                                }
                            )

                        Image(
                            painter = state.painter,
                            contentDescription = null,
                            contentScale = state.contentScale,
                            modifier = imageModifier,
                        )
                    }
                )
            }
        }
    }

    /**
     * Draws the fallback drawable from props, optionally inside a circular background with a 1dp
     * border. The padding and tint chosen in SearchItemRow are applied here.
     */
    @Composable
    fun DefaultSearchItemImage(props: SearchItemProps) {
        val defaultImageModifier = Modifier
            .fillMaxSize()
            .then(
                if (props.showDefaultImageBackground) {
                    // Clip, background and border share one shape, so the fill stays inside the
                    // round outline.
                    val shape = CircleShape
                    Modifier
                        .clip(shape = shape)
                        .background(color = DesignSystemTheme.colors.backgroundSecondary)
                        .border(width = 1.dp, color = DesignSystemTheme.colors.borderPrimary, shape = shape)
                } else {
                    // The plain Modifier adds nothing, leaving the icon on a transparent
                    // background.
                    Modifier
                }
            )

        Box(
            modifier = defaultImageModifier,
            contentAlignment = Alignment.Center
        ) {

            Image(
                painter = painterResource(props.defaultImageResource),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(props.defaultImagePadding),
                colorFilter = when {
                    // Without tinting, the drawable keeps its own colors.
                    props.tintDefaultImage -> ColorFilter.tint(color = DesignSystemTheme.colors.iconPrimary)
                    else -> null
                }
            )
        }

    }
}
