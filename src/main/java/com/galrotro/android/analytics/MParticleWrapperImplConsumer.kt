package com.galrotro.android.analytics

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an Rx consumer.
internal class MParticleWrapperImplConsumer<T>(
    private val function: (T) -> Unit
) : Consumer<T> {
    /**
     * Exceptions from the function propagate to the Rx caller.
     */
    override fun accept(value: T) {
        function(value)
    }
}
