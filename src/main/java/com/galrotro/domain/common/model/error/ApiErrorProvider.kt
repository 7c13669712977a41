package com.galrotro.domain.common.model.error

/**
 * An error body that carries a list of [ApiError]s.
 */
interface ApiErrorProvider {
    val errors: List<ApiError>
}
