/*
 * Holds a third-party status with its error code and message, serializable to JSON through
 * kotlinx.serialization and parcelable on Android.
 */
package com.galrotro.api.model.tickets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class ThirdPartyStatus(
    public var type: ThirdPartyStatusType?,
    @SerialName("error_code")
    public var errorCode: Int,
    @SerialName("error_message")
    public var errorMessage: String?,
) : Parcelable
