/*
 * Wraps an Int colour so it is parcelable and decoded from a string.
 */
package com.galrotro.api.json

import android.os.Parcelable

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@JvmInline
@Serializable(ColorIntSerializer::class)
public value class ColorInt(public val value: Int) : Parcelable
