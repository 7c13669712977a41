package com.galrotro.api.contract

import retrofit2.Retrofit

/**
 * [ApiFactory] implementation that delegates to the given [retrofit] instance to perform
 * API creation.
 */
class RetrofitApiFactory(
    private val retrofit: Retrofit
) : ApiFactory {

    override fun <T> create(clazz: Class<T>): T {
        // Retrofit.create throws IllegalArgumentException when clazz is not an interface.
        return retrofit.create(clazz)
    }
}
