/*
 * Lets a non-nullable List<String> route argument travel as JSON text produced by the supplied
 * Json. put and get keep that text in a Bundle under the key. parseValue decodes it from a route
 * value, and serializeAsValue writes it into a route.
 */
package com.galrotro.android.transfers.view

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json

public class TransfersSerializableType1(
    private val json: Json
): NavType<List<String>>(false) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            // hashCode depends only on List::class and the nullable flag. As a result, any two
            // instances of this class are equal, whatever Json each holds.
            return if (this@TransfersSerializableType1::class.java != other?.javaClass) false else this@TransfersSerializableType1.hashCode() == other.hashCode()
        }
    }

    /**
     * A missing key gives null, and stored text that is not a JSON list of strings makes decoding
     * throw.
     */
    public override fun `get`(bundle: Bundle, key: String): List<String>? = bundle.getString(key)?.let { this@TransfersSerializableType1.json.decodeFromString<List<String>>(it) }

    public override fun hashCode(): Int = List::class.hashCode() + 31 * this@TransfersSerializableType1.isNullableAllowed.hashCode()

    public override fun parseValue(
        value: String
    ): List<String> = this@TransfersSerializableType1.json.decodeFromString<List<String>>(value)

    public override fun `put`(
        bundle: Bundle,
        key: String,
        value: List<String>
    ) {
        bundle.putString(key, this@TransfersSerializableType1.json.encodeToString<List<String>>(value))
    }

    /**
     * Percent-encodes the JSON, so ["a","b"] becomes %5B%22a%22%2C%22b%22%5D inside the route.
     */
    public override fun serializeAsValue(value: List<String>): String = Uri.encode(this@TransfersSerializableType1.json.encodeToString<List<String>>(value))

    public override fun toString(): String = "SerializableType(type=${List::class}, nullable=${this@TransfersSerializableType1.isNullableAllowed})"
}
