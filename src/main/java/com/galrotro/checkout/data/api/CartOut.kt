/*
 * Holds one cart as parsed from JSON by Gson and passed between Android components as a
 * Parcelable. It carries the cart id, an optional expiry time and user, listings, discounts and
 * add-ons, coupons, payment items, acknowledgements, display line items, problems and currency.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from these constructor properties, so each property type must
 * be one Parcelize can write. SerializedName maps snake_case JSON keys; the other properties use
 * their own names as keys under Gson's default naming. JvmField exposes public properties to Java
 * as plain fields without getters.
 */
@Parcelize internal data class CartOut (
	@Suppress("unused") @JvmField val meta: Meta,
	@JvmField val id: String,
	@SerializedName("expires_at") private val expiresAt: Date?,
	@JvmField val user: CartUser?,
	@JvmField val listings: List<CartListingOut>,
	@SerializedName("available_discounts") private val availableDiscounts: List<CartDiscountOut>,
	@JvmField val discounts: List<CartDiscountOut>,
	@SerializedName("available_sgo_add_ons") private val availableSgoAddOns: List<CartSgoAddOnOut>,
	@SerializedName("sgo_add_ons") private val sgoAddOns: List<CartSgoAddOnOut>,
	@SerializedName("sgo_coupons") private val sgoCoupons: List<CartSgoCouponOut>,
	@SerializedName("payment_items") private val paymentItems: List<CartPaymentItemOut>,
	@SerializedName("acknowledgements") private val acknowledgements: List<CartAcknowledgementOut>,
	@SerializedName("display_line_items") private val displayLineItems: List<CartDisplayLineItem>,
	@Suppress("unused") @JvmField val problems: List<CartProblem>,
	@JvmField val currency: CurrencyOut,
) : Parcelable
