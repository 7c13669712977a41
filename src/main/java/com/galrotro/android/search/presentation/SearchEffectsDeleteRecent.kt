/*
 * Removes one result from the recent searches and then dispatches the full remaining list, so the
 * screen reflects the deletion without a separate load.
 */
package com.galrotro.android.search.presentation

import com.galrotro.android.search.core.model.SearchResultProps
import com.galrotro.android.search.data.repository.RecentSearchesRepositoryImpl

internal suspend fun SearchEffects.deleteRecent(
    result: SearchResultProps,
    dispatch: (SearchMessage) -> Unit,
) {
    // This local shadows the property so both calls below use the concrete implementation.
    val recentSearchesRepository = recentSearchesRepository as RecentSearchesRepositoryImpl
    recentSearchesRepository.delete(result)
    // Reading only after delete has returned keeps the removed result out of the dispatched list.
    val updatedRecents = recentSearchesRepository.recents()
    dispatch(SearchMessage.RecentsLoaded(updatedRecents))
}
