/*
 * Defines the JSON body for a payout-method update and a builder that fills it from form data.
 * PartialData holds the values a caller gathers, with the birth date as a Date. Its buildRequest
 * adds the user id and fixed funding type, formats the date through ApiDateOfBirthMapper, and
 * returns a PayoutUpdateRequest whose SerializedName keys Gson writes as the field names. Routing
 * number and token are carried only when an account number is present.
 */
package com.galrotro.android.payoutverify.data

import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.ApiDateOfBirthMapper
import com.galrotro.domain.common.constraint.ProtectedString
import java.util.Date

data class PayoutUpdateRequest(
    @SerializedName("accepted_stripe_tos")
    val acceptedStripeTos: Boolean,
    @SerializedName("address1")
    val address1: String,
    @SerializedName("address2")
    val address2: String?,
    @SerializedName("bank_account_number")
    val bankAccountNumber: ProtectedString?,
    @SerializedName("bank_routing_number")
    val bankRoutingNumber: ProtectedString?,
    @SerializedName("city")
    val city: String,
    @SerializedName("date_of_birth")
    val dateOfBirth: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("funding_type")
    val fundingType: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("ssn")
    val ssn: ProtectedString,
    @SerializedName("state")
    val state: String,
    @SerializedName("user_id")
    private var userId: Int?,
    @SerializedName("zip")
    val postalCode: String,
    // Sent only when a bank account number is set
    @SerializedName("token")
    val token: String?,
) {
    data class PartialData(
        val acceptedStripeTos: Boolean,
        val address1: String,
        val address2: String?,
        val bankAccountNumber: ProtectedString?,
        val bankRoutingNumber: ProtectedString?,
        val city: String,
        val dateOfBirth: Date,
        val email: String,
        val firstName: String,
        val lastName: String,
        val ssn: ProtectedString,
        val state: String,
        val postalCode: String,
        val token: String?,
    ) {
        /**
         * Declared in the body rather than the constructor, so copy() and equals() ignore it and
         * every built request sends "bank".
         */
        val fundingType = "bank"

        /**
         * Nulls are normalised here: a missing address2 becomes an empty string, and the routing
         * number and token are passed only when bankAccountNumber is non-null. For example, a null
         * account number with a routing number set sends both routing number and token as null.
         */
        fun buildRequest(userId: Int): PayoutUpdateRequest {
            return PayoutUpdateRequest(
                acceptedStripeTos = acceptedStripeTos,
                address1 = address1,
                address2 = address2.orEmpty(),
                bankAccountNumber = bankAccountNumber,
                bankRoutingNumber = bankAccountNumber?.let { bankRoutingNumber },
                city = city,
                dateOfBirth = ApiDateOfBirthMapper.toApiString(dateOfBirth),
                email = email,
                firstName = firstName,
                fundingType = fundingType,
                lastName = lastName,
                ssn = ssn,
                state = state,
                userId = userId,
                postalCode = postalCode,
                token = bankAccountNumber?.let { token },
            )
        }
    }
}
