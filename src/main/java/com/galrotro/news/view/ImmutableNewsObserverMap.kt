/*
 * Exposes a persistent map from news channel ids to observers as a read-only ImmutableMap,
 * forwarding every query to it. The nested Builder collects channel and observer pairs in
 * insertion order and turns them into such a map on build.
 */
package com.galrotro.news.view

import com.galrotro.domain.common.constraint.NewsChannelId
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap

/**
 * Keys, values and entries iterate in the order of the wrapped map.
 */
public class ImmutableNewsObserverMap(
  private val observers: PersistentMap<NewsChannelId, NewsObserver>,
) : ImmutableMap<NewsChannelId, NewsObserver> {
  public override val entries: ImmutableSet<Map.Entry<NewsChannelId, NewsObserver>>
    get() = observers.entries
  public override val keys: ImmutableSet<NewsChannelId>
    get() = observers.keys
  public override val size: Int
    get() = observers.size
  public override val values: ImmutableCollection<NewsObserver>
    get() = observers.values
  public override operator fun `get`(key: NewsChannelId): NewsObserver? = observers[key]
  public override fun isEmpty(): Boolean = observers.isEmpty()
  public override fun containsKey(key: NewsChannelId): Boolean = observers.containsKey(key)
  public override fun containsValue(value: NewsObserver): Boolean = observers.containsValue(value)

  public class Builder {
    // Pairs are compared as whole values, so the same channel with different observers keeps both
    // pairs until build merges them. For example, adding (a, x) then (a, null) still maps a to x,
    // because the null pair is dropped before merging.
    public val mutableEntries: LinkedHashSet<Pair<NewsChannelId, NewsObserver?>> = LinkedHashSet()

    /**
     * Entries without an observer are left out; a later entry for the same channel replaces an
     * earlier one.
     */
    public fun build(): ImmutableNewsObserverMap = ImmutableNewsObserverMap(
      mutableEntries
        .mapNotNull { (channelId, observer) -> observer?.let { channelId to it } }
        .toMap()
        .toPersistentMap(),
    )
  }
}
