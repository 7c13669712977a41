/*
 * Type-safe wrapper for a party-link UUID string that can be serialized and parcelled.
 */
package com.galrotro.domain.common.constraint

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
@Parcelize
value class PartyLinkUuid(
    val value: String
) : Parcelable
