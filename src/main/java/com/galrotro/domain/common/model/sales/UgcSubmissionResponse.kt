/*
 * Serializable reply to a UGC submission that carries only a success flag.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.serialization.Serializable

@Serializable
data class UgcSubmissionResponse(
    val success: Boolean,
)
