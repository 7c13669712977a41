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
 * Only BANK_ACCOUNT_CA yields CA. Non-bank types (SRO_ACCOUNT_CREDIT, PHONE, EMAIL, VENMO, UNKNOWN) fall back to US. Because
 * the when is exhaustive, a new entry will not compile until it is mapped here.
 */
public fun PayoutMethodFundingType.toPayoutBankSupportedCountry(): PayoutBankSupportedCountry {
    return when (this) {
        PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> PayoutBankSupportedCountry.US
        PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> PayoutBankSupportedCountry.US
        PayoutMethodFundingType.BANK_ACCOUNT_US -> PayoutBankSupportedCountry.US
        PayoutMethodFundingType.BANK_ACCOUNT_CA -> PayoutBankSupportedCountry.CA
        PayoutMethodFundingType.PHONE,
        PayoutMethodFundingType.EMAIL,
        PayoutMethodFundingType.VENMO -> PayoutBankSupportedCountry.US
        PayoutMethodFundingType.UNKNOWN -> PayoutBankSupportedCountry.US
    }
}
