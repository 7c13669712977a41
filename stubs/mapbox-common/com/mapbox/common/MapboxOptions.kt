// Stand-in for Mapbox Common (com.mapbox.common), which no registry here serves: only what the app and the maps stand-in call.
package com.mapbox.common

/**
 * Process-wide options. The access token is only kept: nothing here talks to Mapbox services.
 */
object MapboxOptions {
    @Volatile
    private var token: String = ""

    /** The access token; Kotlin callers assign it as a property. */
    @JvmStatic
    var accessToken: String
        get() = token
        @JvmName("assignAccessToken")
        set(value) {
            token = value
        }

    /** The same token, set through a call. */
    @JvmStatic
    fun setAccessToken(accessToken: String) {
        token = accessToken
    }
}
