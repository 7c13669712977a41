/*
 * Models a price type selected in a cart response, keeping money as BigDecimal so decimal amounts
 * avoid binary floating-point rounding.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Only description and packageType are nullable; the remaining fields are non-null, and Parcelize
 * lets instances travel between Android components.
 */
@Parcelize
internal data class CartSelectedPriceTypeOut(
    val id: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("price_each")
    val priceEach: BigDecimal,
    @SerializedName("fees_each")
    val feesEach: BigDecimal,
    @SerializedName("is_default")
    val isDefault: Boolean,
    val description: String?,
    @SerializedName("package_type")
    val packageType: String?,
    val quantity: Int,
) : Parcelable
