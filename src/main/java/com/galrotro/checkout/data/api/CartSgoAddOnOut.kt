/*
 * Describes an add-on in a cart response, mapping snake_case JSON keys onto properties through
 * SerializedName.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keeps its own id separate from addOnId and eventId; price nests CartItemPriceOut, which must
 * itself be parcelable for Parcelize to build this class.
 */
@Parcelize
internal data class CartSgoAddOnOut(
    val id: String,
    val quantity: Int,
    @SerializedName("add_on_id")
    val addOnId: String,
    @SerializedName("event_id")
    val eventId: String,
    val title: String,
    val description: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("valid_splits")
    val validSplits: List<Int>,
    val price: CartItemPriceOut,
) : Parcelable
