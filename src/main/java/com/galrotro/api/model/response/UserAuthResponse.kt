/*
 * Carries the result of a user authentication, made up of metadata, an access token, an email and
 * a username, decoded from serialized input and passed as a Parcelable.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.auth.AccessTokenSerializer
import com.galrotro.domain.common.model.response.meta.Meta
import com.galrotro.domain.common.profiling.PleaseNotNull
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key may be missing; the token is read from "access_token"
 * through AccessTokenSerializer instead of the default encoding.
 */
@Serializable
@Parcelize
data class UserAuthResponse(
    @JvmField
    var meta: Meta? = null,
    @JvmField
    @SerialName("access_token")
    @Serializable(with = AccessTokenSerializer::class)
    var accessToken: AccessToken? = null,
    @PleaseNotNull
    @JvmField
    var email: String? = null,
    @JvmField
    var username: String? = null
) : Parcelable
