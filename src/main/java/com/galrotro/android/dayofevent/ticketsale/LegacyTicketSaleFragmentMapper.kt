/*
 * Wraps a function as an RxJava Func1 and checks its result: an Observable for classId 0, a Triple
 * otherwise.
 */
package com.galrotro.android.dayofevent.ticketsale

import rx.Observable
import rx.functions.Func1

class LegacyTicketSaleFragmentMapper(
    val classId: Int,
    val function: (Any?) -> Any?,
) : Func1<Any?, Any?> {

    override fun call(value: Any?): Any? = when (classId) {
        0 -> function(value) as Observable<*>
        else -> function(value) as Triple<*, *, *>
    }

}
