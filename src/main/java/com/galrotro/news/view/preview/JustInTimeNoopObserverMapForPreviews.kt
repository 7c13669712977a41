package com.galrotro.news.view.preview

import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.view.NewsObserver
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet

/**
 * Hands out a fresh [NoopNewsObserver] for any channel, so previews need no real observers.
 */
private class JustInTimeNoopObserverMapForPreviews : ImmutableMap<NewsChannelId, NewsObserver> {
    override val size: Int
        get() = TODO("Not yet implemented")
    override val values: ImmutableCollection<NewsObserver>
        get() = TODO("Not yet implemented")
    override val entries: ImmutableSet<Map.Entry<NewsChannelId, NewsObserver>>
        get() = TODO("Not yet implemented")
    override val keys: ImmutableSet<NewsChannelId>
        get() = TODO("Not yet implemented")

    /**
     * Returns `true` if this map contains the specified [key].
     */
    override fun containsKey(key: NewsChannelId) =
        true

    /**
     * Returns `true` if this map maps one or more keys to the
     * specified [value].
     */
    override fun containsValue(value: NewsObserver) =
        true

    /**
     * Returns the value corresponding to the given [key], or `null` if such a key is not present in the map.
     */
    override fun get(key: NewsChannelId) =
        NoopNewsObserver()

    /**
     * Reports non-empty because every key counts as present. containsKey is always true, and get
     * builds a new NoopNewsObserver on each call, so two lookups never return the same instance.
     */
    override fun isEmpty() =
        false
}
