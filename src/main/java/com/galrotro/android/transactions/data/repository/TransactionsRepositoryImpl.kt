/*
 * Fetches a page of transactions through the API, sending the price display helper's currency
 * override as a header. It then works out from the response's paging totals whether a later page
 * exists. The result is wrapped in Either, and failures are converted by the restricted API
 * failure mapper.
 */
package com.galrotro.android.transactions.data.repository

import arrow.core.Either
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.transactions.core.repository.TransactionsPage
import com.galrotro.android.transactions.core.repository.TransactionsRepository
import com.galrotro.android.transactions.data.api.TransactionsApi
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import dev.zacsweers.metro.Inject
import kotlin.coroutines.cancellation.CancellationException

@Inject
class TransactionsRepositoryImpl(
    private val transactionsApi: TransactionsApi,
    private val restrictedApiErrorMapper: GalroTroRestrictedApiFailureMapper,
    private val priceDisplayHelper: PriceDisplayHelper,
) : TransactionsRepository {

    override suspend fun getTransactions(
        page: Int,
        perPage: Int,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, TransactionsPage> {
        // Any exception from the request or the paging maths is turned into Left by the failure
        // mapper, except cancellation, which is rethrown.
        return runCatching {
            // The override is read on every call, so each request uses whatever currency code the
            // helper returns at that moment.
            val response = transactionsApi.getTransactions(
                perPage = perPage,
                page = page,
                currencyCode = priceDisplayHelper.getCurrencyCodeOverride(),
            )

            // Ceiling division of the total item count by the page size.
            val totalPages = if (response.meta.perPage > 0) {
                ((response.meta.total + response.meta.perPage - 1) / response.meta.perPage).toInt()
            } else {
                // With a zero or negative page size the count is 0, so hasNextPage is false for
                // every page number of zero or more.
                0
            }
            // For example, total 45 and perPage 20 give (45 + 19) / 20 = 3 pages, so page 2
            // reports a next page and page 3 does not.
            TransactionsPage(
                transactions = response.transactions,
                hasNextPage = page < totalPages,
            )
        }.fold(
            onSuccess = { Either.right(it) },
            onFailure = { throwable ->
                if (throwable is CancellationException) throw throwable
                Either.left(restrictedApiErrorMapper.mapFromThrowable(throwable))
            },
        )
    }
}
