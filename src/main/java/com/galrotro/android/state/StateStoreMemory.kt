/*
 * Keeps at most 20 states in memory, in least-recently-used order. Entries pushed out by capacity
 * are handed to onEvicted before they are dropped.
 */
package com.galrotro.android.state

import android.os.Parcelable

import androidx.collection.LruCache


class StateStoreMemory(
    onEvicted: (id: Int, state: Parcelable) -> Unit
) : StateStore {

    private val cache = object : LruCache<Int, Parcelable>(20) {
        override fun entryRemoved(evicted: Boolean, key: Int, oldValue: Parcelable, newValue: Parcelable?) {
            // Only capacity evictions reach onEvicted; replacing or removing an entry does not.
            if (evicted) {
                onEvicted.invoke(key, oldValue)
            }

            super.entryRemoved(evicted, key, oldValue, newValue)
        }
    }

    /**
     * loader is unused, and the unchecked cast means a wrong type fails at the caller.
     */
    override operator fun <T> get(id: Int, loader: Parcelable.Creator<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return cache[id] as T?
    }

    override operator fun set(state: Parcelable, id: Int) {
        cache.put(id, state)
    }
}
