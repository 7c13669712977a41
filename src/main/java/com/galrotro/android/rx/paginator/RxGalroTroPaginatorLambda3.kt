/*
 * Adapts a Function1 to RxJava's Consumer: each branch makes the same call and drops its result,
 * so id changes nothing.
 */
package com.galrotro.android.rx.paginator

import io.reactivex.functions.Consumer

class RxGalroTroPaginatorLambda3(private val function: Function1<Any?, Any?>, private val id: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (id) {
            0 -> function.invoke(input)
            1 -> function.invoke(input)
            2 -> function.invoke(input)
            3 -> function.invoke(input)
            4 -> function.invoke(input)
            else -> function.invoke(input)
        }
    }
}
