/*
 * Wraps a raw email string so it can be parcelled and serialized through EmailAddressSerializer.
 */
package com.galrotro.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = EmailAddressSerializer::class)
data class EmailAddress(val rawValue: String) : Parcelable
