/*
 * Groups transfers with an unverified count; missing fields default to an empty list and a default
 * count object.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class TransfersMeta(
    val transfers: List<Transfer>? = mutableListOf(),
    val transfersUnverifiedCount: TransfersUnverifiedCount? = TransfersUnverifiedCount()
) : Parcelable
