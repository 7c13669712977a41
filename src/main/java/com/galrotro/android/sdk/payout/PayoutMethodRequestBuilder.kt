package com.galrotro.android.sdk.payout

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.payouts.PayoutBusinessInfoRequest
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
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
    companion object {
        /**
         * Turns both null and "" into null, but keeps whitespace: " " stays " ".
         */
        @JvmStatic
        fun String?.orNullIfEmpty(): String? = if (this.isNullOrEmpty()) null else this
    }
}
