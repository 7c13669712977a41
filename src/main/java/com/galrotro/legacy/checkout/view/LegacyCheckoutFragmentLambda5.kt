/*
 * Adapts one Kotlin function to the RxJava 2 BiFunction and BiConsumer and to the RxJava 1 Func2.
 */
package com.galrotro.legacy.checkout.view

import com.google.android.gms.analytics.HitBuilders
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import rx.functions.Func2

// One class shared by several two-argument callbacks; classId picks the expected result type.
class LegacyCheckoutFragmentLambda5(
    @JvmField val classId: Int,
    @JvmField val function: (Any?, Any?) -> Any?
) : BiFunction<Any?, Any?, Any?>, BiConsumer<Any?, Any?>, Func2<Any?, Any?, Any?> {
    /**
     * Discards the function's result.
     */
    override fun accept(t1: Any?, t2: Any?) {
        function(t1, t2)
    }

    override fun apply(t1: Any, t2: Any): Any {
        // Casting checks the result: classId 0 expects an EventBuilder, and any other value
        // expects a ScreenViewBuilder.
        return when (classId) {
            0 -> function(t1, t2) as HitBuilders.EventBuilder
            else -> function(t1, t2) as HitBuilders.ScreenViewBuilder
        }
    }

    override fun call(t1: Any?, t2: Any?): Any? {
        // Ignores classId and always expects a Pair.
        return function(t1, t2) as Pair<*, *>
    }
}
