/*
 * Models an incoming ticket transfer as one kind of My Tickets content, decoded from JSON with
 * kotlinx.serialization and passed between Android components as a Parcelable. The outer class
 * adds two nullable payment display fields after decoding and holds a local metadata slot. The
 * nested Data tree mirrors the transfer payload: sender and event display info, event schedule,
 * payment amounts and the actions the recipient may take.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.rally.MetaItem
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "transfer" is the name this subclass is registered under when
 * MyTicketsBuzzfeedContent is encoded or decoded polymorphically.
 */
@Serializable
@Parcelize
@SerialName("transfer")
public data class MyTicketsBuzzfeedContentTransferIncoming(
    override val id: String,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    var data: Data,
    @Transient @DrawableRes var paymentDrawable: Int? = null,
    @Transient var paymentInfo: String? = null,
    @SerialName("style_type")
    override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent() {

    /**
     * Declared in the body, not the constructor, so data class equals, hashCode, copy and
     * Parcelize all leave it out.
     */
    override var localMetadata: LocalMetadata? = null

    /**
     * Payment defaults to null, so a payload without it still decodes; transferId goes through
     * StringAsNumberSerializer instead of the default String serializer.
     */
    @Parcelize
    @Serializable
    public data class Data(
        @SerialName("display_info")
        val displayInfo: DisplayInfo,
        val event: Event,
        @SerialName("transfer_id")
        @Serializable(with = StringAsNumberSerializer::class)
        val transferId: String,
        val actions: List<Action>?,
        @SerialName("ticket_group_id")
        val ticketGroupId: String?,
        val acknowledgements: List<Acknowledgement>?,
        val type: String?,
        val sender: String?,
        val signature: String,
        val payment: Payment? = null,
    ) : Parcelable {

        /**
         * What the recipient pays to accept the transfer, per ticket and in total.
         */
        @Parcelize
        @Serializable
        public data class Payment(
            @SerialName("price_per_ticket")
            val pricePerTicket: Amount? = null,
            val total: Amount? = null,
        ) : Parcelable

        /**
         * A missing or null value stays null rather than becoming zero.
         */
        @Parcelize
        @Serializable
        public data class Amount(val value: Double? = null) : Parcelable

        /**
         * eventId uses the same StringAsNumberSerializer as transferId.
         */
        @Parcelize
        @Serializable
        public data class Event(
            @SerialName("event_id")
            @Serializable(with = StringAsNumberSerializer::class)
            val eventId: String?,
            @SerialName("display_info")
            val displayInfo: DisplayInfo?,
            val schedule: Schedule?,
        ) : Parcelable {

            /**
             * Event-level display info, separate from Data.DisplayInfo: it adds a short title and
             * ticket meta items, but has no images.
             */
            @Serializable
            @Parcelize
            public data class DisplayInfo(
                val title: TitleMetadata?,
                @SerialName("short_title")
                val shortTitle: TitleMetadata?,
                @SerialName("ticket_meta")
                val ticketMeta: List<MetaItem>?
            ) : Parcelable
        }

        /**
         * Transfer-level display info, holding the title and image strings for the sender and
         * event.
         */
        @Parcelize
        @Serializable
        public data class DisplayInfo(
            val title: TitleMetadata?,
            val images: Images?
        ) : Parcelable {

            /**
             * Both image fields are plain strings and may be null.
             */
            @Parcelize
            @Serializable
            public data class Images(
                @SerialName("sender_image")
                val senderImage: String?,
                @SerialName("event_image")
                val eventImage: String?
            ) : Parcelable
        }

        /**
         * One option shown to the recipient, with its kind, label and an optional URL.
         */
        @Parcelize
        @Serializable
        public data class Action(
            val type: Type?,
            val text: String?,
            val meta: Meta?,
        ) : Parcelable {

            /**
             * Holds only an optional URL for the action.
             */
            @Parcelize
            @Serializable
            public data class Meta(val url: String?) : Parcelable

            /**
             * Constants carry no SerialName, so JSON must use these exact names, for example
             * "VERIFY_EMAIL".
             */
            @Serializable
            public enum class Type {
                ACCEPT,
                DECLINE,
                VERIFY_EMAIL,
                VERIFY_PHONE;
            }
        }
    }
}
