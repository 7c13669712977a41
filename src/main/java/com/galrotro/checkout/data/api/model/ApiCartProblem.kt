/*
 * Carries one cart problem from the API as JSON-serializable, Parcelable data; hint and ids may be
 * null.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal data class ApiCartProblem(
    val component: String,
    val label: String,
    val description: String,
    val hint: String?,
    val ids: ArrayList<String>?
) : Parcelable
