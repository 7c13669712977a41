/*
 * Reloads, loads more or clears a list by id, and loads further content vertically.
 */
package com.galrotro.android.buzzfeed.api

interface BuzzfeedPaginatedController<in Input> {
    fun reload(listId: String)
    fun loadMore(listId: String, isManualLoadMore: Boolean)
    fun loadMoreVertically(nextExists: Boolean)
    fun clear(listId: String)
}
