/*
 * Retrofit suspending GET for messaging auth; the leading slash resolves the path from the host
 * root, ignoring any path in the base URL.
 */
package com.galrotro.android.helpchat.data.api

import retrofit2.http.GET

interface SierraMessagingAuthApi {

    @GET("/support/sierra/messaging-auth")
    suspend fun messagingAuth(): SierraMessagingAuthResponse
}
