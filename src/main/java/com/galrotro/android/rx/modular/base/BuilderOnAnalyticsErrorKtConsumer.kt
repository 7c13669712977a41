/*
 * Forwards a non-null Int and a nullable String to the wrapped Kotlin function.
 */
package com.galrotro.android.rx.modular.base

internal class BuilderOnAnalyticsErrorKtConsumer(private val receiver: (Int, String?) -> Unit): (Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {
        receiver(p1,p2)
    }

}
