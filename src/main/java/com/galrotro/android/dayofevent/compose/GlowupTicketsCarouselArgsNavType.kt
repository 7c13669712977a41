/*
 * Converts GlowupTicketsCarouselArgs to and from JSON text so a navigation destination can carry
 * it, both inside a Bundle and as a route value. The type is declared non-nullable, and every
 * conversion goes through the injected Json with the class's generated serializer.
 */
package com.galrotro.android.dayofevent.compose

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.galrotro.android.contract.GlowupTicketsCarouselArgs
import kotlinx.serialization.json.Json

internal class GlowupTicketsCarouselArgsNavType(
    private val json: Json,
) : NavType<GlowupTicketsCarouselArgs>(false) {
    override fun put(
        bundle: Bundle,
        key: String,
        value: GlowupTicketsCarouselArgs,
    ) {
        bundle.putString(key, json.encodeToString(GlowupTicketsCarouselArgs.serializer(), value))
    }

    override fun get(
        bundle: Bundle,
        key: String,
    ): GlowupTicketsCarouselArgs? =
        bundle.getString(key)?.let { json.decodeFromString(GlowupTicketsCarouselArgs.serializer(), it) }

    override fun parseValue(value: String): GlowupTicketsCarouselArgs =
        json.decodeFromString(GlowupTicketsCarouselArgs.serializer(), value)

    override fun serializeAsValue(value: GlowupTicketsCarouselArgs): String =
        Uri.encode(json.encodeToString(GlowupTicketsCarouselArgs.serializer(), value))

    // Two instances are equal when they map the same type with the same nullability.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != GlowupTicketsCarouselArgsNavType::class.java) return false
        return hashCode() == other.hashCode()
    }

    override fun hashCode(): Int = GlowupTicketsCarouselArgs::class.hashCode() + 31 * isNullableAllowed.hashCode()

    override fun toString(): String = "SerializableType(type=${GlowupTicketsCarouselArgs::class}, nullable=false)"
}
