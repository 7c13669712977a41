/*
 * Internal class implementing both the public OAuthClient contract and the internal
 * OAuthClientPrivate contract.
 */
package com.galrotro.android.sdk.auth

import com.galrotro.domain.common.model.auth.SingleUseToken
import io.reactivex.internal.operators.single.SingleMap

/**
 * @see [OAuthClient]
 */
internal class OAuthClientImpl : OAuthClient, OAuthClientPrivate {

    companion object {}

    /**
     * The declared return type is RxJava's SingleMap, so callers receive a mapped Single whose
     * item is a SingleUseToken.
     */
    override fun singleUseToken(): SingleMap<*, SingleUseToken> {
        TODO("Not yet implemented")
    }

}
