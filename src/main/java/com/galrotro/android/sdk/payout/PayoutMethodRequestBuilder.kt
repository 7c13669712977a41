package com.galrotro.android.sdk.payout

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.isNotNullOrEmpty
import com.galrotro.domain.common.model.payouts.PayoutBusinessInfoRequest
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.payouts.PayoutMethodRequest
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelable holder for the payout form; only funding type, entity type and the tax flag are
 * required.
 */
@Parcelize
data class PayoutMethodRequestBuilder(
    val bank: Bank?,
    var ssn: ProtectedString?,
    var address1: String?,
    var address2: String?,
    var city: String?,
    var state: String?,
    var postalCode: String?,
    var country: String?,
    var dateOfBirth: Date?,
    val phone: String?,
    var email: String?,
    var firstName: String?,
    var lastName: String?,
    val payoutMethodFundingType: PayoutMethodFundingType,
    val entityType: PayoutMethodEntityType,
    val businessInfo: PayoutBusinessInfoRequest?,
    val hasAssertedNotUsTaxable: Boolean
) : Parcelable {
    /**
     * An empty form for the info entry screen, filled in field by field: an individual whose
     * funding is not chosen yet.
     */
    constructor() : this(
        null, null, null, null, null, null, null, null, null, null, null, null, null,
        PayoutMethodFundingType.UNKNOWN, PayoutMethodEntityType.INDIVIDUAL, null, false
    )

    /**
     * Set from the Stripe terms checkbox of the info entry screen.
     */
    @IgnoredOnParcel
    var acceptsStripeToS: Boolean = false

    fun firstName(firstName: String?) = apply { this.firstName = firstName }

    fun lastName(lastName: String?) = apply { this.lastName = lastName }

    fun email(email: String?) = apply { this.email = email }

    fun dateOfBirth(dateOfBirth: Long?) = apply { this.dateOfBirth = dateOfBirth?.let { Date(it) } }

    fun address(
        address1: String?,
        address2: String?,
        city: String?,
        state: String?,
        postalCode: String?,
        country: String?,
    ) = apply {
        this.address1 = address1
        this.address2 = address2
        this.city = city
        this.state = state
        this.postalCode = postalCode
        this.country = country
    }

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
