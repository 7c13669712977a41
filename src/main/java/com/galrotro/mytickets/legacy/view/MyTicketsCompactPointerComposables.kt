/*
 * Draws a compact ticket card: a full-width, rounded, bordered and clickable box with an image
 * strip along its left edge and a column of text details filling the rest. MyTicketsCompactPointer
 * computes one image width and uses it both as the start padding of Details and as the width of an
 * overlaid ImageView, which keeps text and image from overlapping. Details reads the optional
 * fields of the props and skips each empty one. It hands the secondary title to SecondaryTitle,
 * which adds a coloured prefix span when a prefix is present.
 */
package com.galrotro.mytickets.legacy.view

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventCancellationBadgeComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.image.compose.LocalSgImageLoader
import com.galrotro.android.ui.utilities.loadBlankSafe

object MyTicketsCompactPointerComposables {

    @Composable
    fun MyTicketsCompactPointer(
        props: MyTicketsCompactPointerProps,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The caller's onClick reaches clickable only through the wrapper returned by
        // rememberDebouncedClick, never directly.
        val debouncedClick = rememberDebouncedClick(onClick)
        // The loader may be null; the update block then skips loading, and the ImageView stays
        // empty.
        val imageLoader = LocalSgImageLoader.current
        val shape = RoundedCornerShape(8.dp)
        // This width is also the start padding of Details, which adds its own 24dp. Text therefore
        // starts 16 + 24 = 40dp from the card edge when collapsed, and 104 + 24 = 128dp otherwise.
        val imageWidth = if (props.isImageCollapsed) 16.dp else 104.dp

        // clip comes first, so the background and the ripple are confined to the 8dp rounded
        // shape. That is why the background can use RectangleShape; the border redraws the same
        // rounded outline.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(shape)
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape,
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = debouncedClick,
                )
                .border(
                    width = 1.dp,
                    color = DesignSystemTheme.colors.divider,
                    shape = shape,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Details is drawn first and is what gives the card its height. The image box below is
            // drawn over it, and the start padding keeps the two apart.
            Details(
                props = props,
                modifier  = Modifier.padding(start = imageWidth)
            )

            // matchParentSize sizes this overlay to the card after Details is measured, so
            // fillMaxHeight stretches the strip to the full card height (at least 128dp) instead
            // of setting it.
            Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.TopStart) {
                // factory creates the ImageView once. update runs on first composition and again
                // whenever the props it reads change, resetting transitionName to props.id and
                // reloading props.boxyImage.
                AndroidView(
                    factory = { context ->
                        ImageView(context).apply {
                            // CENTER_CROP fills the strip fully and crops the image to the 16dp or
                            // 104dp width.
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                    },
                    modifier = Modifier
                        .width(imageWidth)
                        .fillMaxHeight()
                        .clipToBounds(),
                    update = { view ->
                        view.transitionName = props.id
                        imageLoader?.let { view.loadBlankSafe(it, props.boxyImage) }
                    }
                )
            }
        }
    }

    /**
     * Renders the secondary title as a single Heading4 line that is ellipsized when too long.
     */
    @Composable
    fun SecondaryTitle(
        title: MyTicketsCompactPointerProps.SecondaryTitle,
    ) {
        val color = DesignSystemTheme.colors.textSecondary
        DesignSystemText(
            text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Heading4) {
                // A null or empty prefix is left out together with its separating space. For
                // example, prefix "Sec 101" and text "Row B" render as "Sec 101 Row B", with only
                // "Sec 101" in the secondary text colour.
                if (!title.prefix.isNullOrEmpty()) {
                    append(DesignSystemSpan.Span.Color(title.prefix, color))
                    append(" ")
                }

                // The main text is always appended, even when the prefix is skipped.
                append(title.text)
            },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    @Composable
    internal fun Details(props: MyTicketsCompactPointerProps, modifier: Modifier = Modifier) {
        // The 128dp minimum height matches the card's minimum. Shorter content is centred
        // vertically within it.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = 128.dp)
                .padding(start = 24.dp, end = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            // The badge sits above the titles with a 4dp gap below it.
            if (props.showCancellationBadge) {
                EventCancellationBadgeComposables.EventCancellationBadge(
                    size = EventCancellationBadgeComposables.BadgeSize.Compact,
                    modifier = Modifier.padding(bottom = 4.dp),
                )
            }

            // A null or empty primary title is skipped entirely, with no spacer left in its place.
            if (!props.primaryTitleText.isNullOrEmpty()) {
                DesignSystemText(
                    text = props.primaryTitleText,
                    style = DesignSystemTypography.Style.Heading4,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Spacer returns Unit, so let yields a non-null value and the run branch fires only
            // when secondaryTitle is null. That gives a 10dp gap after a secondary title and 2dp
            // without one.
            props.secondaryTitle?.let { title ->
                SecondaryTitle(title = title)
                Spacer(modifier = Modifier.height(10.dp))
            } ?: run {
                Spacer(modifier = Modifier.height(2.dp))
            }

            if (!props.dateTimeText.isNullOrEmpty()) {
                DesignSystemText(
                    text = props.dateTimeText,
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The 24dp bottom spacer appears only with the date line; otherwise the bottom gap
                // comes from the minimum height alone.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

}
