package com.galrotro.java.util

import android.util.Log
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter

class PriorityMultiKeyMap<K1, K2, V> {
  val k1and2Map = MultiKeyMap<ApiErrorCategory?, ApiErrorParameter?, V>()

  /**
   * Results run most specific first: exact pair, then null category, then null parameter; at most
   * three.
   */
  fun get(
    category: ApiErrorCategory?,
    parameter: ApiErrorParameter?,
  ): ArrayList<V>? {
    // Capacity 3 matches the most entries one lookup can add.
    val list = ArrayList<V>(3)
    val map = k1and2Map.multiKeyMap

    // Returns null, not an empty list; an empty list means no entry matched.
    if (category == null && parameter == null) {
      Log.e("PriorityMultiKeyMap", "Both keys cannot be null")
      return null
    }

    // prioritize [K1, K2]
    map[category]?.get(parameter)?.let { list.add(element = it) }

    // next, include null [K1] value
    if (category != null) map[null]?.get(parameter)?.let { list.add(element = it) }

    // then, include the null [K2] value
    if (parameter != null) map[category]?.get(null)?.let { list.add(element = it) }

    return list
  }

  /**
   * Registers a value under the pair; either key may be null, matching any value of that key.
   */
  fun put(category: ApiErrorCategory?, parameter: ApiErrorParameter?, value: V) {
    k1and2Map.multiKeyMap.getOrPut(category) { HashMap() }[parameter] = value
  }
}
