/*
 * Holds one promo code read from JSON by Gson and passed between Android components as a
 * Parcelable. Snake_case JSON keys map to fields through SerializedName, and expiration is parsed
 * by a UTC ISO-8601 date adapter.
 */
package com.galrotro.api.model.promocodes

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import java.math.BigDecimal
import java.util.Date
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoCode(
  @JvmField
  var id: String,

  @JvmField
  var label: String,

  @JvmField
  var description: String?,

  @JvmField
  var status: String?,

  @SerializedName("discount_type")
  @JvmField
  var discountType: DiscountType?,

  @JvmField
  var discount: BigDecimal?,

  @JsonAdapter(UtcIso8601DateTypeAdapter::class)
  @JvmField
  var expiration: Date?,

  @SerializedName("usable_in_this_context")
  @JvmField
  var usableInThisContext: Boolean
) : Parcelable {

  companion object {
    const val NONE = ""

    /**
     * Each constant carries its JSON text twice: the SerializedName annotation is what Gson
     * matches when parsing, while serializedName exposes the same string to Kotlin code.
     */
    enum class DiscountType(@JvmField val serializedName: String) {
      @SerializedName("dollar")
      DOLLAR("dollar"),

      @SerializedName("percent")
      PERCENT("percent");
    }
  }
}
