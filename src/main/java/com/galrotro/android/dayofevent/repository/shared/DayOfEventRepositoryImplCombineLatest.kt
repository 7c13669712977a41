/*
 * Merges two maps for an Rx BiFunction; where both maps hold the same key, the value from the
 * second map wins.
 */
package com.galrotro.android.dayofevent.repository.shared

import io.reactivex.functions.BiFunction

private val DayOfEventRepositoryImplCombineLatest =
  BiFunction<Map<Any?, Any?>, Map<Any?, Any?>, Map<Any?, Any?>> { first, second ->
    first + second
  }
