/*
 * Serializes TransferCreationArgs as JSON so it can travel as one non-nullable navigation
 * argument. Bundle writes and reads use the raw JSON string, while the route form is the same JSON
 * after Uri.encode. All four conversions share the injected Json instance.
 */
package com.galrotro.android.dayofevent.compose

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.galrotro.android.contract.TransferCreationArgs
import kotlinx.serialization.json.Json

internal class TransferCreationArgsNavType(
    private val json: Json,
) : NavType<TransferCreationArgs>(false) {
    override fun put(
        bundle: Bundle,
        key: String,
        value: TransferCreationArgs,
    ) {
        bundle.putString(key, json.encodeToString(TransferCreationArgs.serializer(), value))
    }

    override fun get(
        bundle: Bundle,
        key: String,
    ): TransferCreationArgs? =
        bundle.getString(key)?.let { json.decodeFromString(TransferCreationArgs.serializer(), it) }

    override fun parseValue(value: String): TransferCreationArgs =
        json.decodeFromString(TransferCreationArgs.serializer(), value)

    override fun serializeAsValue(value: TransferCreationArgs): String =
        Uri.encode(json.encodeToString(TransferCreationArgs.serializer(), value))

    // Two instances are equal when they map the same type with the same nullability.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != TransferCreationArgsNavType::class.java) return false
        return hashCode() == other.hashCode()
    }

    override fun hashCode(): Int = TransferCreationArgs::class.hashCode() + 31 * isNullableAllowed.hashCode()

    /**
     * The nullable flag is written as a literal and matches the false passed to the NavType
     * constructor.
     */
    override fun toString(): String = "SerializableType(type=${TransferCreationArgs::class}, nullable=false)"
}
