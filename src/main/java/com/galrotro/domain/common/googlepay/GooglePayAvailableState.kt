/*
 * Models Google Pay readiness as four singleton states, so a when over them is exhaustive without
 * an else branch.
 */
package com.galrotro.domain.common.googlepay

/**
 * Whether Google Pay can be used.
 */
sealed class GooglePayAvailableState {

    data object Available : GooglePayAvailableState()

    data object Failure : GooglePayAvailableState()

    data object Unavailable : GooglePayAvailableState()

    data object Uninitialized : GooglePayAvailableState()
}
