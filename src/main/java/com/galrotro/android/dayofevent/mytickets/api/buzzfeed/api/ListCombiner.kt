/*
 * Turns the latest values from combineLatest into a list in source order.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import io.reactivex.functions.Function

internal class ListCombiner<T> : Function<Array<Any>, List<T>> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(items: Array<Any>): List<T> = items.map { item -> item as T }
}
