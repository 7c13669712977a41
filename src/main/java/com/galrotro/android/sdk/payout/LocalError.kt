/*
 * Sealed FieldError subtype that the four singleton errors implement, which keeps them apart from
 * ApiMessageError.
 */
package com.galrotro.android.sdk.payout

import kotlinx.serialization.Serializable

@Serializable
sealed interface LocalError : FieldError
