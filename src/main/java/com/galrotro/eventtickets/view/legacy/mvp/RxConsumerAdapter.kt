/*
 * Adapts a Kotlin function to an RxJava Consumer. Each accepted element is passed to the function
 * unchanged and the result is dropped, and every classId value, listed or not, takes the same
 * call.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import io.reactivex.functions.Consumer

class RxConsumerAdapter(
    private val function: (Any?) -> Any?,
    private val classId: Byte,
) : Consumer<Any?> {
    override fun accept(p1: Any?) {
        when (classId.toInt()) {
            2 -> function.invoke(p1)
            0 -> function.invoke(p1)
            3 -> function.invoke(p1)
            4 -> function.invoke(p1)
            1 -> function.invoke(p1)
            7 -> function.invoke(p1)
            5 -> function.invoke(p1)
            6 -> function.invoke(p1)
            8 -> function.invoke(p1)
            else -> function.invoke(p1)
        }
    }
}
