/*
 * Picks the concrete TransferRecipient subtype for Gson from the keys in the JSON object, and
 * writes each instance back through its own class. Reading checks keys in a fixed order: email,
 * then mobile_phone, then uuid, and falls back to SgUser. Writing switches on the runtime type and
 * hands each case to the context with an explicit class.
 */
package com.galrotro.api.json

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

class TransferRecipientTypeAdapter : JsonDeserializer<TransferRecipient>,
    JsonSerializer<TransferRecipient> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TransferRecipient {
        // asJsonObject throws IllegalStateException when the element is not an object, such as a
        // bare string or an array.
        val jsonObject = json.asJsonObject

        // The order settles overlaps: an object with both email and uuid becomes a
        // TransferRecipientEmail, because the email check runs first.
        return when {
            jsonObject.has("email") -> context.deserialize<TransferRecipientEmail>(
                json,
                TransferRecipientEmail::class.java
            )

            jsonObject.has("mobile_phone") -> context.deserialize<TransferRecipientPhone>(
                json,
                TransferRecipientPhone::class.java
            )

            jsonObject.has("uuid") -> context.deserialize<TransferRecipientUnknown>(
                json,
                TransferRecipientUnknown::class.java
            )

            else -> context.deserialize<SgUser>(
                json,
                SgUser::class.java
            )
        }
    }

    override fun serialize(
        src: TransferRecipient,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Passing the concrete class makes the context serialize the subtype's own fields rather
        // than treating the value as the declared TransferRecipient type.
        return when (src) {
            is TransferRecipientEmail -> context.serialize(
                src,
                TransferRecipientEmail::class.java
            )

            is TransferRecipientPhone -> context.serialize(
                src,
                TransferRecipientPhone::class.java
            )

            is TransferRecipientUnknown -> context.serialize(
                src,
                TransferRecipientUnknown::class.java
            )

            else -> context.serialize(
                src,
                SgUser::class.java
            )
        }
    }
}
