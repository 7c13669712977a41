/*
 * Holds a party read from JSON through Gson's field names, with its host, current tickets,
 * optional past claims and a creation date parsed by the UTC ISO 8601 adapter, and can be passed
 * between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Only pastClaims is nullable and defaults to null, so callers must handle its absence, while
 * tickets is always a list.
 */
@Parcelize
data class ApiPartyResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("event_id")
    val eventId: String,
    @SerializedName("share_url")
    val shareUrl: String,
    @SerializedName("link_uuid")
    val linkUuid: String,
    @SerializedName("host")
    val host: ApiPartyUserResponse,
    @SerializedName("tickets")
    val tickets: List<ApiPartyClaimResponse>,
    @SerializedName("past_claims")
    val pastClaims: List<ApiPartyClaimResponse>? = null,
    @SerializedName("created_at")
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val creationDate: Date
) : Parcelable
