/*
 * Wraps a function as an RxJava Consumer; for every classId, the item is forwarded to the function
 * and its result is ignored.
 */
package com.galrotro.mytickets.view

import io.reactivex.functions.Consumer

class MyTicketsFragmentLambda17(val function: Function1<Any?, Any?>, val classId: Byte) :
    Consumer<Any?> {
    override fun accept(item: Any?) {
        when (classId.toInt()) {
            0 -> function.invoke(item)
            else -> function.invoke(item)
        }
    }
}
