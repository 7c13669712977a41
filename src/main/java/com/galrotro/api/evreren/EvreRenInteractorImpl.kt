/*
 * Passes each interactor call to the PXManager SDK, keeping the latest checkError result for
 * handleResponse and turning the SDK's result callback into OnResult calls.
 */
package com.galrotro.api.evreren

import com.evreren.msdk.ActionResultCallback
import com.evreren.msdk.PXManager
import com.evreren.msdk.PXResponse
import java.io.IOException

class EvreRenInteractorImpl : EvreRenInteractor {
    /**
     * Set by checkError and read by handleResponse, so handleResponse before any checkError
     * throws.
     */
    private lateinit var actualResponse: PXResponse

    override fun checkError(body: String): EvreRenCheckResult {
        return PXManager.checkError(body).let {
            actualResponse = it
            EvreRenCheckResult(it)
        }
    }

    override fun getHeaders(): Map<String, String> {
        return PXManager.httpHeaders()
    }

    override fun handleResponse(response: EvreRenInteractor.Response, onResult: EvreRenInteractor.OnResult) {
        // Handles the result stored by the last checkError on this instance, so the two calls must
        // run in that order.
        PXManager.handleResponse(actualResponse, object : ActionResultCallback {
            override fun onSuccess() {
                onResult.onSuccess()
            }

            // The exception is dropped; callers only learn that the challenge failed.
            override fun onFailure(exception: IOException?) {
                onResult.onFailure()
            }
        })
    }

    override fun onNewHeaders(callback: () -> Unit) {
        PXManager.getInstance().setNewHeadersCallback {
            callback()
        }
    }
}
