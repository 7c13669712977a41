/*
 * Models support-screen actions that are decoded from JSON and passed between Android components
 * as Parcelables. Top-level actions are told apart by a "type" key whose value picks a subclass
 * through its SerialName. Contact-method actions form a second sealed hierarchy with call, chat
 * and email variants, each holding a typed meta payload. Every variant exposes display text
 * through a shared abstract property.
 */
package com.galrotro.android.support.api.model

import android.os.Parcelable
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.EmailAddressSerializer
import com.galrotro.api.model.PhoneNumber
import com.galrotro.api.model.PhoneNumberSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Sets the JSON key whose value, such as "webview", selects which SerialName-tagged subclass is
 * decoded.
 */
@JsonClassDiscriminator("type")
@Serializable
sealed class SupportCategoryAction : Parcelable {
    /**
     * Label shared by every action, so callers can render any variant without checking its
     * subtype.
     */
    abstract val text: String

    @Parcelize
    @SerialName("category")
    @Serializable
    data class SupportContactMethodsAction(
        override val text: String,
        val type: TypeMetaName,
        val meta: TypeMeta.ContactMethodsTypeMeta
    ) : SupportCategoryAction()

    @Parcelize
    @SerialName("webview")
    @Serializable
    data class SupportWebviewAction(
        override val text: String,
        val type: TypeMetaName,
        val meta: TypeMeta.WebviewTypeMeta
    ) : SupportCategoryAction()

    /**
     * Separate sealed root, not a subclass of SupportCategoryAction, so its variants are decoded
     * through their own polymorphic serializer.
     */
    @Serializable
    sealed class SupportContactMethodAction : Parcelable {
        abstract val text: String

        @Parcelize
        @SerialName("call")
        @Serializable
        data class CallAction(
            override val text: String,
            val type: TypeMetaName,
            val meta: TypeMeta.CallTypeMeta
        ) : SupportContactMethodAction()

        @Parcelize
        @SerialName("chat")
        @Serializable
        data class ChatAction(
            override val text: String,
            val type: TypeMetaName,
            val meta: TypeMeta.ChatTypeMeta
        ) : SupportContactMethodAction()

        @Parcelize
        @SerialName("email")
        @Serializable
        data class EmailAction(
            override val text: String,
            val type: TypeMetaName,
            val meta: TypeMeta.EmailTypeMeta
        ) : SupportContactMethodAction()

        /**
         * Each payload class implements Parcelable itself because this sealed base does not, which
         * lets the parcelized action classes hold them.
         */
        sealed class TypeMeta {
            @Parcelize
            @Serializable
            data class CallTypeMeta(
                @SerialName("phone_number")
                @Serializable(with = PhoneNumberSerializer::class)
                val phoneNumber: PhoneNumber
            ) : TypeMeta(), Parcelable

            @Parcelize
            @Serializable
            data class ChatTypeMeta(
                @SerialName("zendesk_notes")
                val zendeskNotes: String
            ) : TypeMeta(), Parcelable

            @Parcelize
            @Serializable
            data class EmailTypeMeta(
                @SerialName("email")
                @Serializable(with = EmailAddressSerializer::class)
                val emailAddress: EmailAddress,
                val subject: String?,
                val body: String?,
            ) : TypeMeta(), Parcelable
        }

        @Serializable
        enum class TypeMetaName {
            @SerialName("chat") CHAT,
            @SerialName("call") CALL,
            @SerialName("email") EMAIL,
        }
    }
}
