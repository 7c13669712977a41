package com.galrotro.android.image

import coil.ImageLoader

/**
 * Gives Compose image loading access to the Coil loader behind an SgImageLoader; CoilSgImageLoader
 * implements it alongside SgImageLoader.
 */
interface CoilImageLoaderProvider {
    val coilImageLoader: ImageLoader
}
