/*
 * Merges the per-page lists of child models from combineLatest into one list, keeping page order.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import io.reactivex.functions.Function
import kotlin.collections.flatten

internal class FlattenCombiner<T> : Function<Array<Any>, List<T>> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(items: Array<Any>): List<T> = items.map { item -> item as List<T> }.flatten()
}
