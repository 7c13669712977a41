/*
 * Passes the given value to the wrapped Kotlin function and returns its TrackerAction or null.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.java.tracker.TrackerAction

internal class BuilderOnAnalyticsSuccessKtFunction(private val receiver: ((Any?) -> TrackerAction?)): (Any?) -> TrackerAction? {
    override fun invoke(p1: Any?): TrackerAction? {
        return receiver(p1)
    }

}
