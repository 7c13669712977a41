/*
 * Models membership-card responses as a sealed hierarchy that kotlinx.serialization decodes by the
 * "data_type" JSON field, mapping "membership_card" to MembershipCard and "unknown" to Unknown.
 * The shared id, style and meta fields live in the base class as internally settable properties,
 * which decoding fills in. Because these sit outside any constructor, MembershipCard uses a
 * hand-written Parceler that writes and reads them in a fixed order after its data.
 */
package com.galrotro.domain.common.model.membership

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.domain.common.ui.ColorRgbSerializer
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator(discriminator = "data_type")
sealed class MembershipCardsResponse : Parcelable {

    /**
     * These base-class fields have defaults, so JSON that lacks them still decodes. Parcelize
     * writes only primary-constructor properties, so MembershipCard's Parceler carries them.
     */
    @SerialName("id")
    var id: String = ""
        internal set

    @SerialName("style_type")
    var styleType: Style.Type? = null
        /**
         * Only deserialization and MembershipCard's Parceler assign this.
         */
        internal set

    @SerialName("meta")
    var meta: Meta = Meta(cacheKey = "")
        internal set

    @Serializable
    @SerialName("unknown")
    @Parcelize
    object Unknown : MembershipCardsResponse()

    /**
     * Style is Parcelable but not Serializable, so JSON carries only its Type enum, through
     * style_type.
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
        companion object : Parceler<MembershipCard> {
            /**
             * Fields are written as data, id, style name, then meta, and create reads them in that
             * same order, so changing the order on either side corrupts the parcel.
             */
            override fun MembershipCard.write(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(data, flags)
                parcel.writeString(id)
                // A null style writes a null string, which create turns back into null.
                parcel.writeString(styleType?.name)
                parcel.writeParcelable(meta, flags)
            }

            override fun create(parcel: Parcel): MembershipCard =
                MembershipCard(parcel.readParcelable<Data>(Data::class.java.classLoader)!!).apply {
                    id = parcel.readString().orEmpty()
                    // valueOf throws IllegalArgumentException for a name that is not a Type
                    // constant.
                    styleType = parcel.readString()?.let { Style.Type.valueOf(it) }
                    meta = parcel.readParcelable<Meta>(Meta::class.java.classLoader)!!
                }
        }

        /**
         * Title and barcode have no SerialName, so their JSON keys are the property names; barcode
         * accepts a JSON null.
         */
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

    /**
     * cacheKey has no default, so it is required whenever a meta object appears in JSON.
     */
    @Serializable
    @Parcelize
    data class Meta(
        @SerialName("cache_key")
        val cacheKey: String
    ) : Parcelable
}
