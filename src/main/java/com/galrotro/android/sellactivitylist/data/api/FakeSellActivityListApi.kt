/*
 * Serves paged activity listings from a fixed in-memory list of transactions. The list is built
 * lazily on first access, with ten hand-written entries followed by ninety-one generated inactive
 * ones. Each call filters by status group, takes a page starting at the given index, and returns
 * the filtered total plus a next link while items remain. The lazily built list is the only state
 * shared across calls, and nothing here modifies it.
 */
package com.galrotro.android.sellactivitylist.data.api

import com.galrotro.domain.common.model.sales.ActivitiesListingsResponse
import com.galrotro.domain.common.model.sales.ActivitiesMeta
import com.galrotro.domain.common.model.sales.ActivityListingTransaction

/**
 * In-memory fake of [SellActivityListApi].
 *
 * - Only the "active_listings,pending_listings", "sold_listings" and "inactive_listings" filters narrow the
 *   dataset; any other (or no) filter returns every transaction
 * - [offset] is the start index into the filtered list; the next link carries the following start index
 */
@Suppress("MagicNumber")
class FakeSellActivityListApi : SellActivityListApi {

    override suspend fun getActivityListings(
        perPage: Int,
        filter: String?,
        offset: String?,
    ): ActivitiesListingsResponse {
        // Each transaction's primary status tag API value is tested against the set for the
        // requested filter. The filter must match one of the three literal strings exactly, so a
        // reordered or spaced variant falls through to returning everything.
        val filtered = allTransactions.filter { tx ->
            val statusApi = tx.data.primaryStatusTag.apiValue
            when (filter) {
                "active_listings,pending_listings" ->
                    statusApi in ACTIVE_STATUSES

                "sold_listings" ->
                    statusApi in SOLD_STATUSES

                "inactive_listings" ->
                    statusApi in INACTIVE_STATUSES

                else -> true
            }
        }

        // A null or non-numeric offset starts at index 0. A negative number makes drop throw
        // IllegalArgumentException.
        val startIndex = offset?.toIntOrNull() ?: 0
        // A start index at or past the end yields an empty page. For example, with 101 items,
        // perPage 20 and offset "100", the page holds one item.
        val page = filtered
            .drop(startIndex)
            .take(perPage)

        // In that example nextOffset is 101, which is not below 101, so the next link is null and
        // paging stops.
        val nextOffset = startIndex + page.size
        // The filter is interpolated as-is, so a null filter shows up in the link as the text
        // "null". The next start index is carried in the l parameter.
        val nextLink = if (nextOffset < filtered.size) {
            "mock://activities/listings?per_page=$perPage&filter=$filter&l=$nextOffset"
        } else {
            null
        }

        // The total is the size of the filtered list, not the page, and the status is always
        // reported as 200.
        return ActivitiesListingsResponse(
            results = page,
            meta = ActivitiesMeta(
                status = 200,
                perPage = perPage,
                next = nextLink,
                total = filtered.size,
            ),
        )
    }

    companion object {
        /**
         * The three sets are the API status strings grouped per filter. A status that is in none
         * of them is returned only by an unrecognised or null filter.
         */
        private val ACTIVE_STATUSES = setOf(
            "active",
            "pending",
            "pending_smart_pricing",
            "listing_pending",
        )

        private val SOLD_STATUSES = setOf(
            "sold",
            "partially_sold",
            "pending_fulfillment",
            "payout_pending",
        )

        private val INACTIVE_STATUSES = setOf(
            "inactive",
            "delisted",
            "unsold",
            "cancelled",
        )
    }

    /**
     * The list is built once on first use and holds 101 entries with transaction ids "1" to "101".
     */
    private val allTransactions: List<ActivityListingTransaction> by lazy {
        listOf(
            makeTransaction("1", "San Francisco Giants vs New York Yankees", "2025-10-05T19:05:00Z", "San Francisco", "CA", 247, 102.00, 79.00, GalroTroTransactionState.PAYOUT_COMPLETED, "18406269"),
            makeTransaction("2", "Los Angeles Lakers vs Golden State Warriors", "2025-10-08T21:30:00Z", "Los Angeles", "CA", 199, 245.50, 210.00, GalroTroTransactionState.SOLD, "19987654"),
            makeTransaction("3", "Miami Heat vs Boston Celtics", "2025-10-12T19:30:00Z", "Miami", "FL", 123, 178.75, 165.00, GalroTroTransactionState.ACTIVE, "20123456"),
            makeTransaction("4", "New England Patriots vs Dallas Cowboys", "2025-10-18T16:25:00Z", "Foxborough", "MA", 351, 198.00, 185.00, GalroTroTransactionState.PENDING_SMART_PRICING, "20898765"),
            makeTransaction("5", "Chicago Bears vs Green Bay Packers", "2025-10-26T12:30:00Z", "Chicago", "IL", 143, 165.00, 155.00, GalroTroTransactionState.HELD, "21234567"),
            makeTransaction("6", "Toronto Raptors vs Philadelphia 76ers", "2025-11-02T20:00:00Z", "Toronto", "ON", 212, 140.00, 125.00, GalroTroTransactionState.INACTIVE, "21445566"),
            makeTransaction("7", "Seattle Seahawks vs San Francisco 49ers", "2025-11-09T13:25:00Z", "Seattle", "WA", 309, 155.00, 140.00, GalroTroTransactionState.SOLD, "21988776"),
            makeTransaction("8", "Denver Broncos vs Kansas City Chiefs", "2025-11-16T16:05:00Z", "Denver", "CO", 210, 120.00, 105.00, GalroTroTransactionState.CANCELLED, "22998877"),
            makeTransaction("9", "New York Knicks vs Miami Heat", "2025-11-25T19:30:00Z", "New York", "NY", 121, 195.00, 180.00, GalroTroTransactionState.INACTIVE, "22456789"),
            makeTransaction("10", "Boston Red Sox vs Houston Astros", "2025-12-02T19:05:00Z", "Boston", "MA", 228, 225.00, 205.00, GalroTroTransactionState.SOLD, "22789123"),
        ) + (0..90).map { index ->
            val day = index % 29 + 2
            // The day cycles through 2 to 30, and the second starts at 6 and wraps at 60. Index 0
            // gives day 02 at second 06, index 28 gives day 30, index 29 returns to day 02, and
            // index 54 gives second 00. Padding keeps both fields two digits wide.
            val sec = (index + 6) % 60
            // Ids continue from 11, price and net rise by one per index, and listing ids start at
            // 22456790. Index 90 therefore gives txId "101", a price of 285.0 and a net of 270.0.
            makeTransaction(
                txId = (index + 11).toString(),
                event = "New York Knicks vs Miami Heat",
                datetime = "2025-11-${day.toString().padStart(2, '0')}T19:30:${sec.toString().padStart(2, '0')}Z",
                city = "New York",
                state = "NY",
                num = 121,
                price = (195 + index).toDouble(),
                net = (180 + index).toDouble(),
                galroTroTransactionState = GalroTroTransactionState.INACTIVE,
                listingId = (22456789 + index + 1).toString(),
            )
        }
    }
}
