/*
 * Carries one deleted flag with no default value, so serialized input must always supply it.
 */
package com.galrotro.api.model.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DisableTwoFAResponse(var deleted: Boolean): Parcelable
