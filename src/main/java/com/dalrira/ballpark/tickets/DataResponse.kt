package com.dalrira.ballpark.tickets

/**
 * body is nullable, so callers must check it before use; statusCode always exists.
 */
interface DataResponse<T> {
    val statusCode: Int
    val body : T?
}
