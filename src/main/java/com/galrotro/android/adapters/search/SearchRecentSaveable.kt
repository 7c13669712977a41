/*
 * Exposes whether an item was recently searched, typed by an ApiSearchResult.
 */
package com.galrotro.android.adapters.search

import com.galrotro.android.search.core.model.ApiSearchResult

interface SearchRecentSaveable<ApiResultType : ApiSearchResult> {
    val isRecentlySearched: Boolean
}
