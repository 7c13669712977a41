/*
 * Parcelable acknowledgement read by Gson; current_value fills isAcknowledged, and the flags and
 * rich text stay private, while id, category, slug and type are public.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CartAcknowledgementOut(
    val id: Int,
    val category: CartAcknowledgementCategory,
    @SerializedName("current_value") private val isAcknowledged: Boolean,
    @SerializedName("is_required") private val isRequired: Boolean,
    val slug: String,
    val type: CartAcknowledgementType,
    @SerializedName("rich_text") private val richText: String,
) : Parcelable
