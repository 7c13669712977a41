/*
 * Wraps SupportInfo under the JSON key "support", and is Parcelable so it can go in a Bundle.
 */
package com.galrotro.android.support.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SupportInfoResponse(
    val support: SupportInfo,
) : Parcelable
