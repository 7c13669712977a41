/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each accepted value straight through.
 */
package com.galrotro.android.event.ui.listing.vertical

import io.reactivex.functions.Consumer

public class EventUiPresentationConsumer(private val function: (t: Any) -> Unit): Consumer<Any> {
    override fun accept(t: Any) = function.invoke(t)
}
