/*
 * OkHttp interceptor that returns every response unchanged while reading a copy of its body to
 * keep the repository's usable verification code in step with the server. After the request
 * proceeds, responses that cannot carry a body are skipped. The peeked body is decoded as the
 * success shape on 2xx or as the error shape otherwise, and the resulting code is written into the
 * state flow. Any failure while reading reports the exception and clears the flow instead.
 */
package com.galrotro.twofactor.data.api

import com.galrotro.android.contract.CrashReporter
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import com.galrotro.twofactor.data.api.entity.TwoFactorVerificationCodeErrorResponse
import com.galrotro.twofactor.data.api.entity.TwoFactorVerificationCodeResponse
import com.galrotro.twofactor.data.repository.TwoFactorVerificationRepositoryImpl
import dev.zacsweers.metro.Inject
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response

class TwoFactorVerifiedEndpointInterceptor @Inject constructor(
    private val twoFactorVerificationRepository: TwoFactorVerificationRepository,
    private val crashReporter: CrashReporter,
    private val json: Json,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        try {
            /**
             * Mirrors [okhttp3.internal.http.promisesBody]: responses that cannot carry a body are passed through
             * unchanged. Non-2xx bodies are still read, since they may carry a `data` object.
             */
            if (response.request.method == "HEAD") return response
            // For 1xx, 204 and 304, a declared Content-Length or a chunked Transfer-Encoding means
            // a body may still follow, so the response returns early only when neither is present.
            // For example, a 204 with neither header returns early, while a 204 with
            // Content-Length: 0 goes on.
            if (response.code in 100..199 || response.code == 204 || response.code == 304) {
                val contentLength = response.header("Content-Length")?.toLongOrNull() ?: -1L
                val contentTransferEncodingHeader = response.header("Transfer-Encoding")
                val isContentLengthDefined = contentLength != -1L
                val isContentTransferEncodingChunked = "chunked".equals(contentTransferEncodingHeader, ignoreCase = true)
                if (!isContentLengthDefined && !isContentTransferEncodingChunked) return response
            }

            // peekBody copies at most the byte limit without consuming the body, so the caller can
            // still read it in full; a cut-off JSON body makes decoding throw, which clears the
            // code in the catch.
            val errorSafeResponseBody = response.peekBody(urlResponseByteLimit).string()
            val hasValidVerificationCode = response.code in 200..299
            val verificationCode = if (hasValidVerificationCode) {
                json.decodeFromString<TwoFactorVerificationCodeResponse>(errorSafeResponseBody)
                    .verificationCode
            } else {
                json.decodeFromString<TwoFactorVerificationCodeErrorResponse>(errorSafeResponseBody)
                    .data?.verificationCode
            }

            /*
             * Store the code (or clear it) on success, when a code was returned, or on HTTP 403.
             */
            if (verificationCode != null || hasValidVerificationCode || response.code == 403) {
                // This runs when a code was found, on any 2xx even if its code is null (which
                // clears the stored one), or on a 403; a 500 whose data is null leaves the stored
                // code untouched.
                runBlocking(Dispatchers.Unconfined) {
                    (twoFactorVerificationRepository as TwoFactorVerificationRepositoryImpl)
                        .currentUsableVerificationCode.value = verificationCode
                }
            }
        } catch (exception: Throwable) {
            // Any throwable, including a decode failure on a body that isn't JSON, is reported and
            // not rethrown, so the response still reaches the caller.
            crashReporter.failsafe(exception)
            // Clear the stored code when the response can't be read.
            runBlocking(Dispatchers.Unconfined) {
                (twoFactorVerificationRepository as TwoFactorVerificationRepositoryImpl)
                    .currentUsableVerificationCode.value = null
            }
        }

        return response
    }

    private companion object {
        /**
         * Maximum number of response body bytes peeked when reading the verification code (100 KB).
         */
        const val urlResponseByteLimit: Long = 100L * 1024
    }
}
