/*
 * Wraps a Kotlin function so that it can be passed where RxJava expects a Function, a BiFunction
 * or a Predicate. Each call is forwarded to the stored function, and the result is cast. In the
 * one-argument apply, classId only chooses the result type for that cast, so a function whose
 * result has another type throws ClassCastException. The two-argument apply and test give the same
 * behaviour for every classId.
 */
package com.galrotro.pricegraph

import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate
import java.util.Optional

/**
 * Adapts a Kotlin function to the RxJava function interfaces; the mapping used is selected by [classId].
 */
class PriceGraphControllerImplLambda1(
    val function: kotlin.Function<*>,
    val classId: Byte
) : io.reactivex.functions.Function<Any, Any>, BiFunction<Any, Any, Any>, Predicate<Any> {

    /**
     * Calls the stored function with both values and requires an Optional result; a function that
     * does not take two arguments fails the cast.
     */
    override fun apply(p1: Any, p2: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val lambda = function as (Any, Any) -> Any?
        return lambda.invoke(p1, p2) as Optional<*>
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(p1: Any): Any {
        when (classId.toInt()) {
            // Only this branch casts the input, to List; the other branches pass it on unchanged.
            1 -> {
                val lambda = function as (List<*>) -> Any?
                return lambda.invoke(p1 as List<*>) as Any
            }
            2 -> {
                val lambda = function as (Any) -> Any?
                return lambda.invoke(p1) as Pair<*, *>
            }
            5 -> {
                val lambda = function as (Any) -> Any?
                return lambda.invoke(p1) as ObservableSource<*>
            }
            6 -> {
                val lambda = function as (Any) -> Any?
                return lambda.invoke(p1) as List<*>
            }
            7 -> {
                val lambda = function as (Any) -> Any?
                return lambda.invoke(p1) as ListingFilters
            }
            8 -> {
                val lambda = function as (Any) -> Any?
                return lambda.invoke(p1) as List<*>
            }
            9 -> {
                val lambda = function as (Any) -> Any?
                return lambda.invoke(p1) as Optional<*>
            }
            10 -> {
                val lambda = function as (Any) -> Any?
                return lambda.invoke(p1) as Optional<*>
            }
            11 -> {
                val lambda = function as (Any) -> Any?
                return lambda.invoke(p1) as CurrentMinMaxPrice
            }
            12 -> {
                val lambda = function as (Any) -> Any?
                return lambda.invoke(p1) as PriceGraphController.CurrentValuesOutput
            }
            else -> {
                val lambda = function as (Any) -> Any?
                return lambda.invoke(p1) as CurrentMinMaxPrice
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(p1: Any): Boolean {
        val lambda = function as (Any) -> Any?
        return when (classId.toInt()) {
            // Both branches do the same thing; a result that is not a Boolean throws
            // ClassCastException.
            0 -> lambda.invoke(p1) as Boolean
            else -> lambda.invoke(p1) as Boolean
        }
    }
}
