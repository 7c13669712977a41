package com.galrotro.android.auth

import com.galrotro.android.contract.AuthController
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in user's access token with each API request ("Authorization: Bearer <token>").
 * A request that already names its authorization, or one made while signed out, goes unchanged.
 */
class AccessTokenInterceptor(private val authController: AuthController) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = authController.accessToken
        if (token == null || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer ${token.value.value}").build())
    }
}
