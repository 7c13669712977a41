/*
 * Carries a one-time-password reply's status and client token, read from JSON and passed between
 * Android components as a Parcelable.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.ProtectedStringSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OneTimePasswordResponse(
    @JvmField
    var status: String?,
    @JvmField
    @SerialName("client_token")
    @Serializable(with = ProtectedStringSerializer::class)
    var clientToken: ProtectedString?
) : Parcelable
