/*
 * Pairs a mark string with a URL, serializable to JSON and parcelable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ApiMark(
    val mark: String,
    val url: String,
) : Parcelable
