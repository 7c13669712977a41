/*
 * Inline value class wrapping a color string, usable as Parcelable and serializable.
 */
package com.galrotro.domain.common.constraint

import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@JvmInline
@Parcelize
@Serializable
value class ColorHex(val value: String) : Parcelable
