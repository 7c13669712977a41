/*
 * Models an authentication error response that is read from JSON and passed between Android
 * components as a Parcelable, handing error lookups to helper objects built from its "errors"
 * list.
 */
package com.galrotro.domain.common.model.error.auth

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
 * The error provider receives apiErrorList.orEmpty(), so a missing "errors" field becomes an empty
 * list, while ApiErrorClassListFirst receives the list unchanged, possibly null.
 */
@Parcelize
@Serializable
data class AuthErrorsResponseApiError(
    val data: AuthApiErrorData? = null,
    @SerialName("errors")
    val apiErrorList: List<ApiError>? = null,
) : ApiErrorProvider by ApiErrorListApiErrorProvider(apiErrorList.orEmpty()), ApiErrorClass by ApiErrorClassListFirst(apiErrorList), Parcelable
