/*
 * Negated null-or-blank and null-or-empty string checks whose contracts smart-cast the receiver to
 * non-null after true.
 */
package com.galrotro.kotlin.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Whitespace-only strings count as blank, so "  " returns false.
 */
@OptIn(ExperimentalContracts::class)
fun String?.isNotNullOrBlank(): Boolean {
    contract { returns(true) implies (this@isNotNullOrBlank != null) }
    return !isNullOrBlank()
}

@OptIn(ExperimentalContracts::class)
fun String?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}
