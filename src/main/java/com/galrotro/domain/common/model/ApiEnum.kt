package com.galrotro.domain.common.model

/**
 * Interface for enum types that map to a string API value, read and written by [ApiEnumSerializer].
 */
interface ApiEnum<T> {
    /**
     * String sent to and read from the API for this constant.
     */
    val apiValue: String
}
