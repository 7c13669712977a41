/*
 * Carries a response body holding a list of venues, decodable from JSON and parcelable for
 * Android.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.domain.common.model.venue.Venue
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A missing venues key decodes to an empty list.
 */
@Parcelize
@Serializable
data class VenuesResponse(
    @JvmField var venues: List<Venue>? = ArrayList(),
) : Parcelable
