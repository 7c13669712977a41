/*
 * Holds the Parcelable request body describing a payout method: its owner, address, bank or Venmo
 * details and funding type. Gson writes each property under its JSON key, with @SerializedName
 * renaming properties to snake_case keys such as zip and bank_account_number. The date of birth is
 * serialized through DateOfBirthTypeAdapter rather than Gson's default Date format.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.DateOfBirthTypeAdapter
import com.galrotro.domain.common.constraint.ProtectedString
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The token is the only mutable property, so it can be set after the request is built. Bank
 * numbers and SSN are nullable ProtectedString values, and both Venmo fields default to null.
 */
@Parcelize
data class PayoutMethodRequest(
        val phone: String?,
        val email: String,
        @SerializedName("first_name") val firstName: String,
        @SerializedName("last_name") val lastName: String,
        @JsonAdapter(DateOfBirthTypeAdapter::class)
        @SerializedName("date_of_birth") val dateOfBirth: Date,
        val address1: String,
        val address2: String?,
        val state: String,
        @SerializedName("zip") val postalCode: String,
        val city: String,
        val country: String?,
        @SerializedName("bank_routing_number") val routingNumber: ProtectedString?,
        @SerializedName("bank_account_number") val accountNumber: ProtectedString?,
        var token: String? = null,
        @SerializedName("funding_type") val payoutMethodFundingType: PayoutMethodFundingType,
        val ssn: ProtectedString?,
        @SerializedName("accepted_stripe_tos") val acceptsStripeToS: Boolean?,
        /** The Venmo account of a Venmo payout method, by email or by phone. */
        @SerializedName("venmo_email") val venmoEmail: String? = null,
        @SerializedName("venmo_phone") val venmoPhone: String? = null
) : Parcelable
