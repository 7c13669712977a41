/*
 * Holds the "errors" array of an API error response and delegates to two helpers: ApiErrorProvider
 * gets the list with null replaced by empty, and ApiErrorClass reads category, code and parameter
 * from its first entry.
 */
package com.galrotro.domain.common.model.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class ApiErrorsResponseApiError(
    @SerialName("errors") private val errorList: List<ApiError>? = null
) :
    ApiErrorProvider by ApiErrorListApiErrorProvider(errors = errorList ?: emptyList()),
    ApiErrorClass by ApiErrorClassListFirst(errors = errorList),
    Parcelable {

    override val errors: List<ApiError>
        get() = errorList ?: emptyList()

    override fun toString(): String = "ApiErrorsResponseApiError(errors=$errorList)"
}
