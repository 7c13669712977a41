/*
 * Collects the settings for one controller's chat views and turns them into two outside forms.
 * toJSON builds the page configuration that AgentChatView.pageUrl puts into the URL fragment.
 * writeToParcel and CREATOR carry the options through a Parcel, and they share one fixed field
 * sequence, so a field added to one must go in at the same place in the other. equals covers the
 * constructor values, the flags and the initial-message settings, while hashCode leaves the flags
 * out.
 */
package ai.sierra.sdk

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

/**
 * How chat views of one controller look and behave. The flags and the initial message can be set
 * after construction. [conversationEventListener] is not parcelled, so options read back from a
 * parcel have none and are equal to the originals regardless of it.
 */
class AgentChatControllerOptions(
    val chatId: String? = null,
    val style: ChatStyle = ChatStyle(),
    val conversationOptions: ConversationOptions = ConversationOptions(),
    val identityToken: String? = null,
) : Parcelable {
    /**
     * The six Boolean flags below always go into the JSON, whatever their value, and into the
     * parcel as 1 or 0.
     */
    var autoDetectChatStrings: Boolean = false
    var pinDisclosure: Boolean = false
    var canEndConversation: Boolean = false
    var confirmEndConversation: Boolean = false
    var canStartNewChat: Boolean = false
    var canPrintTranscript: Boolean = false
    var initialUserMessage: String? = null
    /**
     * Sent to the page by enum name but parcelled by ordinal, so reordering the enum entries
     * changes what an already written parcel reads back as.
     */
    var initialUserMessageFrequency: InitialUserMessageFrequency = InitialUserMessageFrequency.ONCE_PER_CHAT_INSTANCE
    var conversationEventListener: ConversationEventListener? = null

    /**
     * The page configuration: style, flags and conversation values. Unset optional values are
     * left out.
     */
    internal fun toJSON(): LinkedHashMap<String, Any> {
        val json = LinkedHashMap<String, Any>()
        // Optional values are added only when non-null, so an unset value becomes an absent key
        // rather than a JSON null.
        chatId?.let { json["chatId"] = it }
        val styleJson = LinkedHashMap<String, Any>()
        styleJson["colors"] = style.colors.toJSON()
        // When typography is set, its map is added even if all its fields are null, which gives an
        // empty object.
        style.typography?.let { typography ->
            val typographyJson = LinkedHashMap<String, Any>()
            typography.fontFamily?.let { typographyJson["fontFamily"] = it }
            typography.fontSize?.let { typographyJson["fontSize"] = it }
            typography.userBubble?.let { typographyJson["userBubble"] = it.toJSON() }
            typography.assistantBubble?.let { typographyJson["assistantBubble"] = it.toJSON() }
            typography.titleBar?.let { typographyJson["titleBar"] = it.toJSON() }
            typography.disclosure?.let { typographyJson["disclosure"] = it.toJSON() }
            typography.messageInput?.let { typographyJson["messageInput"] = it.toJSON() }
            styleJson["typography"] = typographyJson
        }
        json["style"] = styleJson
        // Both maps go in even when empty. The authentication map is sent under the key "secrets",
        // and the identity token below goes under "userIdentityToken".
        json["variables"] = conversationOptions.variables
        json["secrets"] = conversationOptions.authentication
        identityToken?.let { json["userIdentityToken"] = it }
        json["autoDetectChatStrings"] = autoDetectChatStrings
        json["pinDisclosure"] = pinDisclosure
        json["canEndConversation"] = canEndConversation
        json["confirmEndConversation"] = confirmEndConversation
        json["canStartNewChat"] = canStartNewChat
        json["canPrintTranscript"] = canPrintTranscript
        initialUserMessage?.let { json["initialUserMessage"] = it }
        // Written as the enum name, such as "ONCE_PER_CONVERSATION".
        json["initialUserMessageFrequency"] = initialUserMessageFrequency.name
        return json
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgentChatControllerOptions) return false
        return chatId == other.chatId &&
            style == other.style &&
            conversationOptions == other.conversationOptions &&
            identityToken == other.identityToken &&
            autoDetectChatStrings == other.autoDetectChatStrings &&
            pinDisclosure == other.pinDisclosure &&
            canEndConversation == other.canEndConversation &&
            confirmEndConversation == other.confirmEndConversation &&
            canStartNewChat == other.canStartNewChat &&
            canPrintTranscript == other.canPrintTranscript &&
            initialUserMessage == other.initialUserMessage &&
            initialUserMessageFrequency == other.initialUserMessageFrequency
    }

    /**
     * The six flags are left out, so options that differ only in flags hash alike, though equals
     * still tells them apart. Starting from 0 for a null chatId, each step is 31 times the running
     * value plus the next field's hash.
     */
    override fun hashCode(): Int {
        var result = chatId?.hashCode() ?: 0
        result = 31 * result + style.hashCode()
        result = 31 * result + conversationOptions.hashCode()
        result = 31 * result + (identityToken?.hashCode() ?: 0)
        result = 31 * result + (initialUserMessage?.hashCode() ?: 0)
        result = 31 * result + initialUserMessageFrequency.hashCode()
        return result
    }

    // The order here must match createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatId)
        style.writeToParcel(parcel, flags)
        conversationOptions.writeToParcel(parcel, flags)
        parcel.writeString(identityToken)
        // The flags go out as six ints in this listed order, and createFromParcel reads them back
        // in the same order into the same properties.
        for (flag in listOf(
            autoDetectChatStrings, pinDisclosure, canEndConversation,
            confirmEndConversation, canStartNewChat, canPrintTranscript,
        )) {
            parcel.writeInt(if (flag) 1 else 0)
        }
        parcel.writeString(initialUserMessage)
        parcel.writeInt(initialUserMessageFrequency.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentChatControllerOptions> =
            object : Parcelable.Creator<AgentChatControllerOptions> {
                // The constructor values are read first, in write order, because named arguments
                // are evaluated as written. apply then reads the flags and the message, which are
                // vars and not constructor parameters.
                override fun createFromParcel(parcel: Parcel): AgentChatControllerOptions =
                    AgentChatControllerOptions(
                        chatId = parcel.readString(),
                        style = ChatStyle.CREATOR.createFromParcel(parcel),
                        conversationOptions = ConversationOptions.CREATOR.createFromParcel(parcel),
                        identityToken = parcel.readString(),
                    ).apply {
                        // Only 1 reads as true, and writeToParcel writes only 1 or 0.
                        autoDetectChatStrings = parcel.readInt() == 1
                        pinDisclosure = parcel.readInt() == 1
                        canEndConversation = parcel.readInt() == 1
                        confirmEndConversation = parcel.readInt() == 1
                        canStartNewChat = parcel.readInt() == 1
                        canPrintTranscript = parcel.readInt() == 1
                        initialUserMessage = parcel.readString()
                        // An ordinal outside the entries throws IndexOutOfBoundsException rather
                        // than falling back to a default.
                        initialUserMessageFrequency = InitialUserMessageFrequency.entries[parcel.readInt()]
                    }

                override fun newArray(size: Int): Array<AgentChatControllerOptions?> = arrayOfNulls(size)
            }
    }
}
