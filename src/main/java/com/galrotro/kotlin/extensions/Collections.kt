/*
 * Collection checks: whether a selector gives equal values across a list, and a non-null,
 * non-empty test.
 */
package com.galrotro.kotlin.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

inline fun <T, R> ArrayList<T>.areAllEqual(selector: (T) -> R): Boolean {
    // Zero or one element counts as all equal.
    if (isEmpty() || size == 1) return true
    val first = selector(first())
    return all { first == selector(it) }
}

@OptIn(ExperimentalContracts::class)
fun Collection<*>?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return this != null && this.isNotEmpty()
}
