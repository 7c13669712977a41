/*
 * Adds one search result to the stored recent searches.
 */
package com.galrotro.android.search.presentation

import com.galrotro.android.search.core.model.SearchResultProps
import com.galrotro.android.search.data.repository.RecentSearchesRepositoryImpl

internal suspend fun SearchEffects.addRecent(result: SearchResultProps): Any? {
    // The result of add is returned as it is, typed only as Any?.
    return (recentSearchesRepository as RecentSearchesRepositoryImpl).add(result)
}
