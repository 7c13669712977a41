package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.galrotro.domain.common.model.NullableApiEnumSerializer
import com.galrotro.domain.common.model.getApiValueProvider
import com.galrotro.domain.common.model.rally.Venue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EventTicketsResponse(
    private val meta: Meta,
) : Parcelable, EventTicketContent {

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
         * Callers always get a non-null string, which is empty when text is missing or null.
         */
        val text: String
            get() = _text.orEmpty()

        object EventTicketsResponseActionTypeSerializer : NullableApiEnumSerializer<Type>(
            Type.values().getApiValueProvider(),
            Type::class,
            Type.UNKNOWN
        )

        /**
         * Every field has a default, so an empty meta object still decodes. The message field
         * comes from transfer_notice.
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
            // The API may send use_authenticated_redirect as an explicit null, so the getter
            // treats null the same as an absent key, as false.
            val useAuthenticatedRedirect: Boolean
                get() = _useAuthenticatedRedirect ?: false
        }
    }
}
