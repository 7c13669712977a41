/*
 * Represents the three outcomes of loading the panorama image; only Loaded carries a bitmap.
 */
package com.galrotro.android.panorama.view

import android.graphics.Bitmap

internal sealed class PanoramaLoadState {
    data object Loading : PanoramaLoadState()

    data class Loaded(val bitmap: Bitmap) : PanoramaLoadState()

    data object Error : PanoramaLoadState()
}
