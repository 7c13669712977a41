/*
 * Fills the available space with a blurred, cropped remote image followed by a solid
 * backgroundColor layer. Both are emitted as siblings into the caller's layout rather than wrapped
 * in a container of their own. In a stacking parent such as a Box the color layer draws over the
 * image, so a translucent color tints it and an opaque one hides it.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.galrotro.android.R
import com.galrotro.android.image.compose.SgImage

@Composable
internal fun BlurredEventBackgroundImage(
    imageUrl: String,
    blurRadius: Dp,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Looked up on each composition and handed to SgImage as its placeholder painter.
    val bottomBlurredBackdropImageDrawable =
        AppCompatResources.getDrawable(context, R.drawable.sg_empty_background)

    // Only the image receives the caller's modifier. The Rectangle edge treatment keeps the blur
    // inside the image bounds, and Crop scales the image to cover those bounds, trimming any
    // overflow.
    SgImage(
        url = imageUrl,
        contentDescription = null,
        modifier = modifier
            .fillMaxSize()
            .blur(
                radiusX = blurRadius,
                radiusY = blurRadius,
                edgeTreatment = BlurredEdgeTreatment.Rectangle,
            ),
        placeholder = rememberDrawablePainter(bottomBlurredBackdropImageDrawable),
        contentScale = ContentScale.Crop,
    )

    // This layer starts from a fresh Modifier, so the size and blur the caller passes do not
    // affect it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor, RectangleShape)
    )
}
