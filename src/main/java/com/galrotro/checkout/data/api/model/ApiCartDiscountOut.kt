/*
 * Describes a discount as decoded from the cart API, including whether it can be used in the
 * current context and a reason when it cannot. SerialName maps the snake_case JSON keys, and
 * custom serializers handle id and expiration.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable

import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.date.LocalDateSerializer

import java.math.BigDecimal
import java.util.Date

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because discount is Contextual, the Json instance must register a BigDecimal serializer in its
 * module, or decoding this class throws.
 */
@Serializable
@Parcelize
data class ApiCartDiscountOut(

    @Serializable(StringAsNumberSerializer::class)
    val id: String,

    val label: String,

    val description: String,

    @Contextual
    val discount: BigDecimal,

    @SerialName("discount_type")
    val discountType: ApiCartDiscountType,

    @Serializable(LocalDateSerializer::class)
    val expiration: Date?,

    @SerialName("usable_in_this_context")
    val usableInThisContext: Boolean,

    @SerialName("description_why_not_usable")
    val descriptionWhyNotUsable: String?
) : Parcelable
