/*
 * Provides a Modifier that, when enabled, turns an element into a clipped, shimmering placeholder
 * block, and otherwise adds nothing.
 */
@file:JvmName("ListingDetailShimmerKt")

package com.galrotro.listingdetail.view

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.valentinilk.shimmer.shimmer

/**
 * Wrapped in composed so the theme color and shape can be read from the current composition.
 */
fun Modifier.listingDetailShimmer(shouldShimmer: Boolean): Modifier =
    composed {
        if (shouldShimmer) {
            val color = DesignSystemTheme.colors.iconTertiary
            this
                .clip(DesignSystemTheme.shapes.buttonSmall)
                .shimmer()
                .drawWithContent {
                    drawContent()
                    // Painting a solid rectangle after the content covers it in the tertiary icon
                    // color, so only the shimmering shape shows.
                    drawRect(color = color)
                }
        } else {
            // When shimmering is off, no modifier is added and the element draws as usual.
            Modifier
        }
    }
