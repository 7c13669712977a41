package com.galrotro.android.rx.util

/**
 * [Pair]s up the current emission with the previous.
 */
internal class WithPreviousPair : (Any?, Any?) -> Pair<Any?, Any?> {
    /**
     * p1 must be a Pair, or this throws ClassCastException. For p1 = (a, b) and p2 = c, the result
     * is (c, a).
     */
    override fun invoke(p1: Any?, p2: Any?): Pair<Any?, Any?> {
        return Pair(p2, (p1 as Pair<*, *>).first)
    }
}
