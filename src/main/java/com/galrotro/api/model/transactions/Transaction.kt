/*
 * Sealed parcelable base for transactions; JSON decoding picks the concrete subclass from the
 * "type" field.
 */
package com.galrotro.api.model.transactions

import android.os.Parcelable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import java.util.Date

@OptIn(ExperimentalSerializationApi::class)
@JsonClassDiscriminator("type")
@Serializable
sealed class Transaction : Parcelable {
    abstract val id: String
    /**
     * Nullable here, but TransactionListing and TransactionPurchase narrow it to a non-null Date.
     */
    abstract val createdAt: Date?
}
