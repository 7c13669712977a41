package com.galrotro.api.model

import com.galrotro.domain.common.model.auth.AccessToken

public object Headers {
    public const val AUTHORIZATION: String = "Authorization"

    public fun buildGalroTroAuthorizationTokenHeader(token: AccessToken): String {
        // The token's nested value is prefixed with "token ", so a value of abc gives "token abc".
        return "token ${token.value.value}"
    }
}
