package com.aldabex.mobile.auth

import com.aldabex.mobile.common.network.NetworkResult
import org.json.JSONObject

/**
 * The "token" of a successful JSON response. A 401 or 403 throws AuthErrorSentinel; any other
 * failure, or a response without a token, throws UnableToRetrieveAuthToken.
 */
internal class AuthTokenResponse(result: NetworkResult) {
    val token: String

    init {
        if (result.statusCode == 401 || result.statusCode == 403) {
            throw AuthErrorSentinel
        }
        if (!result.isSuccessful) {
            throw UnableToRetrieveAuthToken(result.error?.message ?: "status ${result.statusCode}")
        }
        token = runCatching { JSONObject(result.body ?: "").optString("token", "") }.getOrDefault("")
        if (token.isEmpty()) {
            throw UnableToRetrieveAuthToken("no token in response")
        }
    }
}
