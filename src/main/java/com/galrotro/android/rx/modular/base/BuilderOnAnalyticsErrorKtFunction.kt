/*
 * Returns whatever TrackerAction, or null, the wrapped Kotlin function yields for the given Int
 * and String.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.java.tracker.TrackerAction

internal class BuilderOnAnalyticsErrorKtFunction(private val receiver: ((Int, String?) -> TrackerAction?)): (Int, String?) -> TrackerAction? {
    override fun invoke(p1: Int, p2: String?): TrackerAction? {
        return receiver(p1,p2)
    }

}
