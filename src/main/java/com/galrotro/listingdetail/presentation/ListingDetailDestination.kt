/*
 * Models each listing detail destination as a closed set of variants with its own payload, made
 * both Parcelable and kotlinx-serializable so a destination can be put in an Android Bundle or
 * encoded by a serializer.
 */
package com.galrotro.listingdetail.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface ListingDetailDestination : Parcelable {
    @Serializable
    @Parcelize
    data object Detail : ListingDetailDestination

    @Serializable
    @Parcelize
    data class Spotlight(
        val initialImageUrl: String,
    ) : ListingDetailDestination

    /**
     * AssetGalleryScrollDestination must itself be serializable and parcelable, or this class
     * cannot be generated.
     */
    @Serializable
    @Parcelize
    data class AssetGallery(
        val scrollDestination: AssetGalleryScrollDestination,
    ) : ListingDetailDestination

    @Serializable
    @Parcelize
    data class FullscreenVideo(
        val videoUrl: String,
    ) : ListingDetailDestination

    @Serializable
    @Parcelize
    data class FullscreenPanorama(
        val imageUrl: String,
        val seatLocationText: String,
    ) : ListingDetailDestination
}
