/*
 * Reads category, error code and parameter from the first error in the list; a null or empty list
 * gives null for all three.
 */
package com.galrotro.domain.common.model.error

public class ApiErrorClassListFirst(public val errors: List<ApiError>?) : ApiErrorClass {
    override val category: ApiErrorCategory?
        get() = errors?.firstOrNull()?.category

    override val errorCode: ErrorCode?
        get() = errors?.firstOrNull()?.code?.let(ErrorCode::fromCode)

    override val parameter: ApiErrorParameter?
        get() = errors?.firstOrNull()?.parameter
}
