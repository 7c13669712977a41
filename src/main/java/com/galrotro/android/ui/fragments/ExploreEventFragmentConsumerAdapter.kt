package com.galrotro.android.ui.fragments

import io.reactivex.functions.Consumer

// Wraps a Kotlin function as an RxJava Consumer; the function must not return null
internal class ExploreEventFragmentConsumerAdapter(private val function: (t: Any?) -> Any?) : Consumer<Any> {
    override fun accept(t: Any?) {
        // A null result throws NullPointerException; a non-null result is discarded.
        function.invoke(t)!!
    }
}
