/*
 * Lays out avatars in a horizontal row where each face overlaps the one before it, with an
 * optional overflow slot after a capped number of faces. FacepileWithOverflow picks how many items
 * to show and passes them to Facepile, which renders each one through FaceItem. FaceItem clips
 * every face after the first with AvatarClippingShape. The row spacing and the shape's overlay
 * amount both use the same 0.3 and 1/12 fractions of size, so the carved gap lines up with the
 * neighbouring face only while those fractions match.
 */
package com.galrotro.android.design.compose.component.facepile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

@Composable
private fun getAvatarClippingShape(size: Dp): Shape {
    val density = LocalDensity.current
    // For a 48.dp face this gives a border of 4.dp, a radius of 24.dp and an overlay of -14.4.dp,
    // each converted to pixels with the current density.
    val transparentBorderWidthPx = with(density) { (size / 12f).toPx() }
    val circleRadiusPx = with(density) { (size / 2f).toPx() }
    val overlayAmountPx = with(density) { -(size * 0.3f).toPx() }
    return AvatarClippingShape(
        circleRadiusPx = circleRadiusPx,
        transparentBorderWidthPx = transparentBorderWidthPx,
        overlayAmountPx = overlayAmountPx,
    )
}

@Composable
private fun FaceItem(
    size: Dp,
    index: Int,
    content: @Composable (modifier: Modifier) -> Unit,
) {
    val avatarShape = getAvatarClippingShape(size)

    // The first face has nothing before it to overlap, so it stays a plain circle.
    val shape = if (index == 0) {
        CircleShape
    } else {
        avatarShape
    }

    // The clip comes before the size, and content receives this modifier, so the face is clipped
    // only if content applies it.
    val modifier = Modifier
        .clip(shape)
        .size(size)

    content(modifier)
}

@Composable
internal fun <T> Facepile(
    list: ImmutableList<T>,
    size: Dp,
    modifier: Modifier,
    itemContent: @Composable (T) -> Unit,
) {
    Row(
        modifier = modifier,
        // Negative spacing makes each face overlap the previous one.
        horizontalArrangement = Arrangement.spacedBy(
            space = 0.dp + (-(size * 0.3f)) + (size / 12f),
            alignment = Alignment.End,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        list.forEachIndexed { index, item ->
            FaceItem(
                size = size,
                index = index,
                content = { modifier ->
                    Box(modifier = modifier) {
                        itemContent(item)
                    }
                },
            )
        }
    }
}

@Composable
fun <T> FacepileWithOverflow(
    list: ImmutableList<T>,
    size: Dp,
    modifier: Modifier = Modifier,
    overflow: @Composable (numLeftOut: Int, modifier: Modifier) -> Unit,
    itemContent: @Composable (T) -> Unit,
) {
    Row(
        modifier = modifier.height(size),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        val numItems = list.size
        // Three faces fit without an overflow indicator; from four on, two are shown plus the overflow.
        val numDisplayed = when {
            numItems >= 4 -> 2
            numItems == 3 -> 3
            else -> numItems
        }
        val listToDisplay = list
            .take(numDisplayed)
            .toPersistentList()

        // Facepile gets a fresh Modifier, while the caller's modifier goes on the outer row, which
        // fixes the row's height to size.
        Facepile(
            list = listToDisplay,
            size = size,
            modifier = Modifier,
            itemContent = itemContent,
        )

        // With five items, two faces are shown and overflow receives 5 - 2 = 3. With three or
        // fewer items nothing is left out, so overflow is not called.
        if (numDisplayed < numItems) {
            val delta = numItems - numDisplayed
            // The overflow slot is centred vertically even though the row aligns its children to
            // the top.
            overflow(delta, Modifier.align(Alignment.CenterVertically))
        }
    }
}

internal fun Path.addCircle(
    center: Offset,
    radius: Float,
) {
    // The circle is added as an oval inscribed in the square that runs from center minus radius to
    // center plus radius on each axis.
    addOval(
        Rect(
            left = center.x - radius,
            top = center.y - radius,
            right = center.x + radius,
            bottom = center.y + radius,
        ),
    )
}
