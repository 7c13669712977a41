/*
 * Builds navigation argument types that carry any object as JSON text through LoganSquare, and
 * pairs each one with the KType of the same class for a navigation type map.
 */
@file:JvmName("SerializableTypesKt")

package com.galrotro.android.compose.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.bluelinelabs.logansquare.LoganSquare
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Create a [NavType] that stores a serializable object as a JSON string
 */
public inline fun <reified T : Any> serializableType(): NavType<T> {
    // Null values are not allowed, and bundles hold the raw JSON string while route values are
    // URI-encoded.
    return object : NavType<T>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): T? {
            // A missing key gives null without any parsing.
            return bundle.getString(key)?.let { LoganSquare.parse(it, T::class.java) }
        }

        override fun parseValue(value: String): T {
            return LoganSquare.parse(value, T::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: T) {
            bundle.putString(key, LoganSquare.serialize(value))
        }

        override fun serializeAsValue(value: T): String {
            return Uri.encode(LoganSquare.serialize(value))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            // Equality falls back to hashCode, which depends only on T's class, so two instances
            // built for the same T compare equal.
            return hashCode() == other.hashCode()
        }

        override fun hashCode(): Int {
            return 31 * false.hashCode() + T::class.hashCode()
        }

        override fun toString(): String {
            return "serializableType(${T::class.simpleName})"
        }
    }
}

/**
 * Create a type map entry for a serializable navigation argument
 */
public inline fun <reified T : Any> serializableTypeMapping(): Pair<KType, NavType<T>> {
    return typeOf<T>() to serializableType<T>()
}
