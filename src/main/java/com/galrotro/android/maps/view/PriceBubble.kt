/*
 * Draws a text label on a black bubble with a 1dp shadow, outlined by PriceBubbleShape with 16dp
 * corners. The caller's modifier is applied first, and the shadow and background are chained after
 * it.
 */
package com.galrotro.android.maps.view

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
fun PriceBubble(
    modifier: Modifier,
    text: String
) {
    val shape = PriceBubbleShape(
        cornerSize = CornerSize(16.dp)
    )
    // The shadow uses clip = false, so the text is not clipped to the bubble outline. Shadow and
    // background share one shape, so both follow the pointer under the bubble.
    Box(
        modifier = modifier.then(
            Modifier
                .shadow(1.dp, shape, clip = false)
                .background(Color.Black, shape)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Bottom padding is 4dp larger than top because the shape gives its bottom 4dp to the
        // pointer. That keeps the text centred inside the rounded body.
        DesignSystemText(
            modifier = Modifier.padding(
                top = 4.dp,
                start = 12.dp,
                end = 12.dp,
                bottom = 8.dp,
            ),
            text = text,
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.PrimaryAlt
        )
    }
}
