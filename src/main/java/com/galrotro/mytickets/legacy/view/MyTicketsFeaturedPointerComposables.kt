/*
 * Renders a featured ticket card: a full-width, clickable, shape-clipped box with an event image
 * drawn by a classic ImageView and text labels laid over its bottom-left corner.
 * MyTicketsFeaturedPointer builds the card and hands the same props to Labels. Labels reads only
 * the text fields and flags, while the image comes from props.data. Clicks go through the wrapper
 * returned by rememberDebouncedClick before they reach the caller's onClick.
 */
package com.galrotro.mytickets.legacy.view

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.galrotro.android.dayofevent.ui.view.shared.compose.EventCancellationBadgeComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.LocalSgImageLoader
import com.galrotro.android.ui.utilities.loadBlankSafe

internal object MyTicketsFeaturedPointerComposables {
    @Composable
    fun MyTicketsFeaturedPointer(
        props: MyTicketsFeaturedPointerProps,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The clickable modifier below calls this wrapper, not onClick directly.
        val debouncedClick = rememberDebouncedClick(onClick)
        // This loader can be null; the update block then skips loading, and the ImageView stays
        // empty.
        val imageLoader = LocalSgImageLoader.current

        // Clip comes before clickable, so the bounded ripple stays inside the card shape.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(DesignSystemTheme.shapes.card)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = debouncedClick,
                )
        ) {
            // The update block runs again whenever recomposition brings new props, so a changed
            // event image (the flattened layered image) is loaded into the same ImageView.
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        // FIT_XY stretches the bitmap to the view's bounds and ignores the
                        // bitmap's own proportions. The aspectRatio(0.953f) below sets the view's
                        // shape as width over height. For example, 400 px of width gives a height
                        // of about 420 px.
                        scaleType = ImageView.ScaleType.FIT_XY
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.953f),
                update = { imageView ->
                    imageLoader?.let {
                        // If displayInfo, layoutStyles or layeredImage is missing, the chain
                        // yields null, and that null is passed to loadBlankSafe as is.
                        imageView.loadBlankSafe(it, props.data.displayInfo?.layoutStyles?.layeredImage?.flattenedImage)
                    }
                }
            )

            // Labels is declared after the AndroidView in the Box, so it draws on top of the
            // image. It is anchored bottom-left with 24dp side insets and a 30dp bottom inset.
            Labels(
                props = props,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 24.dp, end = 24.dp, bottom = 30.dp),
            )
        }
    }

    @Composable
    internal fun Labels(
        props: MyTicketsFeaturedPointerProps,
        modifier: Modifier = Modifier,
    ) {
        // Each branch below assigns both values exactly once. When allLabelsOpaque is false,
        // date/time draws at 70% and info at 50% opacity. The two title lines are never faded.
        val dateTimeAlpha: Float
        val infoAlpha: Float
        if (props.allLabelsOpaque) {
            dateTimeAlpha = 1f
            infoAlpha = 1f
        } else {
            dateTimeAlpha = .7f
            infoAlpha = .5f
        }

        Column(modifier = modifier.fillMaxWidth()) {
            if (props.showCancellationBadge) {
                // When shown, the badge sits above the titles with an 8dp gap.
                EventCancellationBadgeComposables.EventCancellationBadge(size = EventCancellationBadgeComposables.BadgeSize.Featured, modifier = Modifier.padding(bottom = 8.dp))
            }

            // Each label is skipped entirely when it is null or empty, so its padding disappears
            // too. For example, with no dateTimeText, infoText sits 16dp below the last title.
            if (!props.primaryTitleText.isNullOrEmpty()) {
                DesignSystemText(
                    text = props.primaryTitleText,
                    style = DesignSystemTypography.Style.Heading3,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            if (!props.secondaryTitleText.isNullOrEmpty()) {
                DesignSystemText(
                    text = props.secondaryTitleText,
                    style = DesignSystemTypography.Style.Heading3,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            if (!props.dateTimeText.isNullOrEmpty()) {
                DesignSystemText(
                    text = props.dateTimeText,
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .alpha(dateTimeAlpha)
                )
            }

            // Alpha changes only how the text is drawn, not the layout, so the 16dp top gap stays
            // the same at any opacity.
            if (!props.infoText.isNullOrEmpty()) {
                DesignSystemText(
                    text = props.infoText,
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .alpha(infoAlpha)
                )
            }
        }
    }
}
