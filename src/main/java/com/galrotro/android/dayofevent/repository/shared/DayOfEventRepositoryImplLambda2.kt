/*
 * Wraps a single stored Kotlin function object so one instance can serve as an Rx Function,
 * Predicate or BiFunction. Only the one-argument apply reads classId; test and the two-argument
 * apply cast to fixed types. Whoever builds an instance must pair the classId with a function of
 * the class that branch expects, because Class.cast throws ClassCastException on a mismatch.
 */
package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.about.view.AboutComposablesLambda6
import com.galrotro.android.compose.webview.WebViewLambda0
import com.galrotro.android.dayofevent.repository.shared.DayOfEventPersistenceImplLambda1
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImplLambda0
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImplLambda1
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsvLambda0
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlin.jvm.functions.Function1

// Adapts a wrapped Kotlin function to Rx interfaces; classId selects which function kind is expected.
class DayOfEventRepositoryImplLambda2(
  val function: kotlin.Function<*>,
  val classId: Byte,
) : Function<Any, Any?>, Predicate<Any>, BiFunction<Any, Any, Any?> {
  /**
   * Returns whatever the chosen lambda returns, so a null result goes straight back to the Rx
   * caller.
   */
  override fun apply(t: Any): Any? {
    // Several ids share a class. For example, 3, 5 to 8, 10, 11, 13, 14 and 16 all cast to
    // EventTicketMsvLambda0, and 4 and 9 both cast to DayOfEventPersistenceImplLambda1.
    when (this.classId.toInt()) {
      0 -> {
        val lambda = DayOfEventRepositoryImplLambda1::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      1 -> {
        // At runtime this cast checks only the Function1 interface, so any one-argument function
        // passes whatever its concrete class.
        val function1 = (function as Function1<Any?, Any?>)
        return function1.invoke(t)
      }
      2 -> {
        val lambda = AboutComposablesLambda6::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      3 -> {
        val lambda = EventTicketMsvLambda0::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      4 -> {
        val lambda = DayOfEventPersistenceImplLambda1::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      5 -> {
        val lambda = EventTicketMsvLambda0::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      6 -> {
        val lambda = EventTicketMsvLambda0::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      7 -> {
        val lambda = EventTicketMsvLambda0::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      8 -> {
        val lambda = EventTicketMsvLambda0::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      9 -> {
        val lambda = DayOfEventPersistenceImplLambda1::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      10 -> {
        val lambda = EventTicketMsvLambda0::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      11 -> {
        val lambda = EventTicketMsvLambda0::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      13 -> {
        val lambda = EventTicketMsvLambda0::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      14 -> {
        val lambda = EventTicketMsvLambda0::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      16 -> {
        val lambda = EventTicketMsvLambda0::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      17 -> {
        val lambda = DayOfEventRepositoryImplLambda0::class.java.cast(this.function)
        return lambda.invoke(t)
      }
      else -> {
        // Ids not listed above land here and are treated like 17, for example 12, 15, 18 or a
        // negative byte.
        val lambda = DayOfEventRepositoryImplLambda0::class.java.cast(this.function)
        return lambda.invoke(t)
      }
    }
  }

  /**
   * Ignores classId. The stored function must be an EventTicketMsvLambda0 that returns a Boolean,
   * otherwise one of the two casts throws ClassCastException.
   */
  public override fun test(t: Any): Boolean {
    val lambda = EventTicketMsvLambda0::class.java.cast(this.function)
    return lambda.invoke(t) as Boolean
  }

  /**
   * Also ignores classId. The stored function must be a WebViewLambda0 that accepts both
   * arguments.
   */
  override fun apply(t1: Any, t2: Any): Any? {
    return WebViewLambda0::class.java.cast(function).invoke(t1, t2)
  }
}
