package com.galrotro.android.transactions.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

/**
 * Fetches one page of the signed-in user's transactions.
 */
interface TransactionsRepository {
    suspend fun getTransactions(
        page: Int,
        perPage: Int,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, TransactionsPage>
}
