/*
 * Adapts one function to RxJava 2 Function and Predicate and to RxJava 1 Action1, so the same
 * lambda fits either library. The classId only decides which result type apply casts to.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import rx.functions.Action1

class LegacyCheckoutFragmentExternalSyntheticLambda0(
    val classId: Int,
    val function: (Any?) -> Any?,
) : Function<Any, Any>, Predicate<Any>, Action1<Any> {
    override fun apply(value: Any): Any {
        // Each cast throws if the result is null or of another type. Every id other than 0, 1 and
        // 2 expects an AuthUser.
        return when (classId) {
            0 -> function(value) as SingleSource<*>
            1 -> function(value) as Pair<*, *>
            2 -> function(value) as BuzzfeedOutput<*, *>
            else -> function(value) as AuthUser
        }
    }

    override fun call(value: Any) {
        function(value)
    }

    override fun test(value: Any): Boolean {
        return function(value) as Boolean
    }
}
