/*
 * Wraps a Transfer as a Transaction with an id and creation date, serialized with
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package com.galrotro.api.model.transactions

import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.transfers.Transfer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "transfer" tells this subtype apart when a Transaction is serialized
 * polymorphically; the id and created_at fields use custom serializers.
 */
@SerialName("transfer")
@Parcelize
@Serializable
data class TransactionTransfer(
    val data: Transfer,
    @Serializable(with = StringAsNumberSerializer::class)
    override val id: String,
    @Serializable(LocalDateSerializer::class)
    @SerialName("created_at")
    override val createdAt: Date,
) : Transaction()
