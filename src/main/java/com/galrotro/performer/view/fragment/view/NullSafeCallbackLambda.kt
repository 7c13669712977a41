/*
 * Adapts an optional callback into a plain no-argument function: kind 2 expects it non-null, and
 * every other kind skips a null one.
 */
package com.galrotro.performer.view.fragment.view

internal class NullSafeCallbackLambda(
    private val callback: (() -> Unit)?,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            2 -> {
                (callback!!).invoke()
            }
            else -> {
                callback?.invoke()
            }
        }
    }
}
