package com.galrotro.domain.common.model.party

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Request carrying a list of party tickets
 *
 * @property tickets The tickets list, each entry an [ApiPartyTicketRequest].
 */
@Parcelize
data class ApiPartyTicketsRequest(
    @SerializedName("tickets")
    val tickets: List<ApiPartyTicketRequest>,
) : Parcelable
