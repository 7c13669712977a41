/*
 * Adapts a Kotlin function to an RxJava Consumer: kind 0 forwards a Throwable to
 * CrashReporterFailsafeReference, and any other kind forwards the value to
 * MyTicketsRepositoryActions.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import io.reactivex.functions.Consumer

class MyTicketsConsumerAdapter(private val function: Function1<*, *>, private val kind: Byte) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind.toInt()) {
            0 -> (function as CrashReporterFailsafeReference).invoke(value as Throwable)
            else -> (function as MyTicketsRepositoryActions).invoke(value)
        }
    }
}
