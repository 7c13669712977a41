/*
 * Draws one tracked-event row: a rounded, cropped image, a title, date, price and location column
 * that takes the remaining width, and an optional heart toggle. All text, sizes and callbacks come
 * from TrackingEventCardProps. The heart is a classic Android view hosted through AndroidView. Its
 * factory creates the view, and its update block pushes the caller's tracked flag and callback
 * into it, so the toggle follows the props.
 */
package com.galrotro.android.ui.views.tracking.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import coil.compose.rememberAsyncImagePainter

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.ui.views.tracking.compose.props.TrackingEventCardProps

internal object TrackingEventCardComposables {
    @Composable
    fun TrackingEventCard(
        props: TrackingEventCardProps,
        modifier: Modifier = Modifier
    ) {
        // One remembered painter is passed as the placeholder, the error and the fallback image.
        // Loading, failed and missing images therefore all show the same pattern.
        val placeholderPainter = rememberAsyncImagePainter(R.drawable.discovery_empty_pattern)

        // The IntrinsicSize.Min height makes the row as tall as its tallest child's minimum
        // intrinsic height. When props.imageHeight is null, the image's fillMaxHeight then
        // stretches to match the text column instead of to an unbounded height.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(onClick = props.onClick)
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image
            SgImage(
                url = props.imageUrl,
                description = null,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                    .width(props.imageWidth)
                    .then(
                        props.imageHeight?.let { Modifier.height(it) }
                            ?: Modifier.fillMaxHeight()
                    )
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = placeholderPainter,
                error = placeholderPainter,
                fallback = placeholderPainter,
                contentScale = ContentScale.Crop,
            )

            // Info column
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                // Title and date each ellipsize on one line, so long text does not make the row
                // taller.
                DesignSystemText(
                    text = props.title,
                    style = DesignSystemTypography.Style.Text3Strong,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                DesignSystemText(
                    text = props.date,
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Tertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The price is measured first and keeps its full width, with no ellipsis. The
                // location then gets whatever width is left and ellipsizes within it.
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    val price = props.price
                    // With no price, the location starts at the column's left edge.
                    if (price != null) {
                        DesignSystemText(
                            text = price,
                            style = DesignSystemTypography.Style.Text4,
                            color = DesignSystemTypography.Color.Money,
                            maxLines = 1
                        )
                    }
                    DesignSystemText(
                        text = props.location,
                        style = DesignSystemTypography.Style.Text4,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // Heart button
            if (props.showTrackingHeart) {
                // Pinned to the top of the row, with a 10dp offset, rather than centered like the
                // other children. It has a 48dp square touch area.
                TrackingHeart(
                    tracked = props.isTracked,
                    onTrackChanged = props.onTrackChanged,
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(top = 10.dp)
                        .size(48.dp)
                )
            }
        }
    }

    /**
     * Bridges a Boolean to TrackingHeartView. The view is built once by the factory. Each time
     * update runs, it replaces the view's callback and sets TRACKED or UNTRACKED, so the view
     * shows the state the caller passes in, not one it keeps on its own.
     */
    @Composable
    fun TrackingHeart(
        tracked: Boolean,
        onTrackChanged: (Boolean) -> Unit,
        modifier: Modifier
    ) {
        AndroidView(
            factory = { context ->
                TrackingHeartView(context)
            },
            modifier = modifier,
            update = { view ->
                view.onTrackChanged = onTrackChanged
                view.setTrackedState(if (tracked) TrackingHeartView.TrackedState.TRACKED else TrackingHeartView.TrackedState.UNTRACKED)
            }
        )
    }
}
