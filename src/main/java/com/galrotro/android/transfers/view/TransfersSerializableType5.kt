/*
 * Converts a Recipient navigation argument, which may not be null, to and from JSON with the given
 * Json. put and get keep that JSON in a Bundle under the key, and serializeAsValue and parseValue
 * carry it in a route.
 */
package com.galrotro.android.transfers.view

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.galrotro.android.transfers.core.model.Recipient
import kotlinx.serialization.json.Json

public class TransfersSerializableType5(
    private val json: Json
): NavType<Recipient>(false) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            // Equal class means equal hash here, because hashCode reads only Recipient::class and
            // isNullableAllowed. So two instances always compare equal, whatever Json they hold.
            return if (this@TransfersSerializableType5::class.java != other?.javaClass) false else this@TransfersSerializableType5.hashCode() == other.hashCode()
        }
    }

    /**
     * No stored string for the key gives null, and malformed JSON or JSON that does not fit
     * Recipient throws while decoding.
     */
    public override fun `get`(bundle: Bundle, key: String): Recipient? = bundle.getString(key)?.let { this@TransfersSerializableType5.json.decodeFromString<Recipient>(it) }

    public override fun hashCode(): Int = Recipient::class.hashCode() + 31 * this@TransfersSerializableType5.isNullableAllowed.hashCode()

    public override fun parseValue(
        value: String
    ): Recipient = this@TransfersSerializableType5.json.decodeFromString<Recipient>(value)

    public override fun `put`(
        bundle: Bundle,
        key: String,
        value: Recipient
    ) {
        bundle.putString(key, this@TransfersSerializableType5.json.encodeToString<Recipient>(value))
    }

    /**
     * Percent-encodes the Recipient JSON so its quotes and braces can appear in a route string.
     */
    public override fun serializeAsValue(value: Recipient): String = Uri.encode(this@TransfersSerializableType5.json.encodeToString<Recipient>(value))

    public override fun toString(): String = "SerializableType(type=${Recipient::class}, nullable=${this@TransfersSerializableType5.isNullableAllowed})"
}
