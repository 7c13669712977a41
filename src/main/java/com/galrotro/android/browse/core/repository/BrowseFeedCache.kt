package com.galrotro.android.browse.core.repository

import com.galrotro.domain.common.model.browse.BrowseFeed

/**
 * Cache for the browse feed.
 */
interface BrowseFeedCache {
    /** The feed stored for exactly this key, or null. */
    fun get(
        userId: String?,
        latitude: Double?,
        longitude: Double?,
        datetimeGte: String?,
        datetimeLte: String?,
    ): BrowseFeed?

    fun put(
        userId: String?,
        latitude: Double?,
        longitude: Double?,
        datetimeGte: String?,
        datetimeLte: String?,
        feed: BrowseFeed,
    )
}
