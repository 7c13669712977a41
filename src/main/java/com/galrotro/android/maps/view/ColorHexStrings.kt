package com.galrotro.android.maps.view

import androidx.annotation.ColorInt

/**
 * Mapbox style expressions take colours as "#RRGGBB" strings; the alpha byte is dropped.
 */
fun colorIntToHexString(@ColorInt color: Int): String = String.format("#%06X", 0xFFFFFF and color)
