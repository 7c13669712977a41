/*
 * Moves a Recipient navigation argument as JSON text made by the supplied Json, and null is not
 * allowed. put and get store that text in a Bundle, while parseValue and serializeAsValue convert
 * between a Recipient and its route value.
 */
package com.galrotro.android.transfers.view

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.galrotro.android.transfers.core.model.Recipient
import kotlinx.serialization.json.Json

public class TransfersSerializableType3(
    private val json: Json
): NavType<Recipient>(false) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            // The hash uses only Recipient::class and the nullable flag. So two instances of this
            // class are always equal, even when built with different Json settings.
            return if (this@TransfersSerializableType3::class.java != other?.javaClass) false else this@TransfersSerializableType3.hashCode() == other.hashCode()
        }
    }

    /**
     * A key absent from the Bundle gives null, and text that does not decode as a Recipient makes
     * the call throw.
     */
    public override fun `get`(bundle: Bundle, key: String): Recipient? = bundle.getString(key)?.let { this@TransfersSerializableType3.json.decodeFromString<Recipient>(it) }

    public override fun hashCode(): Int = Recipient::class.hashCode() + 31 * this@TransfersSerializableType3.isNullableAllowed.hashCode()

    public override fun parseValue(
        value: String
    ): Recipient = this@TransfersSerializableType3.json.decodeFromString<Recipient>(value)

    public override fun `put`(
        bundle: Bundle,
        key: String,
        value: Recipient
    ) {
        bundle.putString(key, this@TransfersSerializableType3.json.encodeToString<Recipient>(value))
    }

    /**
     * The JSON is percent-encoded, so quotes, braces and commas in the encoded Recipient are safe
     * to place inside a route.
     */
    public override fun serializeAsValue(value: Recipient): String = Uri.encode(this@TransfersSerializableType3.json.encodeToString<Recipient>(value))

    public override fun toString(): String = "SerializableType(type=${Recipient::class}, nullable=${this@TransfersSerializableType3.isNullableAllowed})"
}
