package com.galrotro.android.search.core.model

/**
 * Interface used to decide which items should be added to the Recently Searched items.
 */
public interface SearchRecentSaveable<ApiResultType : ApiSearchResult> {

    /**
     * Whether this item should be stored as recently searched.
     */
    public val isRecentlySearched: Boolean
}
