package com.galrotro.domain.common.model.membership

import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.domain.common.ui.ColorRgbSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The "data_type" field picks the subclass by its SerialName: "unknown" gives Unknown,
 * "membership_card" gives MembershipCard.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "data_type")
sealed class MembershipCardsResponse : Parcelable {

    /**
     * These base-class fields have defaults, so JSON that lacks them still decodes. Parcelize
     * writes only primary-constructor properties, so these fields are not carried through a
     * Parcel.
     */
    @SerialName("id")
    val id: String = ""

    @SerialName("style_type")
    var styleType: Style.Type? = null
        /**
         * Only deserialization assigns this; code outside the class cannot.
         */
        private set

    @SerialName("meta")
    val meta: Meta = Meta(cacheKey = "")

    @Serializable
    @SerialName("unknown")
    @Parcelize
    object Unknown : MembershipCardsResponse()

    /**
     * Only Type is serializable; the Style objects are not read from JSON.
     */
    sealed class Style : Parcelable {

        @Serializable
        enum class Type {

            @SerialName("card_with_additional_notes")
            CARD_WITH_ADDITIONAL_NOTES,
            @SerialName("unknown")
            UNKNOWN
        }

        @Parcelize
        object CardWithAdditionalNotes : Style()
    }

    @Serializable
    @SerialName("membership_card")
    @Parcelize
    data class MembershipCard(
        @SerialName("data")
        val data: Data
    ) : MembershipCardsResponse() {
        @Serializable
        @Parcelize
        data class Data(
            @SerialName("domain_slug")
            val domainSlug: String,
            @SerialName("performer_id")
            val performerId: Long,
            @SerialName("logo_url")
            val logoUrl: String,
            @SerialName("background_image_url")
            val backgroundImageUrl: String,
            @SerialName("background_color")
            @Serializable(with = ColorRgbSerializer::class)
            val backgroundColor: ColorRgb,
            @SerialName("tint_color")
            @Serializable(with = ColorRgbSerializer::class)
            val tintColor: ColorRgb,
            val title: ColoredValue,
            val barcode: EventTicket.Barcode?,
            @SerialName("member_name")
            val memberName: String,
            @SerialName("member_id")
            val memberId: String,
            @SerialName("additional_notes")
            val additionalNotes: List<GenericContent.Item>
        ) : Parcelable
    }

    @Serializable
    @Parcelize
    data class Meta(
        @SerialName("cache_key")
        val cacheKey: String
    ) : Parcelable
}
