/*
 * Chooses the concrete TransferRecipient type for a JSON object by which identifying key it
 * contains, so no type discriminator field is needed.
 */
package com.galrotro.domain.common.model.transfers

import com.galrotro.domain.common.model.SgUser
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object TransferRecipientSerializer : JsonContentPolymorphicSerializer<TransferRecipient>(TransferRecipient::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<TransferRecipient> {
        // Keys are tested in this order, so an object holding both "uuid" and "email" decodes as
        // TransferRecipientUnknown; an object with none of the four keys throws
        // IllegalStateException.
        return when {
            "uuid" in element.jsonObject -> TransferRecipientUnknown.serializer()
            "mobile_phone" in element.jsonObject -> TransferRecipientPhone.serializer()
            "email" in element.jsonObject -> TransferRecipientEmail.serializer()
            "username" in element.jsonObject -> SgUser.serializer()
            else -> error("Unknown transfer recipient type (`$element`)")
        }
    }
}
