/*
 * Models the actions a support screen can offer, as sealed hierarchies that kotlinx.serialization
 * decodes from JSON by a serial name and that can be passed between Android components as
 * Parcelable values. A category action either opens a webview or leads to a list of contact
 * methods. Each contact method is a call, an email or a chat. Each variant pairs display text and
 * a type with a meta object holding the data that method needs.
 */
package com.galrotro.domain.common.model.support

import android.os.Parcelable
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The JSON value under the "type" key picks the subclass by its SerialName: "webview" gives
 * SupportWebviewAction and "category" gives SupportContactMethodsAction.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed class SupportCategoryAction : Parcelable {
    abstract val text: String
    abstract val type: TypeMetaName

    @Parcelize
    @Serializable
    @SerialName("webview")
    data class SupportWebviewAction(
        override val text: String,
        override val type: TypeMetaName,
        val meta: TypeMeta.WebviewTypeMeta,
    ) : SupportCategoryAction()

    @Parcelize
    @Serializable
    @SerialName("category")
    data class SupportContactMethodsAction(
        override val text: String,
        override val type: TypeMetaName,
        val meta: TypeMeta.ContactMethodsTypeMeta,
    ) : SupportCategoryAction()

    /**
     * Not a subtype of SupportCategoryAction, so its call, email and chat subclasses are decoded
     * through this sealed class rather than through the outer one.
     */
    @Serializable
    sealed class SupportContactMethodAction : Parcelable {
        abstract val text: String
        abstract val type: TypeMetaName

        @Parcelize
        @Serializable
        @SerialName("call")
        data class CallAction(
            override val text: String,
            override val type: TypeMetaName,
            val meta: TypeMeta.CallTypeMeta,
        ) : SupportContactMethodAction()

        @Parcelize
        @Serializable
        @SerialName("email")
        data class EmailAction(
            override val text: String,
            override val type: TypeMetaName,
            val meta: TypeMeta.EmailTypeMeta,
        ) : SupportContactMethodAction()

        @Parcelize
        @Serializable
        @SerialName("chat")
        data class ChatAction(
            override val text: String,
            override val type: TypeMetaName,
            val meta: TypeMeta.ChatTypeMeta,
        ) : SupportContactMethodAction()

        /**
         * These serial names use the same strings as the CallAction, EmailAction and ChatAction
         * serial names.
         */
        @Serializable
        enum class TypeMetaName {
            @SerialName("chat")
            CHAT,

            @SerialName("call")
            CALL,

            @SerialName("email")
            EMAIL
        }

        /**
         * This sealed parent is not marked Serializable, so only each concrete meta class is
         * serialized, as the field of its matching action.
         */
        sealed class TypeMeta {
            @Parcelize
            @Serializable
            data class CallTypeMeta(
                @SerialName("phone_number")
                val phoneNumber: PhoneNumber,
            ) : TypeMeta(), Parcelable


            /**
             * Subject and body may be null but have no default values.
             */
            @Parcelize
            @Serializable
            data class EmailTypeMeta(
                @SerialName("email")
                val emailAddress: EmailAddress,
                val subject: String?,
                val body: String?,
            ) : TypeMeta(), Parcelable


            @Parcelize
            @Serializable
            data class ChatTypeMeta(
                @SerialName("zendesk_notes")
                val zendeskNotes: String,
            ) : TypeMeta(), Parcelable
        }
    }
}
