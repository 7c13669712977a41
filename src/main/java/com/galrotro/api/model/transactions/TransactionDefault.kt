package com.galrotro.api.model.transactions

import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fallback for a transaction whose type name matches no known subclass; only the shared fields
 * are kept.
 */
@Parcelize
@Serializable
data class TransactionDefault(
    @Serializable(with = StringAsNumberSerializer::class)
    override val id: String = "",
    @Serializable(LocalDateSerializer::class)
    @SerialName("created_at")
    override val createdAt: Date? = null
) : Transaction()
