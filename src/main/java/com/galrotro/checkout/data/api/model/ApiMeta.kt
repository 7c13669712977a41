/*
 * Wraps one integer status; serializable, and parcelable for passing through Android bundles.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ApiMeta(
    val status: Int
) : Parcelable
