/*
 * Holds a fixed list of four panorama sizes, from 5200x2600 up to 7200x3600, and in each one the
 * width is exactly twice the height.
 */
package com.galrotro.android.panorama.core.sizer

internal object PanoramaImageSizer {

    // Sizes a panorama image can be requested at.
    @JvmField
    val DETENTS: List<PanoramaImageSize> = listOf(
        PanoramaImageSize(
            width = 5200,
            height = 2600,
        ),
        PanoramaImageSize(
            width = 6200,
            height = 3100,
        ),
        PanoramaImageSize(
            width = 6700,
            height = 3350,
        ),
        PanoramaImageSize(
            width = 7200,
            height = 3600,
        ),
    )
}
