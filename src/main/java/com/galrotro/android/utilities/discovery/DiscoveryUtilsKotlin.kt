package com.galrotro.android.utilities.discovery

import android.content.Context

import arrow.syntax.function.curried

import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.performer.ChangingImageSize

/**
 * Curried: fix the size once, then apply it to each image; a null image yields null.
 */
val resolveImage = { size: ChangingImageSize, image: Image? -> size.getInitialImage(image) }.curried()

/**
 * No primary performer means no images, so the result is null.
 */
fun DiscoveryContentEvent.getImageForSize(context: Context, size: DiscoveryUtilsKotlin.Size): String? =
    DiscoveryUtilsKotlin.getSize(context, size).getInitialImage(data.primaryPerformer?.images)

fun DiscoveryContentPerformer.getImageForSize(context: Context, size: DiscoveryUtilsKotlin.Size): String? =
    DiscoveryUtilsKotlin.getSize(context, size).getInitialImage(data.images)

fun DiscoveryContentListPointer.getImageForSize(context: Context, size: DiscoveryUtilsKotlin.Size): String? =
    DiscoveryUtilsKotlin.getSize(context, size).getInitialImage(data.images)

/**
 * A null image gives null; otherwise picks a URL for the size's initial width and height.
 */
fun ChangingImageSize.getInitialImage(image: Image?) = image?.getBestPermissableSizeUrl(initialWidth, initialHeight)

object DiscoveryUtilsKotlin {

    /**
     * Where a discovery item is shown: in a horizontal rail, in a full-width vertical list, as a
     * featured card, or as a tall card in a horizontal rail.
     */
    enum class Size { HORIZONTAL, VERTICAL, VERTICAL_FEATURED, HORIZONTAL_TALL }

    /**
     * The image size for an item: a vertical item spans the screen width, a horizontal one half
     * of it; the height keeps a 16:9 ratio, and the size does not change.
     */
    @JvmStatic
    @JvmOverloads
    fun getSize(context: Context, size: Size = Size.VERTICAL): ChangingImageSize {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val width = when (size) {
            Size.VERTICAL, Size.VERTICAL_FEATURED -> screenWidth
            Size.HORIZONTAL, Size.HORIZONTAL_TALL -> screenWidth / 2
        }
        val height = width * 9 / 16
        return ChangingImageSize(width, height, width, height)
    }
}
