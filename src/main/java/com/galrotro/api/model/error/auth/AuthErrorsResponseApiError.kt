/*
 * Holds an auth error response that kotlinx.serialization can read and Android can parcel, handing
 * error queries to helpers built from its "errors" list.
 */
package com.galrotro.api.model.error.auth

import android.os.Parcelable
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorClassListFirst
import com.galrotro.domain.common.model.error.ApiErrorListApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorProvider
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "errors" list reaches the provider as an empty list, but ApiErrorClassListFirst
 * receives it as null.
 */
@Serializable
@Parcelize
data class AuthErrorsResponseApiError(
    val data: AuthApiErrorData?,
    @SerialName("errors") private val apiErrors: List<ApiError>?
) : ApiErrorProvider by ApiErrorListApiErrorProvider(apiErrors.orEmpty()),
    ApiErrorClass by ApiErrorClassListFirst(apiErrors),
    Parcelable
