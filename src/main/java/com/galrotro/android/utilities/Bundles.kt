package com.galrotro.android.utilities

import android.os.Bundle
import android.os.Parcelable

/**
 * Each helper throws IllegalStateException naming the key when the value is missing or null.
 */
fun Bundle.requireParcelable(key: String): Parcelable = getParcelable(key)
  ?: error("Bundle argument '$key' must not be null")

fun Bundle.requireParcelableArrayList(key: String?): ArrayList<Parcelable> = getParcelableArrayList(key)
  ?: error("Bundle argument '$key' must not be null")

fun Bundle.requireString(key: String): String = getString(key)
  ?: error("Bundle argument '$key' must not be null")
