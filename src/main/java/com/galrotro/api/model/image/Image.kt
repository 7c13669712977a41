/*
 * Holds up to five image URLs, one per Android screen density bucket, and picks one for the
 * current device. The device's densityDpi is mapped to a DisplayDensity bucket, and imageForDevice
 * walks the buckets in a search order starting at that one. It returns the first URL that is set,
 * or null when none are. The class serializes with JSON keys of the form image_android@bucket and
 * is Parcelable for passing between Android components.
 */
package com.galrotro.api.model.image

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Representation of an image which provides different sources depending
 * on the display density of the display device.
 */
@Serializable
@Parcelize
data class Image(
    @SerialName("image_android@mdpi") val mdpi: String? = null,
    @SerialName("image_android@hdpi") val hdpi: String? = null,
    @SerialName("image_android@xhdpi") val xhdpi: String? = null,
    @SerialName("image_android@xxhdpi") val xxhdpi: String? = null,
    @SerialName("image_android@xxxhdpi") val xxxhdpi: String? = null,
) : Parcelable {

    /**
     * The enum runs from highest to lowest density, so counting down from the device's index tries
     * its own bucket and then the higher ones, and the second slice adds the lower ones. For an
     * HDPI device at index 4, the order is HDPI, XHDPI, XXHDPI, XXXHDPI, OTHER, then MDPI.
     */
    fun imageForDevice(context: Context): String? {
        val display = context.displayDensity
        return DisplayDensity
            .values()
            .let { list ->
                val size = list.size
                val startPosition = list.indexOf(display)
                // Try the device density and higher ones first, then fall back to lower ones
                list
                    .slice(startPosition downTo 0)
                    .plus(list.slice(startPosition + 1 until size))
            }
            .firstNotNullOfOrNull { density -> when (density) {
                DisplayDensity.MDPI -> mdpi
                DisplayDensity.HDPI -> hdpi
                DisplayDensity.XHDPI -> xhdpi
                DisplayDensity.XXHDPI -> xxhdpi
                DisplayDensity.XXXHDPI -> xxxhdpi
                // OTHER has no field of its own and reuses the xxxhdpi URL.
                DisplayDensity.OTHER -> xxxhdpi
            }}
    }

    /**
     * imageForDevice depends on this declaration order, treating a lower index as a higher
     * density.
     */
    @Serializable
    enum class DisplayDensity {
        OTHER,
        XXXHDPI,
        XXHDPI,
        XHDPI,
        HDPI,
        MDPI,
    }

    private val Context.displayDensity: DisplayDensity get() {
        val displayMetrics = this.resources.displayMetrics
        val dpi = displayMetrics.densityDpi
        // Each bound is inclusive, so 160 dpi counts as MDPI and 161 as HDPI, and a 420 dpi screen
        // lands in XXHDPI.
        return when {
            dpi <= 160 -> DisplayDensity.MDPI
            dpi <= 240 -> DisplayDensity.HDPI
            dpi <= 320 -> DisplayDensity.XHDPI
            dpi <= 480 -> DisplayDensity.XXHDPI
            dpi <= 640 -> DisplayDensity.XXXHDPI
            else -> DisplayDensity.OTHER
        }
    }
}
