/*
 * Models a Google Pay availability check: not yet run, available, unavailable, or failed with the
 * ApiException that caused it.
 */
package com.galrotro.android.googlepay.view.legacy

import com.google.android.gms.common.api.ApiException

sealed class GooglePayAvailableState {

    data object Uninitialized : GooglePayAvailableState()

    data object Available : GooglePayAvailableState()

    data object Unavailable : GooglePayAvailableState()

    data class Failure(val apiException: ApiException) : GooglePayAvailableState()
}
