/*
 * Shows one image as a tilted ticket laid over a darkened, slightly tilted copy of itself, giving
 * a stacked-ticket look. Both copies use the same painter from the image attributes and are made
 * square, given the inner-shadow modifier and clipped to the ticket shape. The two Boxes are
 * emitted straight into the caller's layout, so the caller's container decides whether they
 * overlap; when they do, the second (main) Box draws over the first.
 */
package com.galrotro.parties.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.compose.SgImageAttributes

@Composable
internal fun PartiesEnvelopeTicketImage(scope: AnimatedVisibilityScope, attributes: SgImageAttributes) {
    // Black at 10% alpha with Darken blending darkens the back copy slightly, so the front ticket
    // stands out; the 0.1 value is used only as that alpha.
    val borderActiveColor = Color.Black
    val borderWidthPercent = 0.1f
    val colorFilter = BlendModeColorFilter(
        color = borderActiveColor.copy(alpha = borderWidthPercent),
        blendMode = BlendMode.Darken
    )

    // Darkened copy drawn behind the main ticket
    Box(
        modifier = Modifier
            .rotate(1f)
            .padding(
                start = 8.dp
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Each Box builds its own shape instance for its clip.
        val shape = PartiesEnvelopeComposables.TicketShape()

        // The inner shadow is applied to the square first and the clip to the ticket shape comes
        // after it in the chain.
        Image(
            painter = attributes.painter,
            modifier = PartiesEnvelopeComposables.innerShadowModifier(
                Modifier.aspectRatio(1f)
            ).clip(shape),
            contentDescription = null,
            colorFilter = colorFilter
        )
    }

    // Main image
    Box(
        modifier = Modifier
            .rotate(-4f)
            .padding(
                end = 8.dp
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        val shape = PartiesEnvelopeComposables.TicketShape()

        Image(
            painter = attributes.painter,
            modifier = PartiesEnvelopeComposables.innerShadowModifier(
                Modifier.aspectRatio(1f)
            ).clip(shape),
            contentDescription = null,
        )
    }
}
