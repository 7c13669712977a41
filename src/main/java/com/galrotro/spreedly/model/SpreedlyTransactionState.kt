/*
 * Lists the transaction states that a Spreedly payload can report, each tied to its exact JSON
 * string.
 */
package com.galrotro.spreedly.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SpreedlyTransactionState(val apiValue: String) {
    @SerialName("succeeded")
    SUCCEEDED("succeeded"),

    @SerialName("processing")
    PROCESSING("processing"),

    @SerialName("pending")
    PENDING("pending"),

    @SerialName("failed")
    FAILED("failed"),

    @SerialName("gateway_setup_failed")
    GATEWAY_SETUP_FAILED("gateway_setup_failed"),

    @SerialName("gateway_processing_failed")
    GATEWAY_PROCESSING_FAILED("gateway_processing_failed"),

    @SerialName("gateway_processing_result_unknown")
    GATEWAY_PROCESSING_RESULT_UNKNOWN("gateway_processing_result_unknown"),
}
