/*
 * Adapts a Kotlin function to an RxJava Consumer, calling it on each item and discarding its
 * result.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import io.reactivex.functions.Consumer

internal class FunctionConsumer(val function: (Any) -> Any) : Consumer<Any> {
    override fun accept(obj: Any) {
        function(obj)
    }
}
