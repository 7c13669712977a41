/*
 * Carries TransferConfirmationArgs through navigation by turning it into JSON text and back. put
 * and get keep that text in a Bundle under the argument key. serializeAsValue and parseValue
 * handle the route-string form, and the type never accepts null.
 */
package com.galrotro.android.dayofevent.compose

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.galrotro.android.contract.TransferConfirmationArgs
import kotlinx.serialization.json.Json

internal class TransferConfirmationArgsNavType(
    private val json: Json,
) : NavType<TransferConfirmationArgs>(false) {
    override fun put(
        bundle: Bundle,
        key: String,
        value: TransferConfirmationArgs,
    ) {
        bundle.putString(key, json.encodeToString(TransferConfirmationArgs.serializer(), value))
    }

    override fun get(
        bundle: Bundle,
        key: String,
    ): TransferConfirmationArgs? =
        bundle.getString(key)?.let { json.decodeFromString(TransferConfirmationArgs.serializer(), it) }

    /**
     * The string is decoded directly as JSON, and text that does not match the serializer's shape
     * throws instead of returning a default.
     */
    override fun parseValue(value: String): TransferConfirmationArgs =
        json.decodeFromString(TransferConfirmationArgs.serializer(), value)

    override fun serializeAsValue(value: TransferConfirmationArgs): String =
        Uri.encode(json.encodeToString(TransferConfirmationArgs.serializer(), value))

    // Two instances are equal when they map the same type with the same nullability.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != TransferConfirmationArgsNavType::class.java) return false
        return hashCode() == other.hashCode()
    }

    /**
     * With isNullableAllowed fixed at false, the result is the same for every instance, so the
     * hashCode-based equals reduces to a class check.
     */
    override fun hashCode(): Int = TransferConfirmationArgs::class.hashCode() + 31 * isNullableAllowed.hashCode()

    override fun toString(): String = "SerializableType(type=${TransferConfirmationArgs::class}, nullable=false)"
}
