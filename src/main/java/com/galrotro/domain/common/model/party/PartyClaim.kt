/*
 * Maps one ticket claim from JSON via Gson, keeping the ticket id, claiming user, and start and
 * removal times read by a date adapter.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * claimEndDate defaults to null when no removal time is given.
 */
@Parcelize
data class PartyClaim(
    @SerializedName("ticket_id")
    val ticketId: String,

    @SerializedName("user")
    val user: PartyUser,

    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("claimed_at")
    val claimStartDate: Date,

    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("claim_removed_at")
    val claimEndDate: Date? = null,
) : Parcelable
