/*
 * Defines the caller-facing recent searches API in SearchResultProps terms, with every operation
 * returned as a single-shot RxJava Single.
 */
package com.galrotro.android.history.search

import com.galrotro.android.adapters.search.SearchResultProps
import io.reactivex.Single

interface RecentSearchesStore {
    fun addSearchResult(props: SearchResultProps): Single<List<SearchResultProps>>

    fun deleteAllSearchResults(): Single<Int>

    fun deleteSearchResult(props: SearchResultProps): Single<Int>

    fun recentSearches(): Single<List<SearchResultProps>>
}
