package com.galrotro.android.contract.error

/**
 * A false return means the error is still unhandled.
 */
interface ApiErrorInterceptor {
    /**
     * @return true if error has been handled.
     */

    fun onApiError(): Boolean
}
