/*
 * Models a membership-card API response as a sealed class whose concrete type is picked from the
 * JSON "data_type" field: "membership_card" gives MembershipCard and "unknown" gives Unknown. The
 * shared id, style type and meta live in the base class body, outside the subclass constructors.
 * MembershipCard therefore supplies its own Parceler so those fields survive parcelling alongside
 * its Data.
 */
package com.galrotro.android.dayofevent.membershipcards.api.model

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
@JsonClassDiscriminator("data_type")
sealed class MembershipCardsResponse : Parcelable {
    var id: String = ""
        internal set

    @SerialName("style_type")
    var styleType: Style.Type? = null

    var meta: Meta = Meta(cacheKey = "")
        internal set

    @Parcelize
    @Serializable
    data class Meta(
        @SerialName("cache_key")
        val cacheKey: String,
    ) : Parcelable

    abstract class Style : Parcelable {
        @Serializable
        enum class Type {
            @SerialName("card_with_additional_notes")
            CARD_WITH_ADDITIONAL_NOTES,

            @SerialName("unknown")
            UNKNOWN,
        }

        @Parcelize
        object CardWithAdditionalNotes : Style()
    }

    @Serializable
    @SerialName("membership_card")
    @Parcelize
    data class MembershipCard(@SerialName("data") val data: Data) : MembershipCardsResponse() {
        companion object : Parceler<MembershipCard> {
            /**
             * The write order is data, id, style name, meta. create must read the fields in
             * exactly this order, or the values land in the wrong properties.
             */
            override fun MembershipCard.write(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(data, flags)
                parcel.writeString(id)
                parcel.writeString(styleType?.name)
                parcel.writeParcelable(meta, flags)
            }

            override fun create(parcel: Parcel): MembershipCard =
                MembershipCard(parcel.readParcelable<Data>(Data::class.java.classLoader)!!).apply {
                    id = parcel.readString().orEmpty()
                    // A null style is written as a null string and read back as null. valueOf only
                    // ever sees a name that was written from this same enum.
                    styleType = parcel.readString()?.let { Style.Type.valueOf(it) }
                    // The non-null assertion holds because write always stores a Meta instance.
                    meta = parcel.readParcelable<Meta>(Meta::class.java.classLoader)!!
                }
        }
        @Serializable
        @Parcelize
        data class Data(
            @SerialName("domain_slug") val domainSlug: String,
            @SerialName("performer_id") val performerId: Long,
            @SerialName("logo_url") val logoUrl: String,
            @SerialName("background_image_url") val backgroundImageUrl: String,
            @SerialName("background_color") @Serializable(with = ColorRgbSerializer::class) val backgroundColor: ColorRgb,
            @SerialName("tint_color") @Serializable(with = ColorRgbSerializer::class) val tintColor: ColorRgb,
            @SerialName("title") val title: ColoredValue,
            @SerialName("barcode") val barcode: EventTicket.Barcode?,
            @SerialName("member_name") val memberName: String,
            @SerialName("member_id") val memberId: String,
            @SerialName("additional_notes") val additionalNotes: List<GenericContent.Item>,
        ) : Parcelable
    }

    /**
     * Selected when "data_type" is "unknown".
     */
    @Serializable
    @SerialName("unknown")
    @Parcelize
    object Unknown : MembershipCardsResponse()
}
