/*
 * Defines a serializable, parcelable event model with nested taxonomy, display-config and playoff
 * types. Event and Taxonomy get their Parcelable code generated by @Parcelize. EventDisplayConfig
 * and Playoffs write and read their fields by hand through a nested Creator, published as the
 * static CREATOR field. kotlinx.serialization handles JSON mapping, and metadata values are
 * decoded into String through StringOrBooleanSerializer.
 */
package com.galrotro.domain.common.model.event

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Event(
    @JvmField var id: Long,
    var type: String,
    val nextListingPrice: Double,
    val performerId: Int,
    val performers: List<LimitedPerformer>,
    val venue: Venue,
    val description: String,
    val dateTimeLocal: String,
    val dateTimeUtc: String,
    val timeTbd: Boolean,
    val dateTbd: Boolean,
    val score: Double,
    val popularityScore: Double,
    val eventStatus: EventStatus,
    val displayConfig: EventDisplayConfig,
    val verticalCatalogUrl: String,
    val metadata: Map<String, @Serializable(with = StringOrBooleanSerializer::class) String>,
    val numberSeatsNotified: Int,
    val taxonomies: List<Taxonomy>,
    val playoffs: Playoffs? = null,
    val tripGroup: String? = null,
) : Parcelable, EventDateTimeProvider {
  @Parcelize
  @Serializable
  data class Taxonomy(
      val id: Int,
      val parentId: Int,
      val name: String,
      val deleted: Boolean? = null,
  ) : Parcelable
  /**
   * Each SerialName maps a snake_case JSON key onto a private flag, and any missing key decodes as
   * false. Note that checkout_seat_numbers_required feeds displaySeatNumbersOnAndAfterEventScreen.
   */
  @Serializable
  data class EventDisplayConfig(
      @SerialName("global_all_in_pricing_default")
      private val globalAllInPricingDefault: Boolean = false,
      @SerialName("event_page_all_in_pricing_default")
      private val eventPageAllInPricingDefault: Boolean = false,
      @SerialName("listing_detail_all_in_pricing_default")
      private val listingDetailAllInPricingDefault: Boolean = false,
      @SerialName("order_fee_required_in_aip")
      private val orderFeeRequiredInAip: Boolean = false,
      @SerialName("primary_sale_taxes_required_in_aip")
      private val primarySaleTaxesRequiredInAip: Boolean = false,
      @SerialName("secondary_sale_taxes_required_in_aip")
      private val secondarySaleTaxesRequiredInAip: Boolean = false,
      @SerialName("itemization_required")
      private val itemizationRequired: Boolean = false,
      @SerialName("checkout_seat_numbers_required")
      private val displaySeatNumbersOnAndAfterEventScreen: Boolean = false,
      @SerialName("secondary_marketplace_banner_required")
      private val secondaryMarketplaceBannerRequired: Boolean = false,
      @SerialName("above_face_value_banner_required")
      private val aboveFaceValueBannerRequired: Boolean = false,
      @SerialName("secondary_marketplace_banner_emphasis_required")
      private val secondaryMarketplaceBannerEmphasisRequired: Boolean = false,
  ) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each flag is written as one int, 1 or 0, in constructor order. createFromParcel reads them
     * back purely by position, so adding, removing or reordering a flag means changing both
     * methods in the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(if (globalAllInPricingDefault) 1 else 0)
      dest.writeInt(if (eventPageAllInPricingDefault) 1 else 0)
      dest.writeInt(if (listingDetailAllInPricingDefault) 1 else 0)
      dest.writeInt(if (orderFeeRequiredInAip) 1 else 0)
      dest.writeInt(if (primarySaleTaxesRequiredInAip) 1 else 0)
      dest.writeInt(if (secondarySaleTaxesRequiredInAip) 1 else 0)
      dest.writeInt(if (itemizationRequired) 1 else 0)
      dest.writeInt(if (displaySeatNumbersOnAndAfterEventScreen) 1 else 0)
      dest.writeInt(if (secondaryMarketplaceBannerRequired) 1 else 0)
      dest.writeInt(if (aboveFaceValueBannerRequired) 1 else 0)
      dest.writeInt(if (secondaryMarketplaceBannerEmphasisRequired) 1 else 0)
    }

    class Creator : Parcelable.Creator<EventDisplayConfig> {

      override fun newArray(size: Int): Array<out EventDisplayConfig?> = arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): EventDisplayConfig {
        // Arguments are positional and match the write order; any nonzero int becomes true, so a
        // written 1 reads back as true.
        return EventDisplayConfig(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<EventDisplayConfig> = Creator()
    }
  }
  @Serializable
  data class Playoffs(
      val id: Int = 0,
      val parentId: Int? = null,
      val name: String = "",
      val ordinal: Int? = null,
      val active: Boolean = false,
      val start: String? = null,
      val end: String? = null,
      val type: String = "",
      val taxonomy: Int = 0,
      val ancestors: List<PlayoffAncestor> = emptyList(),
  ) : Parcelable {
    override fun describeContents(): Int = 0

    // -1 stands for a missing parentId or ordinal
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(id)
      // A real parentId of -1 is written the same way as null and therefore reads back as null;
      // the same holds for ordinal.
      dest.writeInt(parentId ?: -1)
      dest.writeString(name)
      dest.writeInt(ordinal ?: -1)
      dest.writeInt(if (active) 1 else 0)
      // writeString accepts null and readString returns it, so start and end keep their null. name
      // and type are instead coerced to "" on read by orEmpty.
      dest.writeString(start)
      dest.writeString(end)
      dest.writeString(type)
      dest.writeInt(taxonomy)
      // readTypedList fills the list using PlayoffAncestor.CREATOR, so the ancestors list must
      // stay last in both methods for the positional reads to line up.
      dest.writeTypedList(ancestors)
    }

    class Creator : Parcelable.Creator<Playoffs> {
      override fun newArray(size: Int): Array<Playoffs?> = arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): Playoffs {
        return Playoffs(
            id = parcel.readInt(),
            parentId = parcel.readInt().takeIf { it != -1 },
            name = parcel.readString().orEmpty(),
            ordinal = parcel.readInt().takeIf { it != -1 },
            active = parcel.readInt() == 1,
            start = parcel.readString(),
            end = parcel.readString(),
            type = parcel.readString().orEmpty(),
            taxonomy = parcel.readInt(),
            ancestors = mutableListOf<PlayoffAncestor>().also { parcel.readTypedList(it, PlayoffAncestor.CREATOR) }
        )
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Playoffs> = Creator()
    }
  }
}
