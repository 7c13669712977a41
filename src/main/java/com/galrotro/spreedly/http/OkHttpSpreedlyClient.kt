package com.galrotro.spreedly.http

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Has no constructor parameters and holds no state: every call goes through the shared client.
 */
class OkHttpSpreedlyClient {

    /**
     * Blocks until the status and headers are read; the caller reads and closes the body.
     */
    @Throws(IOException::class)
    fun execute(request: Request): Response = SpreedlyOkHttp.client.newCall(request).execute()
}
