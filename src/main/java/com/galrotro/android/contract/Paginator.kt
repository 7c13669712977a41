package com.galrotro.android.contract

/**
 * loadMore and reload return nothing, so callers are not told whether either succeeded.
 */
interface Paginator {
    /**
     * Does this paginator have any content?
     */
    fun hasContent(): Boolean

    /**
     * Tries to load more content
     */
    fun loadMore(): Unit

    /**
     * Tries to refresh all data
     */
    fun reload(): Unit
}
