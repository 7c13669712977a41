package com.galrotro.android.messaging.message

import com.galrotro.android.json.adapter.StringAsNumberSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * {
 *   "messageId": "string",
 *   "templateId": "long",
 *   "isGhostPush": "boolean|string",
 *   "attachment-url": "https://cdn.example/image.png"
 * }
 */
@Serializable
data class IterableData(
    val isGhostPush: Boolean = false,
    val messageId: String? = null,

    // ghost pushes use a string instead of a number for templateId 🤦‍♂️
    @Serializable(StringAsNumberSerializer::class) val templateId: String? = null,

    @SerialName("attachment-url")
    val attachmentUrl: String? = null,
) {
    /**
     * GHOST_MARKER is the boolean true from the header's isGhostPush field. The library's literal
     * class is internal, so the marker is typed as the public JsonPrimitive it extends.
     */
    companion object {
        /**
         * A JSON literal (a boolean true) to mark as a ghost
         */
        val GHOST_MARKER: JsonPrimitive = JsonPrimitive(true)
    }
}
