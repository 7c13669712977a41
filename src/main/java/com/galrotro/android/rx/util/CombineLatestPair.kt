/*
 * Pairs the two latest values as (first, second); nulls pass through as they are.
 */
package com.galrotro.android.rx.util

internal class CombineLatestPair : (Any?, Any?) -> Pair<Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Pair<Any?, Any?> = p1 to p2
}
