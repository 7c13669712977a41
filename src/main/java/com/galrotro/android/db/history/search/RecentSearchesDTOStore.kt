package com.galrotro.android.db.history.search

import com.galrotro.android.db.history.SearchDTO
import io.reactivex.Observable
import io.reactivex.internal.operators.single.SingleSubscribeOn

interface RecentSearchesDTOStore {

    /**
     * Inserts the search or refreshes its existing row, drops expired rows, then observes the
     * non-expired searches.
     */
    fun addSearchResultAndTrimExpired(dto: SearchDTO<*>): Observable<List<SearchDTO<*>>>

    fun deleteAllSearchResults(): SingleSubscribeOn<Int>

    fun deleteSearchResult(dto: SearchDTO<*>): SingleSubscribeOn<Int>

    fun observeNonExpiredSearches(): Observable<List<SearchDTO<*>>>
}
