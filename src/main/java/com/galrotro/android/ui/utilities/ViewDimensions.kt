/*
 * Width and height in pixels, as computed by ScalableViewDelegate.
 */
package com.galrotro.android.ui.utilities

data class ViewDimensions(
    val width: Int,
    val height: Int
)
