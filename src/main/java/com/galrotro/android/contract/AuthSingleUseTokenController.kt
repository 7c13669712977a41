package com.galrotro.android.contract

import com.galrotro.domain.common.model.auth.SingleUseToken
import io.reactivex.internal.operators.single.SingleMap

/**
 * Hands out a single-use token for the signed-in user.
 */
interface AuthSingleUseTokenController {
    fun singleUseToken(): SingleMap<*, SingleUseToken>
}
