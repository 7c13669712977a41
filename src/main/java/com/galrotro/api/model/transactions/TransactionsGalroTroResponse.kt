/*
 * Holds one page of transactions with its pagination metadata, both parcelable and serializable; a
 * missing transactions field decodes as an empty list.
 */
package com.galrotro.api.model.transactions

import android.os.Parcelable
import com.galrotro.api.model.response.GalroTroResponse
import com.galrotro.api.model.response.meta.PaginatedMeta
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TransactionsGalroTroResponse(
    val transactions: List<Transaction> = emptyList(),
    override val meta: PaginatedMeta,
) : GalroTroResponse<PaginatedMeta>, Parcelable
