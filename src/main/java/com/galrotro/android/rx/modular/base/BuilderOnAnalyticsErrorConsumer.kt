/*
 * Adapts an RxJava Action2 to a Kotlin two-argument function, passing the nullable Int and String
 * straight through.
 */
package com.galrotro.android.rx.modular.base

import rx.functions.Action2

internal class BuilderOnAnalyticsErrorConsumer(private val receiver: Action2<Int?, String?>): (Int?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: String?) {
        receiver.call(p1,p2)
    }

}
