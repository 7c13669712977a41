/*
 * Turns a Kotlin function into an RxJava Consumer that discards the function's result. classId 1
 * expects an AuthUserUpdatesFailsafeFunction and a Throwable, which forwards errors to
 * CrashReporter.failsafe. Every other classId calls the function as an
 * EventTicketsPresenterImplLambda3, so those branches behave identically.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import io.reactivex.functions.Consumer

class EventTicketsPresenterImplLambda4(
  val function: Function1<*, *>,
  val classId: Byte
) : Consumer<Any> {
  override fun accept(u: Any) {
    when (classId.toInt()) {
      0 -> (function as EventTicketsPresenterImplLambda3).invoke(u)
      1 -> (function as AuthUserUpdatesFailsafeFunction).invoke(u as Throwable)
      2 -> (function as EventTicketsPresenterImplLambda3).invoke(u)
      3 -> (function as EventTicketsPresenterImplLambda3).invoke(u)
      4 -> (function as EventTicketsPresenterImplLambda3).invoke(u)
      5 -> (function as EventTicketsPresenterImplLambda3).invoke(u)
      6 -> (function as EventTicketsPresenterImplLambda3).invoke(u)
      7 -> (function as EventTicketsPresenterImplLambda3).invoke(u)
      8 -> (function as EventTicketsPresenterImplLambda3).invoke(u)
      else -> (function as EventTicketsPresenterImplLambda3).invoke(u)
    }
  }
}
