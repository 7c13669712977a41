package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.galrotro.domain.common.model.NullableApiEnum
import com.galrotro.domain.common.model.NullableApiEnumSerializer
import com.galrotro.domain.common.model.getApiValueProvider
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.rally.Venue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EventTicketsResponse(
    val venue: Venue
) : Parcelable, EventTicketContent {  
    @Serializable
    @Parcelize
    data class Action(
        val type: Type? = null,
        @SerialName(value = "text") private val _text: String? = null,
        val meta: Meta? = null
    ) : Parcelable {
        /**
         * A missing or null "text" comes back as an empty string, never null.
         */
        val text: String
            get() = _text.orEmpty()

        @Serializable(with = EventTicketsResponseActionTypeSerializer::class)
        enum class Type(override val apiValue: String?) : NullableApiEnum<Type> {
            // These apiValue strings are the wire values and must match the server exactly.
            // UNKNOWN uses null so that no incoming string selects it directly.
            CALENDAR(apiValue = "calendar"),

            DIRECTIONS(apiValue = "directions"),

            SUPPORT(apiValue = "support"),

            VIEW_PDF(apiValue = "view_pdf"),

            GOOGLE_PAY_PASSES(apiValue = "google_pay"),

            GOOGLE_WALLET(apiValue = "google_wallet"),

            ENABLE_NOTIFICATIONS(apiValue = "enable_notifications"),

            UNKNOWN(apiValue = null);
        }

        /**
         * Decoding maps any api value not listed in Type, including a missing one, to UNKNOWN
         * instead of failing, so new server action types still parse.
         */
        object EventTicketsResponseActionTypeSerializer : NullableApiEnumSerializer<Type>(
            apiEnumValuesProvider = Type.values().getApiValueProvider(),
            enumClass = Type::class,
            forUnknownApiValue = Type.UNKNOWN
        )

        /**
         * Every field has a default, so an empty meta object decodes.
         */
        @Serializable
        @Parcelize
        data class Meta(
            val location: Venue? = null,
            private val message: String? = null,
            @SerialName(value = "data")
            private val data: List<ContactSupportTopic>? = null,
            private val url: String? = null,
            private val multiplePassAdding: Boolean = false,
            private val showAddToWalletRequiredNotice: Boolean = false,
            @SerialName(value = "use_authenticated_redirect")
            private val _useAuthenticatedRedirect: Boolean? = null
        ) : Parcelable {

            @Serializable
            @Parcelize
            data class ContactSupportTopic(
                val title: TitleMetadata? = null,
                @SerialName(value = "actions")
                private val _actions: List<ContactSupportAction>? = null
            ) : Parcelable {

                /**
                 * Unlike the surrounding models, text and meta have no defaults, so a payload must
                 * carry them.
                 */
                @Serializable
                @Parcelize
                data class ContactSupportAction(
                    val type: Type?,
                    private val text: String,
                    val meta: ContactSupportActionMeta
                ) : Parcelable {

                    @Serializable
                    @Parcelize
                    data class ContactSupportActionMeta(
                        @SerialName(value = "actions")
                        private val _actions: List<ContactSupportMetaAction>? = null,
                        private val url: String? = null
                    ) : Parcelable {

                        @Serializable
                        @Parcelize
                        data class ContactSupportMetaAction(
                            val message: String,
                            val url: String
                        ) : Parcelable
                    }

                    /**
                     * The serial name is a fixed string, so renaming or moving this enum leaves
                     * its descriptor name unchanged.
                     */
                    @Serializable
                    @SerialName(value = "com.galrotro.domain.common.model.tickets.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type")
                    enum class Type {

                        /**
                         * Only "webview" and "category" are mapped, and this enum has no fallback
                         * constant like UNKNOWN.
                         */
                        @SerialName(value = "webview")
                        WEBVIEW,

                        @SerialName(value = "category")
                        CONTACT_CATEGORY
                    }
                }
            }
        }
    }
}
