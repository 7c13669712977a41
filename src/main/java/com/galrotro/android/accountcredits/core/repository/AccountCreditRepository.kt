package com.galrotro.android.accountcredits.core.repository

/**
 * Source of the user's account credit balance and transaction history.
 */
public interface AccountCreditRepository {
    public suspend fun getAccountCredits(forceRefresh: Boolean): AccountCreditResult
}
