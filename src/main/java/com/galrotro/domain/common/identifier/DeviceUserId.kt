/*
 * Wraps a device user identifier string in one of two value classes, sealed so callers can branch
 * on the kind and parcel or serialize either.
 */
package com.galrotro.domain.common.identifier

import android.os.Parcelable
import com.galrotro.domain.common.constraint.StringValue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface DeviceUserId : Parcelable, StringValue {

    @Parcelize
    @Serializable
    @JvmInline
    value class AndroidId(override val value: String) : DeviceUserId

    @Parcelize
    @Serializable
    @JvmInline
    value class Guid(override val value: String) : DeviceUserId
}
