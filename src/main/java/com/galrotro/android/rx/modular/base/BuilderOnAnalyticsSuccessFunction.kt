/*
 * Calls an RxJava Func1 with the given value and casts its result to TrackerAction; null passes
 * through, and other types throw ClassCastException.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.java.tracker.TrackerAction
import rx.functions.Func1

internal class BuilderOnAnalyticsSuccessFunction(private val receiver: Func1<Any?, Any?>): (Any?) -> TrackerAction? {
    override fun invoke(p1: Any?): TrackerAction? {
        return receiver.call(p1) as TrackerAction?
    }

}
