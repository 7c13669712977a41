package com.galrotro.android.history.search

import com.galrotro.android.adapters.autocomplete.AutocompleteEventResult
import com.galrotro.android.adapters.autocomplete.AutocompleteResult
import com.galrotro.android.history.LocalHistoryDatabase
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Recent searches of the autocomplete screens, kept as AutocompleteResult rows in the local
 * history database.
 */
class AutocompleteRecentSearchesStore(
    private val localHistoryDatabase: LocalHistoryDatabase
) {

    /**
     * Adds the search, then emits the non-expired recent searches.
     */
    fun addSearchResult(searchResult: AutocompleteResult<*>): Single<List<AutocompleteResult<*>>> =
        Single.fromCallable {
            val dao = localHistoryDatabase.recentSearchesDao
            // A result already saved is replaced, so it moves to the top instead of repeating.
            dao.queryByResultId(searchResult.internalId)?.let { dao.deleteSearch(it) }
            dao.addSearch(
                DBAutocompleteResult().apply {
                    resultId = searchResult.internalId
                    result = searchResult
                    // Only events expire: four hours after their UTC start. Other kinds never expire.
                    expiration = (searchResult as? AutocompleteEventResult)?.item?.datetimeUTC
                        ?.let { Date(it.time + TimeUnit.HOURS.toMillis(4)) }
                }
            )
            querySearches()
        }

    fun deleteSearchResult(searchResult: AutocompleteResult<*>): Single<Int> =
        Single.fromCallable {
            localHistoryDatabase.recentSearchesDao.deleteSearch(
                DBAutocompleteResult().apply { resultId = searchResult.internalId }
            )
        }

    fun recentSearches(): Single<List<AutocompleteResult<*>>> =
        Single.fromCallable { querySearches() }

    /**
     * Every result read back is marked as recent.
     */
    private fun querySearches(): List<AutocompleteResult<*>> =
        localHistoryDatabase.recentSearchesDao.querySearches()
            .mapNotNull { it.result as AutocompleteResult<*>? }
            .onEach { it.isRecent = true }
}
