package com.galrotro.android.sdk.payout

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.isNotNullOrEmpty
import com.galrotro.domain.common.model.payouts.PayoutBusinessInfoRequest
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.payouts.PayoutMethodRequest
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelable holder for the payout form; only funding type, entity type and the tax flag are
 * required.
 */
@Parcelize
data class PayoutMethodRequestBuilder(
    val bank: Bank?,
    val ssn: ProtectedString?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val country: String?,
    val dateOfBirth: Date?,
    val phone: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val payoutMethodFundingType: PayoutMethodFundingType,
    val entityType: PayoutMethodEntityType,
    val businessInfo: PayoutBusinessInfoRequest?,
    val hasAssertedNotUsTaxable: Boolean
) : Parcelable {
    /**
     * Empty texts go out as null; the email is the one required text, so a missing one is sent
     * empty. The form has no Stripe terms field, so that flag is left out.
     */
    fun build(): PayoutMethodRequest = PayoutMethodRequest(
        phone = phone.orNullIfEmpty(),
        email = email.orEmpty(),
        firstName = firstName.orNullIfEmpty(),
        lastName = lastName.orNullIfEmpty(),
        dateOfBirth = dateOfBirth,
        address1 = address1.orNullIfEmpty(),
        address2 = address2.orNullIfEmpty(),
        state = state.orNullIfEmpty(),
        postalCode = postalCode.orNullIfEmpty(),
        city = city.orNullIfEmpty(),
        country = country.orNullIfEmpty(),
        routingNumber = bank?.routingNumber,
        accountNumber = bank?.accountNumber,
        payoutMethodFundingType = payoutMethodFundingType,
        ssn = ssn?.takeIf { it.isNotNullOrEmpty() },
        acceptsStripeToS = null,
        entityType = entityType,
        businessInfo = businessInfo,
        hasAssertedNotUsTaxable = hasAssertedNotUsTaxable,
    )

    companion object {
        /**
         * Turns both null and "" into null, but keeps whitespace: " " stays " ".
         */
        @JvmStatic
        fun String?.orNullIfEmpty(): String? = if (this.isNullOrEmpty()) null else this
    }
}
