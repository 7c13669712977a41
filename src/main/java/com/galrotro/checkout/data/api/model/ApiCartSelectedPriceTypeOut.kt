/*
 * Models a chosen cart price type decoded from JSON and made Parcelable so Android components can
 * pass it along.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * The BigDecimal amounts are Contextual, so the Json instance must register a BigDecimal
 * serializer or decoding fails.
 */
@Parcelize
@Serializable
internal data class ApiCartSelectedPriceTypeOut(
  val id: String,
  @SerialName("display_name")
  val displayName: String,
  @Contextual
  @SerialName("price_each")
  val priceEach: BigDecimal,
  @Contextual
  @SerialName("fees_each")
  val feesEach: BigDecimal,
  @SerialName("is_default")
  val isDefault: Boolean,
  val description: String?,
  @SerialName("package_type")
  val packageType: String?,
  val quantity: Int,
) : Parcelable
