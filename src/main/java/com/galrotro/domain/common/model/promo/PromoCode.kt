/*
 * Describes a promo code that is decoded with kotlinx.serialization and can be written to an
 * Android Parcel. SerialName maps the JSON snake_case keys to Kotlin fields. The discount amount
 * needs a contextual BigDecimal serializer supplied by the serializers module at runtime. The
 * expiration uses a UTC ISO 8601 date serializer.
 */
package com.galrotro.domain.common.model.promo

import android.os.Parcelable
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PromoCode(
    @JvmField
    val id: String,
    @JvmField
    val label: String,
    @JvmField
    val description: String?,
    @JvmField
    @SerialName("description_why_not_usable")
    val descriptionWhyNotUsable: String?,
    @JvmField
    val status: String?,
    @JvmField
    @SerialName("discount_type")
    val discountType: DiscountType?,
    @JvmField
    @Contextual
    val discount: BigDecimal?,
    @JvmField
    @Serializable(with = UtcIso8601DateSerializer::class)
    val expiration: Date?,
    @JvmField
    @SerialName("usable_in_this_context")
    val usableInThisContext: Boolean,
) : Parcelable {

    companion object {

        const val NONE = ""

        /**
         * Wire names of the discount types; serializedName repeats each SerialName value for
         * direct use in code.
         */
        @Serializable
        enum class DiscountType(@JvmField val serializedName: String) {
            @SerialName("dollar")
            DOLLAR("dollar"),

            @SerialName("percent")
            PERCENT("percent"),
        }
    }
}
