/*
 * Calls an RxJava Func2 with a nullable Int and String and casts its result to TrackerAction; null
 * passes through, and any other type throws ClassCastException.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.java.tracker.TrackerAction
import rx.functions.Func2

internal class BuilderOnAnalyticsErrorFunction(private val receiver: Func2<Int?, String?, Any>): (Int?, String?) -> TrackerAction? {
    override fun invoke(p1: Int?, p2: String?): TrackerAction? {
        return receiver.call(p1,p2) as TrackerAction?
    }

}
