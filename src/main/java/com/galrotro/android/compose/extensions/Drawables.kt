/*
 * Loads a drawable resource as an ImageBitmap at its intrinsic size and remembers it per context
 * and resource id.
 */
package com.galrotro.android.compose.extensions

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

@Composable
fun drawableImageBitmap(
    @DrawableRes drawableRes: Int,
): ImageBitmap {
    val context = LocalContext.current

    // Because context and drawableRes are the remember keys, changing either one rebuilds the
    // bitmap, while other recompositions reuse it.
    val imageBitmap = remember(context, drawableRes) {
        derivedStateOf {
            // The drawable is rendered into a bitmap at its intrinsic width and height, in pixels.
            ContextCompat.getDrawable(context, drawableRes)?.let {
                it.toBitmap(
                    width = it.intrinsicWidth,
                    height = it.intrinsicHeight,
                )
            }?.asImageBitmap()!!
        }
    }

    return imageBitmap.value
}
