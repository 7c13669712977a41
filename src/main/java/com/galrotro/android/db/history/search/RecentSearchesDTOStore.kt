/*
 * Declares the storage contract for recent search records: adding with expiry trimming, deleting
 * one or all, and observing unexpired ones as Rx streams.
 */
package com.galrotro.android.db.history.search

import com.galrotro.android.db.history.RecentsDto
import io.reactivex.Observable
import io.reactivex.internal.operators.single.SingleSubscribeOn

interface RecentSearchesDTOStore {

    fun addSearchResultAndTrimExpired(dto: RecentsDto<*>): Observable<List<RecentsDto<*>>>

    fun deleteAllSearchResults(): SingleSubscribeOn<Int>

    fun deleteSearchResult(dto: RecentsDto<*>): SingleSubscribeOn<Int>

    fun observeNonExpiredSearches(): Observable<List<RecentsDto<*>>>
}
