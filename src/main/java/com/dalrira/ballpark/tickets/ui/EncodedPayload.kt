package com.dalrira.ballpark.tickets.ui

import com.dalrira.ballpark.tickets.DataResponse

/**
 * A successful response whose body is already Base64-encoded, as the decoder expects.
 */
internal class EncodedPayload(private val body: ByteArray) : DataResponse {
    override fun getStatusCode(): Int = 200

    override fun getBody(): ByteArray = body
}
