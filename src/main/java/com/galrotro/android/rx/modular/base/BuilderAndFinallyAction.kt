/*
 * Adapts an RxJava Action0 to a Kotlin no-argument function by calling it on each invoke.
 */
package com.galrotro.android.rx.modular.base

import rx.functions.Action0

internal class BuilderAndFinallyAction(private val receiver: Action0): () -> Unit {
    override fun invoke() {
        receiver.call()
    }

}
