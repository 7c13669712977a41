/*
 * Models validation errors for single fields as a sealed hierarchy that can be parcelled and
 * serialized: four singleton errors implement LocalError, and ApiMessageError holds a message
 * string.
 */
package com.galrotro.android.sdk.payout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface FieldError : Parcelable {

    @Parcelize
    @Serializable
    object Blank : LocalError

    @Parcelize
    @Serializable
    object Invalid : LocalError

    @Parcelize
    @Serializable
    object NotAtLeast18 : LocalError

    @Parcelize
    @Serializable
    object SsnInvalid : LocalError

    @Parcelize
    @Serializable
    data class ApiMessageError(
        val errorMessage: String,
    ) : FieldError
}
