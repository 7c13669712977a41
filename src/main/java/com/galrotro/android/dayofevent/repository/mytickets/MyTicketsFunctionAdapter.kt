/*
 * Wraps a Kotlin function as an RxJava Function and Predicate. apply casts the function's result
 * by kind (0 AuthUser, 1 SingleSource, 2 BuzzfeedOutput, any other Pair) and throws
 * ClassCastException on a mismatch, while test ignores kind and casts the result to Boolean.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class MyTicketsFunctionAdapter(private val function: Function1<Any?, Any?>, private val kind: Byte) : Function<Any, Any>, Predicate<Any> {
    override fun apply(value: Any): Any {
        return when (kind.toInt()) {
            0 -> function.invoke(value) as AuthUser
            1 -> function.invoke(value) as SingleSource<*>
            2 -> function.invoke(value) as BuzzfeedOutput<*, *>
            else -> function.invoke(value) as Pair<*, *>
        }
    }

    override fun test(value: Any): Boolean = function.invoke(value) as Boolean
}
