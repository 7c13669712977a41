/*
 * Serializes a non-nullable List<String> argument to JSON text with the supplied Json. It stores
 * that text in a Bundle through put and get, and reads or writes it in route values through
 * parseValue and serializeAsValue.
 */
package com.galrotro.android.transfers.view

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json

public class TransfersSerializableType6(
    private val json: Json
): NavType<List<String>>(false) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            // The hash depends only on List::class and the nullable flag. Any two instances of
            // this class are therefore equal, regardless of their Json.
            return if (this@TransfersSerializableType6::class.java != other?.javaClass) false else this@TransfersSerializableType6.hashCode() == other.hashCode()
        }
    }

    /**
     * Returns null when the key is absent, and throws if the stored text is not a JSON array of
     * strings.
     */
    public override fun `get`(bundle: Bundle, key: String): List<String>? = bundle.getString(key)?.let { this@TransfersSerializableType6.json.decodeFromString<List<String>>(it) }

    public override fun hashCode(): Int = List::class.hashCode() + 31 * this@TransfersSerializableType6.isNullableAllowed.hashCode()

    public override fun parseValue(
        value: String
    ): List<String> = this@TransfersSerializableType6.json.decodeFromString<List<String>>(value)

    public override fun `put`(
        bundle: Bundle,
        key: String,
        value: List<String>
    ) {
        bundle.putString(key, this@TransfersSerializableType6.json.encodeToString<List<String>>(value))
    }

    /**
     * Percent-encodes the JSON, so ["a","b"] appears in a route as %5B%22a%22%2C%22b%22%5D.
     */
    public override fun serializeAsValue(value: List<String>): String = Uri.encode(this@TransfersSerializableType6.json.encodeToString<List<String>>(value))

    public override fun toString(): String = "SerializableType(type=${List::class}, nullable=${this@TransfersSerializableType6.isNullableAllowed})"
}
