/*
 * Holds a layered-image ticket style whose snake_case JSON keys map through Gson annotations, and
 * exposes its image data as an Images value.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class EventTicketLayoutStyleLayeredImage(
    val colors: Colors,
    val layers: List<LayeredImage>,
    @SerializedName("flattened_image")
    val flattenedImage: String,
    @SerializedName("event_title_override")
    val eventTitleOverride: String?,
    @SerializedName("compact_image")
    val compactImage: String?,
    @SerializedName("all_labels_opaque")
    val allLabelsOpaque: Boolean?,
) : Parcelable {
    /**
     * A new Images is built on each read; eventTitleOverride and allLabelsOpaque are not carried
     * into it.
     */
    val images: Images
        get() = Images(
            layers = layers,
            flattenedImage = flattenedImage,
            compactImage = compactImage,
        )
}
