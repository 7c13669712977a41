/*
 * Pairs a numeric warning code with its message, both JSON-serializable and parcelable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class ApiListingWarning(val code: Long, val message: String) : Parcelable
