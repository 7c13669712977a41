/*
 * Carries a non-nullable List<String> navigation argument as JSON text produced by the given Json.
 * The same text goes into a Bundle through put and get, and into or out of a route through
 * serializeAsValue and parseValue.
 */
package com.galrotro.android.transfers.view

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json

public class TransfersSerializableType2(
    private val json: Json
): NavType<List<String>>(false) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            // Equality comes down to the exact class plus a hash that ignores the Json field, so
            // all instances of this class compare equal.
            return if (this@TransfersSerializableType2::class.java != other?.javaClass) false else this@TransfersSerializableType2.hashCode() == other.hashCode()
        }
    }

    /**
     * Returns null when the Bundle has no string under the key, and decoding throws on text that
     * is not a JSON string list.
     */
    public override fun `get`(bundle: Bundle, key: String): List<String>? = bundle.getString(key)?.let { this@TransfersSerializableType2.json.decodeFromString<List<String>>(it) }

    public override fun hashCode(): Int = List::class.hashCode() + 31 * this@TransfersSerializableType2.isNullableAllowed.hashCode()

    public override fun parseValue(
        value: String
    ): List<String> = this@TransfersSerializableType2.json.decodeFromString<List<String>>(value)

    public override fun `put`(
        bundle: Bundle,
        key: String,
        value: List<String>
    ) {
        bundle.putString(key, this@TransfersSerializableType2.json.encodeToString<List<String>>(value))
    }

    /**
     * The route form is the JSON percent-encoded, so ["x"] is written as %5B%22x%22%5D.
     */
    public override fun serializeAsValue(value: List<String>): String = Uri.encode(this@TransfersSerializableType2.json.encodeToString<List<String>>(value))

    public override fun toString(): String = "SerializableType(type=${List::class}, nullable=${this@TransfersSerializableType2.isNullableAllowed})"
}
