/*
 * Lists payout funding types with their API strings, and is decoded through
 * PayoutMethodFundingTypeSerializer instead of the default enum serializer.
 */
package com.galrotro.domain.common.model.payouts

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = PayoutMethodFundingTypeSerializer::class)
public enum class PayoutMethodFundingType(override val apiValue: String?) : NullableApiEnum<PayoutMethodFundingType> {
    BANK_ACCOUNT_LEGACY("bank"),
    SRO_ACCOUNT_CREDIT("sro_account_credit"),
    BANK_ACCOUNT_US("us_bank_account"),
    BANK_ACCOUNT_CA("ca_bank_account"),
    PHONE("phone"),
    EMAIL("email"),
    VENMO("venmo"),
    /**
     * UNKNOWN is the only entry whose apiValue is null.
     */
    UNKNOWN(null);

    public companion object {
    }
}
