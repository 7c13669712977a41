/*
 * Remembers one browse feed together with the user, location and date bounds it was loaded for,
 * and hands it back only when a lookup passes exactly the same five values.
 */
package com.galrotro.android.browse.data.repository

import dev.zacsweers.metro.Provider
import com.galrotro.android.browse.core.repository.BrowseFeedCache
import com.galrotro.domain.common.model.browse.BrowseFeed
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

/**
 * Single-slot cache: only the most recently-loaded feed is retained. Keyed by
 * identity + geo + date-bounds.
 */
@Inject
@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
public class InMemoryBrowseFeedCache : BrowseFeedCache {

    /**
     * Volatile makes a put on one thread visible to a get on another. The pair is swapped as a
     * single reference, so a reader never sees a key from one put matched with a feed from
     * another.
     */
    @Volatile
    private var lastFeed: Pair<BrowseFeedKey, BrowseFeed>? = null

    override fun get(
        userId: String?,
        latitude: Double?,
        longitude: Double?,
        datetimeGte: String?,
        datetimeLte: String?,
    ): BrowseFeed? {
        val (key, feed) = lastFeed ?: return null
        // The match uses data class equality over all five fields, nulls included. After put("u",
        // 1.0, 2.0, null, null, feed), get("u", 1.0, 2.0, null, null) returns feed, while
        // get(null, 1.0, 2.0, null, null) returns null.
        return if (key == BrowseFeedKey(userId, latitude, longitude, datetimeGte, datetimeLte)) feed else null
    }

    override fun put(
        userId: String?,
        latitude: Double?,
        longitude: Double?,
        datetimeGte: String?,
        datetimeLte: String?,
        feed: BrowseFeed,
    ) {
        lastFeed = BrowseFeedKey(userId, latitude, longitude, datetimeGte, datetimeLte) to feed
    }

    private data class BrowseFeedKey(
        val userId: String?,
        val latitude: Double?,
        val longitude: Double?,
        val datetimeGte: String?,
        val datetimeLte: String?,
    )

    /** Builds a new instance on each call; the graph caches it. */
    public object MetroFactory : Provider<InMemoryBrowseFeedCache> {
        override fun invoke(): InMemoryBrowseFeedCache = InMemoryBrowseFeedCache()
    }
}
