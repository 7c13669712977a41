/*
 * Wraps a Kotlin function so it can serve as either an RxJava Function or a Predicate, with
 * classId choosing the type that apply casts the result to. The casts are not checked against the
 * function's declared type, so a mismatched return fails with ClassCastException at call time.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotViewModel

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import kotlin.Pair

class AuthActivityFunctionOrPredicate(private val classId: Int, private val function: Function1<Any?, *>) : Function<Any, Any>, Predicate<Any> {

    override fun apply(function1: Any): Any {
        // Ids 0 and 1 yield an ObservableSource, 2 a kotlin.Pair and 3 a SingleSource; anything
        // else yields a TicketScreenshotViewModel.
        when (this.classId) {
            0 -> return this.function.invoke(function1) as ObservableSource<*>
            1 -> return this.function.invoke(function1) as ObservableSource<*>
            2 -> return this.function.invoke(function1) as Pair<*, *>
            3 -> return this.function.invoke(function1) as SingleSource<*>
            else -> return this.function.invoke(function1) as TicketScreenshotViewModel
        }
    }

    override fun test(function1: Any): Boolean {
        when (this.classId) {
            // Every id casts to Boolean, so classId has no effect here; a null or non-Boolean
            // result throws.
            0 -> return this.function.invoke(function1) as Boolean
            1 -> return this.function.invoke(function1) as Boolean
            2 -> return this.function.invoke(function1) as Boolean
            3 -> return this.function.invoke(function1) as Boolean
            4 -> return this.function.invoke(function1) as Boolean
            5 -> return this.function.invoke(function1) as Boolean
            6 -> return this.function.invoke(function1) as Boolean
            else -> return this.function.invoke(function1) as Boolean
        }
    }
}
