package com.galrotro.android.accountcredits.core.model

import com.galrotro.domain.common.model.ApiEnum

/**
 * Kind of an account credit transaction. The declaration order matters: the presentation reads the
 * entry at ordinal 6 as the credit that resets quarterly. Values the API sends that match no entry
 * decode as [UNKNOWN].
 */
public enum class AccountCreditTransactionType(override val apiValue: String) : ApiEnum<AccountCreditTransactionType> {
    PURCHASE("purchase"),
    REFUND("refund"),
    PROMOTION("promotion"),
    ADJUSTMENT("adjustment"),
    EXPIRATION("expiration"),
    REFERRAL("referral"),
    INCENTIVE_PROGRAM("incentive_program"),
    UNKNOWN("unknown"),
}
