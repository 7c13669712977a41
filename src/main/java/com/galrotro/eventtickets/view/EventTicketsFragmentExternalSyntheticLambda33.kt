/*
 * Wraps a function as an RxJava Consumer. accept passes each value to the function and drops its
 * result. Ids 1 and 2 first cast the function to EventTicketsFragmentExternalSyntheticLambda27 and
 * throw if it is any other type.
 */
package com.galrotro.eventtickets.view

import io.reactivex.functions.Consumer

class EventTicketsFragmentExternalSyntheticLambda33(val function: Function1<Any?, Any?>, val classId: Byte) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (classId.toInt()) {
            0 -> {
                function.invoke(value)
            }
            1 -> {
                (function as EventTicketsFragmentExternalSyntheticLambda27).invoke(value)
            }
            2 -> {
                (function as EventTicketsFragmentExternalSyntheticLambda27).invoke(value)
            }
            else -> {
                function.invoke(value)
            }
        }
    }

}
