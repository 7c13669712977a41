/*
 * Maps ingestion job states to JSON values; PENDING is serialized as "started", and DISCONNECTED
 * by its own constant name.
 */
package com.galrotro.api.model.performeringestion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ServerIngestionJobStatus {
    @SerialName("started")
    PENDING,

    @SerialName("queued")
    QUEUED,

    @SerialName("completed")
    COMPLETED,

    @SerialName("failed")
    FAILED,

    DISCONNECTED
}
