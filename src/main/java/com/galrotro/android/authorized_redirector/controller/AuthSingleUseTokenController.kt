package com.galrotro.android.authorized_redirector.controller

import io.reactivex.Single

/**
 * Generates a single use token
 */
interface AuthSingleUseTokenController {
    /**
     * Emits the one-off token that stands in for the user's credentials on an authenticated web page.
     */
    fun singleUseToken(): Single<String>
}
