package com.galrotro.api.evreren

import com.galrotro.api.ApiEnvironment
import java.io.IOException
import java.util.concurrent.CountDownLatch
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/*
* Intercept 430 blocks from EvreRen
* If a user is blocked, block the executing thread remain blocked until user finishes captcha or fails it
* If successful, re-execute the original call
*
* */
class EvreRenCaptchaInterceptor(private val apiEnvironment: ApiEnvironment) : Interceptor {
    /**
     * This interceptor has its own interactor, so checkError and handleResponse below share one
     * stored PXResponse.
     */
    private val pxInteractor: EvreRenInteractor = EvreRenInteractorImpl()

    /**
     * Uses addHeader, so a header already on the request with the same name is kept next to the
     * SDK value.
     */
    private fun Request.addPxHeaders(): Request {
        val newRequest = this.newBuilder()
        for (header in pxInteractor.getHeaders()) {
            newRequest.addHeader(header.key, header.value)
        }
        return newRequest.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val initialRequest: Request = chain.request()

        // only modify requests that are going through oauth
        if (!initialRequest.isOauth(apiEnvironment)) {
            return chain.proceed(initialRequest)
        }

        val initialResponse: Response = chain.proceed(initialRequest.addPxHeaders())

        var response = initialResponse

        // Only a 430 with a body is checked. Any other code, or a null body, returns the response
        // unchanged.
        val potentialBlock: EvreRenCheckResult? = if (response.code != 430) {
            null
        } else {
            response.body?.let { pxInteractor.checkError(response.peekBody(Long.MAX_VALUE).string()) }
        }

        if (potentialBlock?.isPxBlock != true) {
            return response
        }

        //bottom response is executed when reCAPTCHA succeeds: the original request is sent again.
        // The blocked response is closed first, as OkHttp refuses a new request while it is open.
        var bottomResponse: (() -> Response?) = { initialResponse.close(); chain.proceed(initialRequest.addPxHeaders()) }

        //top response is returned when reCAPTCHA entry fails: the original blocked response.
        val topResponse: (() -> Response?) = { initialResponse }

        val errorResponse = { null }
        // Starts as a null result, which ends in the IOException below.
        var actualResponseBuilder: (() -> Response?) = errorResponse

        //unblocks thread once both the success callback and new headers are received, or at once on failure
        val semaphore = CountDownLatch(2)
        pxInteractor.handleResponse(potentialBlock, object : EvreRenInteractor.OnResult {
            override fun onSuccess() {
                actualResponseBuilder = bottomResponse

                semaphore.countDown()
            }

            override fun onFailure() {
                actualResponseBuilder = topResponse

                //This is a fail-safe: if an error occurs a response is returned to the user to properly handle
                repeat(semaphore.count.toInt()) {
                    semaphore.countDown()
                }
            }
        })

        // A success opens the latch only after this callback has also fired. A failure opens it
        // alone.
        pxInteractor.onNewHeaders {
            semaphore.countDown()
        }

        // Blocks the calling OkHttp thread with no timeout until the captcha result arrives.
        semaphore.await()

        response = actualResponseBuilder() ?: throw IOException("Handling request after reCAPTCHA entry failed")

        return response
    }
}
