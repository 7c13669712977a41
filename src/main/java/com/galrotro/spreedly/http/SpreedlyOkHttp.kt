/*
 * Lazily creates one default OkHttpClient that every caller of client shares.
 */
package com.galrotro.spreedly.http

import okhttp3.OkHttpClient

internal object SpreedlyOkHttp {
    val client by lazy { OkHttpClient() }
}
