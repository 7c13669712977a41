/*
 * Builds a performer card from TrackingPerformerCardProps: a cropped remote image fills a rounded
 * box, a vertical gradient is laid over it, and the name and events text sit at the bottom-left. A
 * heart toggle can be added at the top-right. The heart is a classic Android view,
 * HeartDrawingView, embedded through AndroidView. Its checked state and listener are pushed in
 * from the props on each update, so the card keeps no state of its own and every value and
 * callback comes from the caller.
 */
package com.galrotro.android.ui.views.tracking.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.ui.views.tracking.compose.props.TrackingPerformerCardProps

object TrackingPerformerCardComposables {

    /**
     * The factory is remembered without keys, so one lambda instance is kept, and AndroidView uses
     * it to create the view. The update lambda is keyed on isTracked and onTrackChanged, so a new
     * lambda is built whenever either changes. AndroidView runs update after creating the view and
     * again when it recomposes, which keeps the view's checked state matching the caller's value.
     */
    @Composable
    fun TrackingHeart(isTracked: Boolean, onTrackChanged: (Boolean) -> Unit, modifier: Modifier) {
        val viewFactory = remember {
            { context: Context ->
                HeartDrawingView(context)
            }
        }

        val update = remember(isTracked, onTrackChanged) {
            { it: HeartDrawingView ->
                it.isChecked = isTracked
                // The listener is reassigned on every update, so a toggle reaches the latest
                // callback rather than the one captured when the view was first created.
                it.onCheckedChangeListener = onTrackChanged
            }
        }

        AndroidView(viewFactory, modifier, update = update)
    }

    @Composable
    fun TrackingPerformerCard(
        props: TrackingPerformerCardProps,
        modifier: Modifier = Modifier,
    ) {
        // One Coil painter for the local pattern drawable serves as placeholder, error and
        // fallback, so a loading, failed or null URL all show the same pattern.
        val placeholderImage = rememberAsyncImagePainter(model = R.drawable.discovery_empty_pattern)

        // aspectRatio derives the height from the available width, for example 200 dp wide gives
        // about 224 dp tall (200 / 0.8936). Because clip comes before clickable, the click
        // indication is drawn inside the rounded corners.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(0.89361703f)
                .clip(RoundedCornerShape(6.dp))
                .clickable(onClick = props.onClick),
            contentAlignment = Alignment.TopStart,
        ) {
            // The image and the gradient box share this modifier, so the overlay covers exactly
            // the image area.
            val imageModifier = Modifier.fillMaxSize()

            SgImage(
                url = props.imageUrl,
                description = null,
                modifier = imageModifier,
                placeholder = placeholderImage,
                error = placeholderImage,
                fallback = placeholderImage,
                contentScale = ContentScale.Crop,
            )

            // The gradient view
            Box(
                modifier = imageModifier.background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        1f to DesignSystemTheme.colors.palette.blackAlpha64,
                    ),
                ),
            )

            // On top of the brush
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 20.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // PrimaryAlt text is laid over the bottom of the gradient, where the overlay is
                // darkest (blackAlpha64), so the text stays readable on any image.
                DesignSystemText(
                    text = props.name,
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                )

                DesignSystemText(
                    text = props.eventsText,
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                )
            }

            // The heart is composed last, so it is drawn above the image, gradient and text in a
            // 48 dp area at the top-right. When showTrackingHeart is false, only the card's
            // onClick is present.
            if (props.showTrackingHeart) {
                TrackingHeart(
                    isTracked = props.isTracked,
                    onTrackChanged = props.onTrackChanged,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(48.dp),
                )
            }
        }
    }
}
