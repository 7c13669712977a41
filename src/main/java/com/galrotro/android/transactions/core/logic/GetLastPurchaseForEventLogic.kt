/*
 * Finds the newest purchase linked to one event and created after a given date by fetching a
 * single transactions page from the repository and filtering it in memory. A repository failure
 * passes through unchanged as Left, and a page with no matching purchase yields Right(null).
 */
package com.galrotro.android.transactions.core.logic

import arrow.core.Either
import com.galrotro.android.transactions.core.repository.TransactionsRepository
import com.galrotro.android.transactions.data.repository.TransactionsRepositoryImpl
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import dev.zacsweers.metro.Inject
import java.util.Date

interface GetLastPurchaseForEventLogic {

    @Inject
    class Impl(
        private val transactionsRepository: TransactionsRepository,
    ) : GetLastPurchaseForEventLogic {

        /**
         * Items that are not purchases are dropped, and a purchase created exactly at fromDate is
         * excluded because after is strict.
         */
        suspend operator fun invoke(
            eventId: EventId,
            fromDate: Date,
        ): Either<GalroTroRestrictedApiFailureDomain.Failure, TransactionPurchase?> {
            // Only the first page of 20 transactions is searched.
            return (transactionsRepository as TransactionsRepositoryImpl).getTransactions(page = 1, perPage = 20).map { page ->
                page.transactions
                    .filterIsInstance<TransactionPurchase>()
                    .filter { purchase ->
                        val matchingEventId = purchase.data.event?.id?.let { EventId.fromLegacy(it) }
                        // A purchase with no event or no event id maps to null here, so it never
                        // matches.
                        matchingEventId == eventId
                    }
                    .filter { it.createdAt.after(fromDate) }
                    .maxByOrNull { it.createdAt }
            }
        }
    }
}
