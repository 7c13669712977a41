/*
 * Sealed base for fulfillment variants that kotlinx decodes polymorphically, with mutable type,
 * status and date properties that each subclass supplies.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
public sealed class Fulfillment : Parcelable {

    abstract var type: FulfillmentType?

    abstract var displayStatus: String?

    abstract var dateTime: Date?

    public companion object {
        public const val SHIP: String = "ship"
        public const val ELECTRONIC: String = "electronic"
    }
}
