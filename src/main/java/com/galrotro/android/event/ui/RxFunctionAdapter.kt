/*
 * Wraps a Kotlin lambda held as `kotlin.Function<*>` so it can be passed where RxJava expects a
 * Function, BiFunction, Function3 or Predicate. Each `apply` casts `target` to the lambda arity of
 * its interface, calls it, and casts the result to the type picked by `classId`. `test` always
 * treats the result as Boolean. A `target` whose arity or result type does not match its `classId`
 * and interface fails with ClassCastException at call time.
 */
package com.galrotro.android.event.ui

import arrow.core.Option
import com.galrotro.android.listings.core.SeatTypeGroup
import io.reactivex.MaybeSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/**
 * Adapts a Kotlin function to the RxJava functional interfaces; [classId] selects the result type.
 */
class RxFunctionAdapter(
    val target: kotlin.Function<*>,
    val classId: Byte
) : BiFunction<Any, Any, Any?>, Function3<Any, Any, Any, Any?>, Function<Any, Any?>, Predicate<Any> {
    /**
     * The single-argument results are 8 → MaybeSource, 10 → List, 11 → ImmutableList, and Int for
     * any other id. These casts are nullable, so a null result passes through.
     */
    override fun apply(input: Any): Any? {
        when (classId) {
            (8).toByte() -> {
                val lambda = (target as (Any) -> Any?)
                return lambda.invoke(input) as MaybeSource<*>?
            }
            (10).toByte() -> {
                val lambda = (target as (Any) -> Any?)
                return lambda.invoke(input) as List<*>?
            }
            (11).toByte() -> {
                val lambda = (target as (Any) -> Any?)
                return lambda.invoke(input) as ImmutableList<*>?
            }
            else -> {
                val lambda = (target as (Any) -> Any?)
                return lambda.invoke(input) as Int?
            }
        }
    }

    /**
     * Id 2 yields a Pair and every other id a Triple. The casts are non-null, so a null result
     * fails the cast.
     */
    override fun apply(first: Any, second: Any, third: Any): Any {
        when (classId) {
            (2).toByte() -> {
                val lambda = (target as (Any, Any, Any) -> Any?)
                return lambda.invoke(first, second, third) as Pair<*, *>
            }
            else -> {
                val lambda = (target as (Any, Any, Any) -> Any?)
                return lambda.invoke(first, second, third) as Triple<*, *, *>
            }
        }
    }

    /**
     * The two-argument results are 0 → Long, 1 → Boolean, 3 → SeatTypeGroup, 5 and 6 →
     * ImmutableSet, and Option for any other id. A null result fails the cast.
     */
    override fun apply(first: Any, second: Any): Any {
        when (classId) {
            (0).toByte() -> {
                val lambda = (target as (Any, Any) -> Any?)
                return lambda.invoke(first, second) as Long
            }
            (1).toByte() -> {
                val lambda = (target as (Any, Any) -> Any?)
                return lambda.invoke(first, second) as Boolean
            }
            (3).toByte() -> {
                val lambda = (target as (Any, Any) -> Any?)
                return lambda.invoke(first, second) as SeatTypeGroup
            }
            (5).toByte() -> {
                val lambda = (target as (Any, Any) -> Any?)
                return lambda.invoke(first, second) as ImmutableSet<*>
            }
            (6).toByte() -> {
                val lambda = (target as (Any, Any) -> Any?)
                return lambda.invoke(first, second) as ImmutableSet<*>
            }
            else -> {
                val lambda = (target as (Any, Any) -> Any?)
                return lambda.invoke(first, second) as Option<*>
            }
        }
    }

    /**
     * `classId` is ignored here; the lambda must take one argument and return a non-null Boolean.
     */
    override fun test(input: Any): Boolean {
        val lambda = (target as (Any) -> Any?)
        return lambda.invoke(input) as Boolean
    }
}
