/*
 * Models one party ticket claim as read from JSON through Gson and passed between Android
 * components as a Parcelable. The claim start and the optional removal time are parsed by the UTC
 * ISO 8601 adapter. Ticket metadata and user are optional nested objects.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import com.galrotro.domain.common.model.tickets.TicketMeta

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Property names differ from the JSON keys, so the SerializedName values decide which field is
 * read; for example, claimed_at fills claimStartDate.
 */
@Parcelize
data class ApiPartyClaimResponse(

    @SerializedName("ticket_id")
    val ticketId: String,

    @SerializedName("ticket_meta")
    val ticketMeta: List<TicketMeta>? = null,

    @SerializedName("user")
    val user: ApiPartyUserResponse? = null,

    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("claimed_at")
    val claimStartDate: Date,

    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("claim_removed_at")
    val claimEndDate: Date? = null,
) : Parcelable
