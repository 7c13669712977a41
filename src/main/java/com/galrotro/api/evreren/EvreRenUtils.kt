/*
 * Decides whether a request goes to an OAuth endpoint, building those endpoint URLs once per base
 * URL and caching them.
 */
package com.galrotro.api.evreren

import com.galrotro.api.ApiEnvironment
import okhttp3.HttpUrl
import okhttp3.Request
import java.util.concurrent.ConcurrentHashMap

/**
 * Keyed by base URL so interceptor threads for several environments can share it at once.
 */
private val urlMap = ConcurrentHashMap<HttpUrl, List<HttpUrl>>()

//Check to see if this request is part of the oauth process
internal infix fun Request.isOauth(apiEnvironment: ApiEnvironment): Boolean {
    val urls =
        urlMap.getOrPut(apiEnvironment.apiBaseUrl) {
            ValidPathSegments.values().map {
                HttpUrl.Builder()
                    .host(apiEnvironment.apiBaseUrl.host)
                    .scheme(apiEnvironment.apiBaseUrl.scheme)
                    .addPathSegments(it.path)
                    .build()
            }
        }

    val requestUrl = this.url

    return if (urls.isEmpty()) {
        false
    } else {
        // Only host and encoded path are compared, so a request to the API host with path /2/users
        // and any query or port matches SIGN_UP.
        urls.any { it.host == requestUrl.host && it.encodedPath == requestUrl.encodedPath }
    }
}
