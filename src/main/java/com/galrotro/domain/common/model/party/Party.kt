/*
 * Maps a party from snake_case JSON via Gson: id, event ids, share URL, host, tickets and past
 * claims, with created_at read by a dedicated date adapter.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class Party(
    @SerializedName("id")
    val id: String,

    @SerializedName("event_ids")
    val eventIds: List<String>,

    @SerializedName("share_url")
    val shareUrl: String,

    @SerializedName("host")
    val host: PartyUser,

    @SerializedName("tickets")
    val tickets: List<PartyTicket>,

    @SerializedName("past_claims")
    val pastClaims: List<PartyClaim>,

    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("created_at")
    val creationDate: Date,
) : Parcelable
