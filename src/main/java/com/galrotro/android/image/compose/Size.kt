package com.galrotro.android.image.compose

/**
 * An image size used to determine how to render an image. It can be the original size
 * or unspecified.
 */
sealed class Size {
    /**
     * Size is sealed, so a when over it needs only these two branches.
     */
    data object Unspecified : Size()
    data object Original : Size()
}
