/*
 * Lets a navigation destination take PayoutNavDestination.Args as a single non-nullable argument
 * by writing it as JSON text. Bundle storage and route strings both use the injected Json with the
 * class's generated serializer, so one Json configuration governs both directions.
 */
package com.galrotro.android.dayofevent.compose

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import kotlinx.serialization.json.Json

internal class PayoutArgsNavType(
    private val json: Json,
) : NavType<PayoutNavDestination.Args>(false) {
    override fun put(
        bundle: Bundle,
        key: String,
        value: PayoutNavDestination.Args,
    ) {
        // The value is stored as a JSON string under the key, and get reads it back with the same
        // serializer.
        bundle.putString(key, json.encodeToString(PayoutNavDestination.Args.serializer(), value))
    }

    override fun get(
        bundle: Bundle,
        key: String,
    ): PayoutNavDestination.Args? =
        bundle.getString(key)?.let { json.decodeFromString(PayoutNavDestination.Args.serializer(), it) }

    override fun parseValue(value: String): PayoutNavDestination.Args =
        json.decodeFromString(PayoutNavDestination.Args.serializer(), value)

    override fun serializeAsValue(value: PayoutNavDestination.Args): String =
        Uri.encode(json.encodeToString(PayoutNavDestination.Args.serializer(), value))

    // Two instances are equal when they map the same type with the same nullability.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != PayoutArgsNavType::class.java) return false
        // hashCode uses only the args class and the nullable flag, so any two instances of this
        // class, whatever Json they hold, compare equal.
        return hashCode() == other.hashCode()
    }

    override fun hashCode(): Int = PayoutNavDestination.Args::class.hashCode() + 31 * isNullableAllowed.hashCode()

    override fun toString(): String = "SerializableType(type=${PayoutNavDestination.Args::class}, nullable=false)"
}
