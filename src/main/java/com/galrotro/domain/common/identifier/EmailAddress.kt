package com.galrotro.domain.common.identifier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Represents an email address.
 */
@Parcelize
@Serializable
@JvmInline
value class EmailAddress(val rawValue: String) : Parcelable, ContactMethod
