/*
 * Reads required values from a Bundle. It throws IllegalStateException naming the key when the
 * value is absent or null.
 */
package com.galrotro.android.utilities

import android.os.Bundle
import android.os.Parcelable

fun <T : Parcelable> Bundle.requireParcelable(key: String): T = getParcelable(key)
  ?: error("Bundle argument '$key' must not be null")

/**
 * A null key is passed to the lookup and appears as 'null' in the error message.
 */
fun Bundle.requireParcelableArrayList(key: String?): ArrayList<Parcelable> = getParcelableArrayList(key)
  ?: error("Bundle argument '$key' must not be null")

/**
 * An empty string is returned as is; only a missing or null value throws.
 */
fun Bundle.requireString(key: String): String = getString(key)
  ?: error("Bundle argument '$key' must not be null")

/**
 * Static forms of the helpers above, for callers that pass the bundle as the first argument.
 */
object Bundles {
  // @JvmStatic lets Java call these as Bundles.requireString(bundle, key) without going through
  // INSTANCE.
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun <T : Parcelable> requireParcelable(bundle: Bundle, key: String): T = bundle.requireParcelable(key) as T

  @JvmStatic
  fun requireParcelableArrayList(bundle: Bundle, key: String?): ArrayList<Parcelable> = bundle.requireParcelableArrayList(key)

  @JvmStatic
  fun requireString(bundle: Bundle, key: String): String = bundle.requireString(key)
}
