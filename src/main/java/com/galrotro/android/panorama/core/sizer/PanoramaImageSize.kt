/*
 * Width and height pair stored as Short fields, with equality and hash computed over both values.
 */
package com.galrotro.android.panorama.core.sizer

class PanoramaImageSize(width: Int, height: Int) {

    @JvmField
    val width: Short = width.toShort()

    @JvmField
    val height: Short = height.toShort()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanoramaImageSize) return false
        return width == other.width && height == other.height
    }

    override fun hashCode(): Int = width.hashCode() * 31 + height.hashCode()

    override fun toString(): String = "PanoramaImageSize(width=$width, height=$height)"
}
