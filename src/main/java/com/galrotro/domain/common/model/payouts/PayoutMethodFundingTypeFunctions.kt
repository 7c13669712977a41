@file:JvmName("PayoutMethodFundingTypeKt")

package com.galrotro.domain.common.model.payouts

/**
 * SRO_ACCOUNT_CREDIT and UNKNOWN are not banks.
 */
public fun PayoutMethodFundingType.isBank(): Boolean {
    return this == PayoutMethodFundingType.BANK_ACCOUNT_LEGACY ||
        this == PayoutMethodFundingType.BANK_ACCOUNT_US ||
        this == PayoutMethodFundingType.BANK_ACCOUNT_CA
}

/**
 * Only BANK_ACCOUNT_CA yields CA. Non-bank SRO_ACCOUNT_CREDIT and UNKNOWN fall back to US. Because
 * the when is exhaustive, a new entry will not compile until it is mapped here.
 */
public fun PayoutMethodFundingType.toPayoutBankSupportedCountry(): PayoutBankSupportedCountry {
    return when (this) {
        PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> PayoutBankSupportedCountry.US
        PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> PayoutBankSupportedCountry.US
        PayoutMethodFundingType.BANK_ACCOUNT_US -> PayoutBankSupportedCountry.US
        PayoutMethodFundingType.BANK_ACCOUNT_CA -> PayoutBankSupportedCountry.CA
        PayoutMethodFundingType.UNKNOWN -> PayoutBankSupportedCountry.US
    }
}
