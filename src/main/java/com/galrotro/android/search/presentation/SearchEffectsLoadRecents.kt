/*
 * Reads the stored recent searches once and dispatches them as RecentsLoaded.
 */
package com.galrotro.android.search.presentation

import com.galrotro.android.search.data.repository.RecentSearchesRepositoryImpl

internal suspend fun SearchEffects.loadRecents(dispatch: (SearchMessage) -> Unit) {
    // If the injected repository is not RecentSearchesRepositoryImpl, this cast throws
    // ClassCastException.
    val recents = (recentSearchesRepository as RecentSearchesRepositoryImpl).recents()
    dispatch(SearchMessage.RecentsLoaded(recents))
}
