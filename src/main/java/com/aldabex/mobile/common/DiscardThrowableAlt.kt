/*
 * A no-op throwable handler, and @JvmField exposes its instance as a static field.
 */
package com.aldabex.mobile.common

internal class DiscardThrowableAlt : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}

    companion object {
        @JvmField
        val instance = DiscardThrowableAlt()
    }
}
