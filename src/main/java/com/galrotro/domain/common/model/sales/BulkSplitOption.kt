/*
 * Holds one split option for a bulk sale, decoded from snake_case JSON keys with
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type field is read by SplitOptionType's own serializer; isDefault becomes false when the
 * JSON lacks "default".
 */
@Parcelize
@Serializable
data class BulkSplitOption(
    @SerialName("annotation_text")
    var annotationText: String?,
    @SerialName("type")
    @Serializable(with = SplitOptionType.Companion.SplitOptionTypeSerializer::class)
    var type: SplitOptionType,
    @SerialName("description")
    var description: String?,
    @SerialName("label")
    var label: String?,
    @SerialName("short_description")
    var shortDescription: String?,
    @SerialName("default")
    var isDefault: Boolean = false,
) : Parcelable
