/*
 * Draws loading placeholders for browse cards: one card skeleton made of an image block and two
 * text bars, and a row of two such skeletons with a shimmer effect. The shimmer modifier is on the
 * Row, so a single shimmer sweeps across both cards. ShimmerCardPlaceholder has no shimmer of its
 * own and shows static shapes when used outside a shimmering parent.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.valentinilk.shimmer.shimmer

@Composable
fun ShimmerCardPlaceholder(
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 4:3 ratio sets the height from the width, so a 162dp-wide card gets a 121.5dp image
        // block.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4f / 3f)
                .clip(DesignSystemTheme.shapes.card)
                .background(DesignSystemTheme.colors.backgroundSecondary),
        )

        DesignSystemSpacer(Spacing.Vertical.Small)

        Box(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .height(14.dp)
                .clip(DesignSystemTheme.shapes.card)
                .background(DesignSystemTheme.colors.backgroundSecondary),
        )

        DesignSystemSpacer(Spacing.Vertical.Small)

        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(12.dp)
                .clip(DesignSystemTheme.shapes.card)
                .background(DesignSystemTheme.colors.backgroundSecondary),
        )
    }
}

@Composable
internal fun ShimmerCarouselCards(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.shimmer(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Always two cards of 162dp with an 8dp gap, so the row is 332dp wide.
        repeat(2) {
            ShimmerCardPlaceholder(
                modifier = Modifier.width(162.dp),
            )
        }
    }
}
