/*
 * Models one event's ticket payload as it is decoded from JSON with kotlinx.serialization and
 * handed between Android components as a Parcelable. Nested classes mirror the nested JSON
 * objects: response metadata, the actions offered for the event with their shared metadata,
 * support topics with their contact methods, view acknowledgements and transfer data. Several
 * strings and lists arrive in private nullable fields and are exposed through getters that turn
 * null into an empty value, so callers of those getters need no null checks. Schedule is the only
 * top-level field without a default, so a payload lacking it cannot be decoded.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import com.galrotro.domain.common.model.NullableApiEnum
import com.galrotro.domain.common.model.NullableApiEnumSerializer
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.apiValueProvider
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.notification.EventTicketNotificationResponse
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.domain.common.model.party.PartiesResponse
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.rally.Venue
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Implements EventTicketContent. displayInfo, schedule and venue are constructor properties, while
 * eventId is derived from the private _eventId. notifications defaults to an empty list instead of
 * null, unlike the other collection fields.
 */
@Parcelize
@Serializable
data class EventTicketsResponse(
    @SerialName("id")
    private val _id: String? = null,
    @SerialName("event_id")
    @Serializable(with = StringAsNumberSerializer::class)
    private val _eventId: String? = null,
    val meta: Meta? = null,
    @SerialName("actions")
    private val _actions: List<Action>? = null,
    @SerialName("display_info")
    override val displayInfo: EventTicketDisplayInfo? = null,
    override val schedule: Schedule,
    @SerialName("ticket_groups")
    val ticketGroups: EventTicketGroups? = null,
    val passes: EventTicketGroups? = null,
    @SerialName("order_statuses")
    private val _orderStatuses: List<OrderStatus>? = null,
    @SerialName("outgoing_transfers")
    val outgoingTransfers: EventTicketsOutgoingTransfers? = null,
    val listings: EventTicketListings? = null,
    override val venue: Venue? = null,
    val notifications: List<EventTicketNotificationResponse> = emptyList(),
    @SerialName("transfer_initiation_transfers")
    val transferInitiationTransfers: TransferInitiationTransfers? = null,
    @SerialName("sync_timestamp")
    @Serializable(with = UtcIso8601DateSerializer::class)
    val syncTimestamp: Date? = null,
    val parties: PartiesResponse? = null,
    @SerialName("mlb_account_linking_data")
    val mlbAccountLinkingData: EventTicketsMlbAccountLinkingData? = null,
    @SerialName("ticket_view_acknowledgements")
    val ticketViewAcknowledgements: TicketViewAcknowledgements? = null
) : Parcelable, EventTicketContent {

    /**
     * A payload without an id yields an empty string. The getter is evaluated on every access
     * rather than stored.
     */
    val id: String
        get() = _id.orEmpty()

    val actions: List<Action>
        get() = _actions.orEmpty()

    val orderStatuses: List<OrderStatus>
        get() = _orderStatuses.orEmpty()

    /**
     * Overrides the interface property. The raw value is read through StringAsNumberSerializer,
     * and a missing value becomes an empty string.
     */
    override val eventId: String
        get() = _eventId.orEmpty()

    /**
     * Derived from parties on each read, and the order of the checks decides the state, so
     * existing parties win over the create flag. For example, data holding two parties with
     * canCreateParty true gives Manage with the first party.
     */
    val partiesStatus: PartiesStatus
        get() {
            // With no parties object at all, the feature is treated as disabled.
            val localParties = parties ?: return PartiesStatus.Disabled
            // canCreateParty is nullable, so only an explicit true enables creation. Null or false
            // with no parties falls through to Disabled.
            return if (localParties.data.isNullOrEmpty() && localParties.canCreateParty == true) {
                PartiesStatus.Creation
            } else if (!localParties.data.isNullOrEmpty()) {
                // Only the first party is passed on, and the rest of the list is not used here.
                PartiesStatus.Manage(localParties.data.first())
            } else {
                PartiesStatus.Disabled
            }
        }

    /**
     * status and cache have no defaults, so a meta object lacking either fails to decode. The
     * refresh values and eventInfo may be missing.
     */
    @Parcelize
    @Serializable
    data class Meta(
        val status: Int,
        val cache: Boolean,
        @SerialName("refresh_count") val refreshCount: Long? = null,
        @SerialName("refresh_delay") val refreshDelay: Long? = null,
        @SerialName("event_info") val eventInfo: EventInfo? = null,
    ) : Parcelable {

        @Parcelize
        @Serializable
        data class EventInfo(
            @SerialName("domain_id") val domainId: String? = null,
            @SerialName("domain_slug") val domainSlug: String? = null,
        ) : Parcelable
    }

    /**
     * All three fields are optional. type goes through the custom serializer declared below, which
     * is named both here and on the enum itself.
     */
    @Serializable
    @Parcelize
    data class Action(
        @Serializable(with = EventTicketsResponseActionTypeSerializer::class)
        val type: Type? = null,
        @SerialName("text")
        private val _text: String? = null,
        val meta: Meta? = null,
    ) : Parcelable {

        /**
         * Missing text becomes an empty string.
         */
        val text: String
            get() = _text.orEmpty()

        @Serializable(with = EventTicketsResponseActionTypeSerializer::class)
        enum class Type(override val apiValue: String?) : NullableApiEnum<Type> {
            // Each constant carries the string used for it in JSON. The serializer below is built
            // from these values.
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
         * Builds the type serializer from every constant's apiValue via apiValueProvider. UNKNOWN,
         * whose apiValue is null, is given as the last argument.
         */
        object EventTicketsResponseActionTypeSerializer : NullableApiEnumSerializer<Type>(
            Type.values().apiValueProvider,
            Type::class,
            Type.UNKNOWN
        )

        /**
         * One metadata shape is shared by all action types, so every field is optional. The JSON
         * key transfer_notice lands in message, and data holds the support topics.
         */
        @Serializable
        @Parcelize
        data class Meta(

            val location: Venue? = null,

            @SerialName("transfer_notice")
            val message: String? = null,

            @SerialName("data")
            val data: List<ContactSupportTopic>? = null,

            val url: String? = null,

            @SerialName("multiple_pass_adding")
            val multiplePassAdding: Boolean = false,

            @SerialName("add_to_wallet_required_notice")
            val showAddToWalletRequiredNotice: Boolean = false,

            @SerialName("use_authenticated_redirect")
            val _useAuthenticatedRedirect: Boolean? = false,

            ) : Parcelable {
            /**
             * The backing field is nullable, so an explicit null in the JSON and a missing key
             * both read as false here.
             */
            val useAuthenticatedRedirect: Boolean
                get() = _useAuthenticatedRedirect ?: false

            @Serializable
            @Parcelize
            data class ContactSupportTopic(
                val title: TitleMetadata? = null,
                @SerialName("actions")
                private val _actions: List<Action>? = null
            ) : Parcelable {

                // Missing actions are exposed as an empty list
                val actions: List<Action> get() = _actions.orEmpty()

                /**
                 * Unlike the outer Action, text and meta have no defaults, so a topic action
                 * without them fails to decode.
                 */
                @Serializable
                @Parcelize
                data class Action(
                    val type: Type?,
                    val text: String,
                    val meta: Meta
                ) : Parcelable {

                    // Decoded by the plugin's standard enum serializer under its own serial name,
                    // not by a NullableApiEnum serializer. The JSON value category maps to
                    // CONTACT_CATEGORY.
                    @Serializable
                    @SerialName(value = "com.galrotro.domain.common.model.tickets.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type")
                    enum class Type {

                        @SerialName(value = "webview")
                        WEBVIEW,

                        @SerialName(value = "category")
                        CONTACT_CATEGORY
                    }

                    // Reached from a topic action, it holds a list of contact methods and an
                    // optional url.
                    @Serializable
                    @Parcelize
                    data class Meta(
                        @SerialName(value = "actions")
                        private val _actions: List<Action>? = null,
                        val url: String? = null
                    ) : Parcelable {

                        // Missing contact methods are exposed as an empty list
                        val actions: List<Action> get() = _actions.orEmpty()

                        /**
                         * One contact method of a support category; every field may be missing.
                         */
                        @Serializable
                        @Parcelize
                        data class Action(
                            val type: Type? = null,
                            val text: String? = null,
                            val meta: Meta? = null,
                        ) : Parcelable {

                            // A plain enum for the JSON strings call, email and chat. It has no
                            // UNKNOWN constant, unlike the outer action type.
                            @Serializable
                            enum class Type {
                                @SerialName("call")
                                CALL,

                                @SerialName("email")
                                EMAIL,

                                @SerialName("chat")
                                CHAT,
                            }

                            // Contact details for one method, all optional. chat_tags is held as a
                            // mutable ArrayList rather than a List.
                            @Serializable
                            @Parcelize
                            data class Meta(
                                val email: String? = null,
                                @SerialName("email_subject")
                                val emailSubject: String? = null,
                                @SerialName("email_body")
                                val emailBody: String? = null,
                                @SerialName("phone_number")
                                val phoneNumber: String? = null,
                                @SerialName("zendesk_notes")
                                val zendeskNotes: String? = null,
                                @SerialName("chat_tags")
                                val zendeskChatTags: ArrayList<String>? = null,
                            ) : Parcelable
                        }
                    }
                }
            }
        }
    }

    /**
     * Texts for a banner and a modal, plus the scopes they apply to. The JSON key scope is
     * singular even though it holds a list.
     */
    @Parcelize
    @Serializable
    data class TicketViewAcknowledgements(
        @SerialName("banner_title")
        val bannerTitle: String? = null,
        @SerialName("banner_body")
        val bannerBody: String? = null,
        @SerialName("modal_title")
        val modalTitle: String? = null,
        @SerialName("modal_body")
        val modalBody: String? = null,
        @SerialName("scope")
        private val _scopes: List<Scope>? = null,
    ) : Parcelable {
        /**
         * A null or missing scope becomes an empty list.
         */
        val scopes: List<Scope>
            get() = _scopes.orEmpty()

        /**
         * Identifies where acknowledgements apply. eventId here is a nullable Long, while the
         * top-level eventId is exposed as a String.
         */
        @Parcelize
        @Serializable
        data class Scope(
            @SerialName("event_id")
            val eventId: Long? = null,
            @SerialName("domain_id")
            val domainId: String? = null,
            @SerialName("subscription_number")
            val subscriptionNumber: String? = null,
            @SerialName("acknowledgements")
            private val _acknowledgements: List<Acknowledgement>? = null,
        ) : Parcelable {
            // A missing list is exposed as an empty one.
            val acknowledgements: List<Acknowledgement>
                get() = _acknowledgements.orEmpty()
        }
    }

    /**
     * Unlike most nested types, event and ticketGroups have no defaults, so this object must carry
     * both. The top-level field holding it may still be absent.
     */
    @Parcelize
    @Serializable
    data class TransferInitiationTransfers(
        val event: Event,
        @SerialName("ticket_groups")
        val ticketGroups: List<TicketGroup>
    ) : Parcelable
}
