/*
 * Type-safe wrapper for a push token string that can be serialized and parcelled.
 */
package com.galrotro.domain.common.constraint

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
@Parcelize
value class PushToken(
    val value: String
) : Parcelable
