/*
 * Picks which concrete TransferRecipient type to read from the keys present in a JSON object. It
 * serializes each recipient using a type chosen from its runtime class. A recipient that matches
 * no known key or subtype is handled as SgUser in both directions.
 */
package com.galrotro.api.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail
import com.galrotro.domain.common.model.transfers.TransferRecipientPhone
import com.galrotro.domain.common.model.transfers.TransferRecipientUnknown
import java.lang.reflect.Type

class TransferRecipientTypeAdapter : JsonDeserializer<TransferRecipient>, JsonSerializer<TransferRecipient> {

    override fun deserialize(
        element: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TransferRecipient {
        val jsonObject = element.asJsonObject
        // The checks run in order, so an object with both email and mobile_phone reads as
        // TransferRecipientEmail, and one with none of the three keys reads as SgUser. An element
        // that is not an object fails in asJsonObject.
        return when {
            jsonObject.has("email") -> context.deserialize(element, TransferRecipientEmail::class.java)
            jsonObject.has("mobile_phone") -> context.deserialize(element, TransferRecipientPhone::class.java)
            jsonObject.has("uuid") -> context.deserialize(element, TransferRecipientUnknown::class.java)
            else -> context.deserialize(element, SgUser::class.java)
        }
    }

    override fun serialize(
        recipient: TransferRecipient?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Each branch passes its concrete class as the type to serialize with; any other
        // recipient, including null, is serialized as SgUser.
        return when (recipient) {
            is TransferRecipientEmail -> context.serialize(recipient, TransferRecipientEmail::class.java)
            is TransferRecipientPhone -> context.serialize(recipient, TransferRecipientPhone::class.java)
            is TransferRecipientUnknown -> context.serialize(recipient, TransferRecipientUnknown::class.java)
            else -> context.serialize(recipient, SgUser::class.java)
        }
    }
}
