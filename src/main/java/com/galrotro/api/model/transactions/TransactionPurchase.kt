/*
 * Transaction carrying a checkout Purchase plus its id and creation date, decoded from JSON and
 * parcelable.
 */
package com.galrotro.api.model.transactions

import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.domain.common.date.LocalDateSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Parcelize
@Serializable
@SerialName("purchase")
data class TransactionPurchase(
    val data: Purchase,
    @Serializable(with = StringAsNumberSerializer::class) override val id: String,
    @SerialName("created_at") @Serializable(with = LocalDateSerializer::class) override val createdAt: Date
) : Transaction(), Parcelable
