/*
 * Predicate that is true for every non-null value and false for null.
 */
package com.galrotro.android.rx.util

internal class NotNullPredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 != null
}
