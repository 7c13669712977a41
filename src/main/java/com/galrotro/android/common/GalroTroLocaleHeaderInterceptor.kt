/*
 * Adds an X-SG-Locale header built from the provided Locale, or sends the request unchanged when
 * the locale has no language.
 */
package com.galrotro.android.common

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class GalroTroLocaleHeaderInterceptor(
    private val localeProvider: () -> Locale,
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val locale = localeProvider()
        val language = locale.language
        val country = locale.country

        // For example, language "en" with country "GB" gives "en-GB", "fr" with no country gives
        // "fr", and an empty language gives null whatever the country.
        val value = when {
            language.isEmpty() -> null
            country.isNotEmpty() -> "$language-$country"
            else -> language
        }

        if (value == null) {
            // We don't have a locale so we will just proceed with the request
            return chain.proceed(chain.request())
        }

        return chain.proceed(
            request = chain.request().newBuilder()
                .addHeader("X-SG-Locale", value)
                .build()
        )
    }
}
