/*
 * Describes one acknowledgement with its category, type, flags, slug and rich text, and is
 * Parcelable so it can be passed through Android bundles.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class ApiCartAcknowledgementOut(
    @Serializable(StringAsNumberSerializer::class)
    val id: String,
    val category: ApiCartAcknowledgementCategory,
    @SerialName("current_value")
    val isAcknowledged: Boolean = false,
    @SerialName("is_required")
    val isRequired: Boolean = false,
    val slug: String,
    val type: ApiCartAcknowledgementType,
    @SerialName("rich_text")
    val richText: String,
) : Parcelable
