/*
 * Models whether Google Pay can be used: not yet checked, unavailable, failed with the payments
 * API's exception, or available.
 */
package com.galrotro.android.googlepay

import com.google.android.gms.common.api.ApiException

public sealed class GooglePayAvailableState {
    public object Uninitialized : GooglePayAvailableState()
    public object Unavailable : GooglePayAvailableState()
    public data class Failure(
        val apiException: ApiException,
    ) : GooglePayAvailableState()

    public object Available : GooglePayAvailableState()
}
