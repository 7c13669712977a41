/*
 * Holds one split choice decoded from snake_case JSON keys and passed between Android components
 * as a Parcelable, with mutable nullable text fields.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isDefault has a fallback value, so a missing "default" key decodes as false.
 */
@Serializable
@Parcelize
data class SplitOption(
    @SerialName("annotation_text")
    @JvmField var annotationText: String?,
    @JvmField var type: String?,
    @JvmField var description: String?,
    @JvmField var label: String?,
    @SerialName("short_description")
    @JvmField var shortDescription: String?,
    @SerialName("default")
    @JvmField var isDefault: Boolean = false
) : Parcelable
