/*
 * Adapts a Kotlin function to an RxJava Function and casts its result according to classId. 0
 * gives ObservableSource, 1, 3 and 4 give SingleSource, 2 gives Boolean, and any other value gives
 * MaybeSource. A result of any other type throws ClassCastException.
 */
package com.galrotro.android.dayofevent.repository.pdf

import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class PdfCacheImplMapper(
    private val function: (Any) -> Any?,
    private val classId: Byte,
) : Function<Any, Any> {

    override fun apply(value: Any): Any =
        when (classId.toInt()) {
            0 -> function(value) as ObservableSource<*>
            1 -> function(value) as SingleSource<*>
            2 -> function(value) as Boolean
            3 -> function(value) as SingleSource<*>
            4 -> function(value) as SingleSource<*>
            else -> function(value) as MaybeSource<*>
        }
}
