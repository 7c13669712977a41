/*
 * Encodes a non-nullable List<String> navigation argument as JSON using the provided Json. The
 * Bundle path (put, get) and the route path (serializeAsValue, parseValue) share that one text
 * form.
 */
package com.galrotro.android.transfers.view

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json

public class TransfersSerializableType4(
    private val json: Json
): NavType<List<String>>(false) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            // Any other instance of exactly this class has the same hash, because the hash ignores
            // json. So any two instances of this class compare equal.
            return if (this@TransfersSerializableType4::class.java != other?.javaClass) false else this@TransfersSerializableType4.hashCode() == other.hashCode()
        }
    }

    /**
     * Gives null for a missing key, and decoding throws on stored text that is not a JSON list of
     * strings.
     */
    public override fun `get`(bundle: Bundle, key: String): List<String>? = bundle.getString(key)?.let { this@TransfersSerializableType4.json.decodeFromString<List<String>>(it) }

    public override fun hashCode(): Int = List::class.hashCode() + 31 * this@TransfersSerializableType4.isNullableAllowed.hashCode()

    public override fun parseValue(
        value: String
    ): List<String> = this@TransfersSerializableType4.json.decodeFromString<List<String>>(value)

    public override fun `put`(
        bundle: Bundle,
        key: String,
        value: List<String>
    ) {
        bundle.putString(key, this@TransfersSerializableType4.json.encodeToString<List<String>>(value))
    }

    /**
     * A list such as ["a","b"] is written as JSON and then percent-encoded to
     * %5B%22a%22%2C%22b%22%5D.
     */
    public override fun serializeAsValue(value: List<String>): String = Uri.encode(this@TransfersSerializableType4.json.encodeToString<List<String>>(value))

    public override fun toString(): String = "SerializableType(type=${List::class}, nullable=${this@TransfersSerializableType4.isNullableAllowed})"
}
