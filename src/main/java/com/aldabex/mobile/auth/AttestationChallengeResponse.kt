package com.aldabex.mobile.auth

import com.aldabex.mobile.common.network.NetworkResult
import org.json.JSONObject

/**
 * The "challenge" of a successful JSON response; empty when the request failed or carried none.
 */
internal class AttestationChallengeResponse(result: NetworkResult) {
    val challenge: String = if (result.isSuccessful) {
        runCatching { JSONObject(result.body ?: "").optString("challenge", "") }.getOrDefault("")
    } else {
        ""
    }
}
