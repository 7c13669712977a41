/*
 * Types an advertising identifier string so it can be serialized and passed through Android
 * parcels.
 */
package com.galrotro.domain.common.identifier

import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
@Parcelize
public value class AdvertisingId(public val value: String) : Parcelable
