/*
 * Turns an API string into the AccountCreditTransactionType whose apiValue matches it. Any value
 * that no entry declares falls back to UNKNOWN.
 */
package com.galrotro.android.accountcredits.core.model

import com.galrotro.domain.common.model.ApiEnumSerializer

public object AccountCreditTransactionTypeSerializer : ApiEnumSerializer<AccountCreditTransactionType>(
    { value: String ->
        AccountCreditTransactionType.entries.firstOrNull { it.apiValue == value } ?: AccountCreditTransactionType.UNKNOWN
    },
    AccountCreditTransactionType::class,
)
