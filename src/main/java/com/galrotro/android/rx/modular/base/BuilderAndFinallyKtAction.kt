/*
 * Wraps a Kotlin no-argument function and forwards each invoke to it unchanged.
 */
package com.galrotro.android.rx.modular.base

internal class BuilderAndFinallyKtAction(private val receiver: () -> Unit): () -> Unit {
    override fun invoke() {
        receiver.invoke()
    }

}
