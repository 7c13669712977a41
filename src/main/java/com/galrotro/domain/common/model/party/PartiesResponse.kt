/*
 * Carries a decoded JSON list of party entries, plus a flag for whether a party may be created,
 * and can be passed as a Parcelable.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys leave data null and canCreateParty false.
 */
@Parcelize
@Serializable
data class PartiesResponse(
    val data: List<EventTicketsPartyResponse>? = null,
    @SerialName("can_create_party") val canCreateParty: Boolean = false
) : Parcelable
