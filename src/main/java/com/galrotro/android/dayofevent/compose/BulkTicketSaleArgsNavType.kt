/*
 * Serializes BulkTicketSaleArgs with the injected Json so Navigation can carry it as an argument.
 * put stores the JSON string in the Bundle, and get reads it back through parseValue.
 * serializeAsValue URI-encodes the same JSON for the route string, but parseValue does not call
 * Uri.decode, so it must be given plain JSON. Two instances of this class always compare equal,
 * because equals falls back to hashCode, which depends only on the args type and nullability.
 */
package com.galrotro.android.dayofevent.compose

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.galrotro.android.contract.BulkTicketSaleArgs

import kotlinx.serialization.json.Json

/**
 * `NavType<BulkTicketSaleArgs>` for type-safe `BulkTicketSale` routing.
 *
 * Values are stored as JSON in the bundle; route values are URI-encoded JSON.
 */
internal class BulkTicketSaleArgsNavType(
    private val json: Json,
) : NavType<BulkTicketSaleArgs>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): BulkTicketSaleArgs? {
        // A missing key yields null, while a present but malformed string makes decodeFromString
        // throw.
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun put(bundle: Bundle, key: String, value: BulkTicketSaleArgs) {
        return bundle.putString(key, json.encodeToString(BulkTicketSaleArgs.serializer(), value))
    }

    override fun parseValue(value: String): BulkTicketSaleArgs {
        return json.decodeFromString(BulkTicketSaleArgs.serializer(), value)
    }

    override fun serializeAsValue(value: BulkTicketSaleArgs): String {
        return Uri.encode(json.encodeToString(BulkTicketSaleArgs.serializer(), value))
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != this::class.java -> false
            else -> hashCode() == other.hashCode()
        }
    }

    override fun hashCode(): Int = BulkTicketSaleArgs::class.hashCode() + 31 * isNullableAllowed.hashCode()

    override fun toString(): String {
        return "SerializableType(type=" + BulkTicketSaleArgs::class + ", nullable=false)"
    }
}
