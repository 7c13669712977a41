/*
 * Models marker sprite variants by a suffix string: Bare uses a fixed "bare", DealScore carries
 * its own suffix, and CustomImage takes its image's imageName.
 */
package com.galrotro.android.maps.core

sealed interface MarkerSprite {
    val suffix: String

    data object Bare : MarkerSprite {
        override val suffix = "bare"
    }

    data class DealScore(override val suffix: String) : MarkerSprite

    data class CustomImage(val image: CustomMarkerImage) : MarkerSprite {
        override val suffix = image.imageName
    }
}
