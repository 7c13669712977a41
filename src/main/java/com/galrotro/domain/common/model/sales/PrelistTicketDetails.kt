package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How many tickets may be listed, how they may be split, and which seats may be picked. A missing
 * min_quantity falls back to 1.
 */
@Parcelize
@Serializable
data class PrelistTicketDetails(
    @SerialName("min_quantity")
    val minQuantity: Int = 1,
    @SerialName("max_quantity")
    val maxQuantity: Int,
    @SerialName("split_options")
    val splitOptions: List<SplitOption>?,
    @SerialName("seat_selection")
    val seatSelection: SeatSelection?,
    @SerialName("default_quantity")
    val defaultQuantity: Int? = null,
) : Parcelable
