package com.galrotro.android.authorized_redirector.controller

import io.reactivex.internal.operators.single.SingleMap

/**
 * Generates a single use token
 */
interface AuthSingleUseTokenController {
    /**
     * Both type arguments of SingleMap are star-projected, so callers get no element type.
     */
    fun singleUseToken(): SingleMap<*, *>
}
