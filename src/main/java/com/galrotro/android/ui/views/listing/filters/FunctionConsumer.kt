/*
 * Adapts a Kotlin lambda to the RxJava Consumer interface by passing each accepted value to it.
 */
package com.galrotro.android.ui.views.listing.filters

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(input: T) {
        function(input)
    }
}
