package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a body without "ticket_view_acknowledgements" decodes with that
 * field null instead of failing.
 */
@Parcelize
@Serializable
public data class EventTicketsResponse(
    @SerialName("ticket_view_acknowledgements")
    public val ticketViewAcknowledgements: TicketViewAcknowledgements? = null,
) : Parcelable, EventTicketContent {

    @Parcelize
    @Serializable
    public data class TicketViewAcknowledgements(
        @SerialName("banner_title")
        public val bannerTitle: String? = null,
        @SerialName("banner_body")
        public val bannerBody: String? = null,
        @SerialName("modal_title")
        public val modalTitle: String? = null,
        @SerialName("modal_body")
        public val modalBody: String? = null,
        @SerialName("scope")
        private val _scopes: List<Scope>? = null,
    ) : Parcelable {

        /**
         * Not a constructor property, so neither JSON nor the Parcel carries it; only _scopes is
         * written. A missing or null "scope" reads as an empty list.
         */
        public val scopes: List<Scope>
            get() = _scopes.orEmpty()

        /**
         * All identifiers are optional, so any of them may be null.
         */
        @Parcelize
        @Serializable
        public data class Scope(
            @SerialName("event_id")
            public val eventId: Long? = null,
            @SerialName("domain_id")
            public val domainId: String? = null,
            @SerialName("subscription_number")
            public val subscriptionNumber: String? = null,
            @SerialName("acknowledgements")
            private val _acknowledgements: List<Acknowledgement>? = null,
        ) : Parcelable {

            // A missing list is exposed as an empty one.
            public val acknowledgements: List<Acknowledgement>
                get() = _acknowledgements.orEmpty()
        }
    }
}
