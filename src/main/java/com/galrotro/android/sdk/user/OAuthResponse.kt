/*
 * Holds an OAuth result as a code or an error with its description; all three fields default to
 * null, so any of them may be absent.
 */
package com.galrotro.android.sdk.user

data class OAuthResponse(
    val code: String? = null,
    val error: String? = null,
    val errorDescription: String? = null,
) {
    companion object
}
