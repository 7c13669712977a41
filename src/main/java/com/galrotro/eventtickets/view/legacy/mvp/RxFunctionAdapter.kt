/*
 * Adapts a Kotlin function to an RxJava Predicate and Function. test casts the function's result
 * to Boolean, so a filter needs a non-null Boolean back, or it throws. apply casts the result to
 * the nullable type that classId expects: Boolean, AuthUser, Option, ObservableSource or
 * CompletableSource, with String for any other value. A result of the wrong type makes that stream
 * step fail with a cast error.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import arrow.core.Option
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class RxFunctionAdapter(
    private val function: (Any?) -> Any?,
    private val classId: Byte,
) : Predicate<Any>, Function<Any, Any?> {
    override fun test(p1: Any): Boolean {
        return function.invoke(p1) as Boolean
    }

    override fun apply(p1: Any): Any? {
        return when (classId.toInt()) {
            3 -> {
                function.invoke(p1) as Boolean?
            }

            8 -> {
                function.invoke(p1) as AuthUser?
            }

            4 -> {
                function.invoke(p1) as Option<*>?
            }

            2 -> {
                function.invoke(p1) as ObservableSource<*>?
            }

            1 -> {
                function.invoke(p1) as ObservableSource<*>?
            }

            6 -> {
                function.invoke(p1) as ObservableSource<*>?
            }

            7 -> {
                function.invoke(p1) as CompletableSource?
            }

            5 -> {
                function.invoke(p1) as ObservableSource<*>?
            }

            else -> {
                function.invoke(p1) as String?
            }
        }
    }
}
