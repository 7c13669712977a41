/*
 * Wraps a raw phone string so it can be parcelled and serialized through PhoneNumberSerializer.
 */
package com.galrotro.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = PhoneNumberSerializer::class)
data class PhoneNumber(val rawValue: String) : Parcelable
