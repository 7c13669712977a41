/*
 * Abstracts the SDK calls the captcha flow needs: headers, classifying a blocked body, resolving a
 * challenge, header-refresh notification.
 */
package com.galrotro.api.evreren

interface EvreRenInteractor {
    interface Response

    fun handleResponse(response: Response, block: OnResult)

    fun onNewHeaders(callback: () -> Unit)

    fun checkError(body: String): EvreRenCheckResult

    fun getHeaders(): Map<String, String>

    interface OnResult {
        fun onSuccess()
        fun onFailure()
    }
}
