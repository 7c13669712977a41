package com.galrotro.domain.common.model

/**
 * Interface for enum types that support nullable API values.
 *
 * This interface enables enums to:
 * - Map to a string API value (or null for explicit null handling)
 * - Be created from API response strings
 */
interface NullableApiEnum<T : NullableApiEnum<T>> {
    /**
     * A null apiValue marks the constant written as JSON null by NullableApiEnumSerializer.
     */
    val apiValue: String?
}

/**
 * Returns a function that maps an API value string to the corresponding enum instance.
 */
val <T : NullableApiEnum<*>> Array<T>.apiValueProvider: (String) -> T?
    get() = { value -> find { it.apiValue == value } }
