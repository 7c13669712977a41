/*
 * Draws a price string inside a black bubble with rounded corners and a small downward arrow under
 * its centre, with a light shadow that follows the same outline.
 */
package com.galrotro.maps.mapbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
internal fun PriceBubble(
    modifier: Modifier = Modifier,
    price: String,
) {
    // The arrow sizes are dp values that PriceBubbleShape multiplies by density, and the 4 dp
    // arrow is drawn inside the bubble's measured height.
    val shape = PriceBubbleShape(
        cornerSize = CornerSize(16.dp),
        arrowWidth = 12f,
        arrowHeight = 4f,
    )

    Box(
        modifier = modifier
            .shadow(elevation = 1.dp, shape = shape, clip = false)
            .background(
                color = Color.Black,
                shape = shape,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Bottom padding exceeds top padding by 4 dp, matching the arrow height, so the text stays
        // centred in the body above the arrow.
        DesignSystemText(
            modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 8.dp),
            text = price,
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.PrimaryAlt,
        )
    }
}
