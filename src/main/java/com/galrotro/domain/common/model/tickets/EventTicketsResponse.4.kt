package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.rally.Venue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing _actions key decodes to an empty list, but meta and venue must be present.
 */
@Serializable
@Parcelize
data class EventTicketsResponse(
    val meta: Meta,
    val _actions: List<Action> = emptyList(),
    val venue: Venue
) : EventTicketContent, Parcelable {

    @Serializable
    @Parcelize
    data class Action(
        val type: Type?,
        val text: String,
        val meta: Meta?
    ) : Parcelable {
        /**
         * Every field has a default, so a key missing from the JSON decodes to null or false
         * instead of failing. The redirect flag stays nullable, so a missing value can be told
         * apart from an explicit false.
         */
        @Serializable
        @Parcelize
        data class Meta(
            val location: Venue? = null,
            val message: String? = null,
            val data: List<ContactSupportTopic>? = null,
            val url: String? = null,
            @SerialName("multi_enabled")
            val multiplePassAdding: Boolean = false,
            @SerialName("show_notice_card")
            val showAddToWalletRequiredNotice: Boolean = false,
            @SerialName("use_authenticated_redirect")
            val _useAuthenticatedRedirect: Boolean? = null
        ) : Parcelable {
            @Serializable
            @Parcelize
            data class ContactSupportTopic(
                val title: TitleMetadata? = null,
                @SerialName("actions")
                val _actions: List<Action>? = null
            ) : Parcelable {

                // Missing actions are exposed as an empty list
                val actions: List<Action> get() = _actions.orEmpty()

                /**
                 * Unlike the outer Action, meta is required here, so a topic action without it
                 * fails to decode.
                 */
                @Serializable
                @Parcelize
                data class Action(
                    val type: Type?,
                    val text: String,
                    val meta: Meta
                ) : Parcelable
            }
        }
    }
}
