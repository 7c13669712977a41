package com.galrotro.domain.common.model.error

/**
 * What an API error reports: its [ErrorCode] (null for unlisted codes), category and parameter.
 */
interface ApiErrorClass {
    val category: ApiErrorCategory?
    val errorCode: ErrorCode?
    val parameter: ApiErrorParameter?
}
