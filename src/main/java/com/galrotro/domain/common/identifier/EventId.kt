package com.galrotro.domain.common.identifier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@JvmInline
value class EventId private constructor(
    @Serializable(with = IdentifierAsNumberSerializer::class)
    private val backing: Identifier,
) : Parcelable {

    val value: String
        get() = backing.value

    /**
     * Converts this [EventId] to a legacy numeric ID.
     * Returns the [value] parsed as a Long if it is numeric, or -1 if parsing fails.
     */
    fun toLegacyEventIdOrDefault(): Long =
        value.toLongOrNull() ?: -1

    /**
     * Converts this [EventId] to a legacy numeric ID.
     * Returns the [value] parsed as a Long if it is numeric, or null if parsing fails.
     */
    fun toLegacyEventIdOrNull(): Long? =
        value.toLongOrNull()

    companion object {
        // Accepts any string; a non-numeric one like "abc" makes the legacy conversions return -1
        // or null.
        fun fromString(value: String): EventId = EventId(Identifier(value))

        // fromLegacy(42) stores "42", which converts back to 42; fromLegacy(-1) cannot be told
        // apart from a non-numeric ID under toLegacyEventIdOrDefault.
        fun fromLegacy(value: Long): EventId = EventId(Identifier(value.toString()))
    }
}
