/*
 * Caches values from a composable factory by integer key, so each value is created only when its
 * key is first requested.
 */
package com.galrotro.android.compose.extensions

import androidx.compose.runtime.Composable

class ComposableCache<V>(private val create: @Composable () -> V) {
    private val createdMap: MutableMap<Int, V> = mutableMapOf()

    @Composable
    fun value(key: Int): V = createdMap.getOrPut(key) { create() }
}
