package com.galrotro.android.rx.util

/**
 * Fails with a [NullPointerException] for every value.
 */
internal class DebugLogEach : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        throw NullPointerException()
    }
}
