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
