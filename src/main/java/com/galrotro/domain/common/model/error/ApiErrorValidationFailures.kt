package com.galrotro.domain.common.model.error

import kotlinx.serialization.Serializable

/**
 * The per-field validation failures a 422 error carries: the failing fields, keyed by their path
 * in the request, each with the server's reason.
 */
@Serializable
data class ApiErrorValidationFailures(
    val data: Node? = null,
) {
    @Serializable
    data class Node(
        val properties: Map<String, Property>? = null,
    )

    @Serializable
    data class Property(
        val reason: String? = null,
    )
}
