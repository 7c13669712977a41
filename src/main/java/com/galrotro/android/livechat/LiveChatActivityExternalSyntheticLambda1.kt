/*
 * Wraps a Kotlin function as an RxJava Function. Each call invokes the wrapped function on its
 * input and casts the result to the type chosen by classId. Ids 0 through 28 each select a fixed
 * type, and every other id, negative ones included, falls to the else branch. Each target type is
 * non-null, so a null result or a result of the wrong type makes the cast throw instead of
 * returning. The cast checks only the outer class, because the generic arguments are starred.
 */
package com.galrotro.android.livechat

import arrow.core.Option
import com.galrotro.android.adapters.autocomplete.AutocompleteResult
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

public class LiveChatActivityExternalSyntheticLambda1 public constructor(
    private val classId: Int,
    private val function: Function1<*, *>,
) : Function<Any, Any?> {
  public override fun apply(value: Any): Any? {
    // For example, classId 13 expects a Long, so a function that returns an Int fails the cast
    // even though the number fits.
    when (classId) {
      0 -> return (function as Function1<Any?, *>).invoke(value) as Option<*>
      1 -> return (function as Function1<Any?, *>).invoke(value) as Pair<*, *>
      2 -> return (function as Function1<Any?, *>).invoke(value) as SingleSource<*>
      3 -> return (function as Function1<Any?, *>).invoke(value) as SingleSource<*>
      4 -> return (function as Function1<Any?, *>).invoke(value) as CompletableSource
      5 -> return (function as Function1<Any?, *>).invoke(value) as CompletableSource
      6 -> return (function as Function1<Any?, *>).invoke(value) as List<*>
      7 -> return (function as Function1<Any?, *>).invoke(value) as Iterable<*>
      8 -> return (function as Function1<Any?, *>).invoke(value) as AutocompleteResult<*>
      9 -> return (function as Function1<Any?, *>).invoke(value) as Iterable<*>
      10 -> return (function as Function1<Any?, *>).invoke(value) as AutocompleteResult<*>
      11 -> return (function as Function1<Any?, *>).invoke(value) as SingleSource<*>
      12 -> return (function as Function1<Any?, *>).invoke(value) as SingleSource<*>
      13 -> return (function as Function1<Any?, *>).invoke(value) as Long
      14 -> return (function as Function1<Any?, *>).invoke(value) as Long
      15 -> return (function as Function1<Any?, *>).invoke(value) as Unit
      16 -> return (function as Function1<Any?, *>).invoke(value) as CompletableSource
      17 -> return (function as Function1<Any?, *>).invoke(value) as List<*>
      18 -> return (function as Function1<Any?, *>).invoke(value) as List<*>
      19 -> return (function as Function1<Any?, *>).invoke(value) as List<*>
      20 -> return (function as Function1<Any?, *>).invoke(value) as CompletableSource
      21 -> return (function as Function1<Any?, *>).invoke(value) as List<*>
      22 -> return (function as Function1<Any?, *>).invoke(value) as CompletableSource
      23 -> return (function as Function1<Any?, *>).invoke(value) as NotificationGroup
      24 -> return (function as Function1<Any?, *>).invoke(value) as ObservableSource<*>
      25 -> return (function as Function1<Any?, *>).invoke(value) as CompletableSource
      26 -> return (function as Function1<Any?, *>).invoke(value) as CompletableSource
      27 -> return (function as Function1<Any?, *>).invoke(value) as String
      28 -> return (function as Function1<Any?, *>).invoke(value) as CountryDeterminer.Country.CountryName
      else -> return (function as Function1<Any?, *>).invoke(value) as CountryDeterminer.Country
    }
  }
}
