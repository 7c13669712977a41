/*
 * Lets navigation carry a nullable AssetGalleryScrollDestination as JSON text built with the
 * injected Json instance. put stores the raw JSON string in the Bundle, while serializeAsValue
 * also URI-encodes it so it can sit inside a route. parseValue and get decode with the nullable
 * serializer, so a JSON null turns back into null. equals and hashCode depend only on fixed class
 * constants, so every instance of this class compares equal to every other.
 */
package com.galrotro.listingdetail.view.compose

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

public class AssetGalleryScrollDestinationNavType public constructor(
  private val json: Json,
) : NavType<AssetGalleryScrollDestination?>(isNullableAllowed = true) {
  public override fun parseValue(
    value: String,
  ): AssetGalleryScrollDestination? {
    return json.decodeFromString(AssetGalleryScrollDestination.serializer().nullable, value)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun put(
    bundle: Bundle,
    key: String,
    `value`: AssetGalleryScrollDestination?,
  ) {
    return bundle.putString(key, json.encodeToString(AssetGalleryScrollDestination.serializer() as SerializationStrategy<AssetGalleryScrollDestination?>, value))
  }

  public override operator fun get(
    bundle: Bundle,
    key: String,
  ): AssetGalleryScrollDestination? {
    // A missing key yields null without calling the decoder.
    return bundle.getString(key)?.let {
      json.decodeFromString(AssetGalleryScrollDestination.serializer().nullable, it)
    }
  }

  @Suppress("UNCHECKED_CAST")
  public override fun serializeAsValue(value: AssetGalleryScrollDestination?): String {
    return Uri.encode(json.encodeToString(AssetGalleryScrollDestination.serializer() as SerializationStrategy<AssetGalleryScrollDestination?>, value))
  }

  public override fun toString(): String {
    return "SerializableType(type=" + AssetGalleryScrollDestination::class + ", nullable=true)"
  }

  // The nullable flag is mixed into the type's hash.
  public override fun hashCode(): Int = AssetGalleryScrollDestination::class.hashCode() + 31 * true.hashCode()

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Requires an exact class match, so null and subclasses are unequal.
    if (AssetGalleryScrollDestinationNavType::class.java != other?.javaClass) {
      return false
    }
    // The hash is a constant, so this holds for any two instances, whatever Json they were given.
    return this.hashCode() == other.hashCode()
  }
}
