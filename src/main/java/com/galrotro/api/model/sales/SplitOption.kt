/*
 * Describes one split option from JSON, with its display texts, type and whether it is
 * preselected, as a Parcelable.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

/**
 * The JSON key "default" maps to isDefault, which is a non-null Boolean with no default, so
 * constructor calls must pass it.
 */
@Parcelize
data class SplitOption(
    @SerializedName("annotation_text")
    @JvmField
    var annotationText: String?,

    @JvmField
    var type: String?,

    @JvmField
    var description: String?,

    @JvmField
    var label: String?,

    @SerializedName("short_description")
    @JvmField
    var shortDescription: String?,

    @SerializedName("default")
    @JvmField
    var isDefault: Boolean
) : Parcelable
