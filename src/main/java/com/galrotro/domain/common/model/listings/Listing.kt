/*
 * Describes one ticket listing with its pricing, seat, delivery and display data, and lets it
 * travel two ways: as kotlinx serialization JSON and as an Android Parcel. For the Parcel path,
 * writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads them back in
 * that same order to rebuild the object. Because of this, every field added, removed or moved in
 * one method must get the same change at the same spot in the other. The two prices required by
 * PricingOptionEntityWithValue come straight from pricing when the object is built.
 */
package com.galrotro.domain.common.model.listings

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.pricing.PricingOptionEntityWithValue
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Data class whose constructor fields define both the JSON shape and, through the write and read
 * methods below, the Parcel layout; the fields with defaults at the end can be missing from input
 * and still decode.
 */
@Serializable
data class Listing(
  val id: String,
  val brokerNotes: String?,
  @Contextual val fees: BigDecimal?,
  val dealQuality: DealQuality,
  val deliveryInfo: DeliveryInfo,
  val eligibleForPromo: Boolean,
  val isAffirmEligible: Boolean,
  val isEticket: Boolean,
  val mapKey: MapKey?,
  val market: Market,
  val galroTroAddedNotes: String?,
  val quantity: Long,
  val groupKey: String,
  val groupRank: Long,
  val seatFeatures: List<SeatFeature>,
  val seatLocation: SeatLocation,
  val splits: List<Long>,
  val isVerifiedPrimary: Boolean,
  val pricing: Pricing,
  val mark: ListingMark?,
  val priceType: ListingsPackage?,
  val isWheelchairAccessible: Boolean,
  val adaInfo: AdaInfo?,
  val viewQuality: ViewQuality?,
  val seatInfo: SeatInfo?,
  val seatViews: SeatViews?,
  val sphericalSeatViewUrl: String?,
  val seatDetails: List<SeatDetail>?,
  val sections: Set<PillSection>,
  @Serializable(with = LocalDateSerializer::class) val inHandDate: Date?,
  val seats: List<String>?,
  val listingEventIdOverride: Int?,
  val shouldDisplaySeats: Boolean,
  val seatSelectionEnabled: Boolean,
  val marqueeModeEnabled: Boolean,
  val marketIntelProps: ListRowMarketIntel?,
  val spatialSectionKey: String?,
  val warnings: List<ListingWarning> = emptyList(),
  val obstructedView: LimitedViewInfo? = null,
  val returnPolicy: ReturnPolicy = ReturnPolicy.DontShow,
) : Parcelable, PricingOptionEntityWithValue {
  // One seat map key per seat, built from the listing's map key; null when there are no seats.
  val seatMapKeys = seats?.mapNotNull { seat -> mapKey?.let { "${it.rawString} t:$seat" } }

  @Transient override val allInPrice: BigDecimal = pricing.displayAllInPrice
  @Transient override val basePrice: BigDecimal = pricing.displayBasePrice

  /**
   * Returns 0 because no field carries a file descriptor.
   */
  override fun describeContents(): Int = 0

  /**
   * Has no version marker, so a Parcel can only be read back by a Creator that expects exactly
   * this field order.
   */
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(id)
    parcel.writeString(brokerNotes)
    parcel.writeSerializable(fees)
    dealQuality.writeToParcel(parcel, flags)
    deliveryInfo.writeToParcel(parcel, flags)
    // A Boolean is stored as an Int, 1 for true and 0 for false, and read back as true for any
    // non-zero Int.
    parcel.writeInt(if (eligibleForPromo) 1 else 0)
    parcel.writeInt(if (isAffirmEligible) 1 else 0)
    parcel.writeInt(if (isEticket) 1 else 0)
    // A nullable field that is not Parcelable-by-reference gets a presence Int first: 0 means null
    // and nothing follows, while 1 means the value's own data follows.
    if (mapKey == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      mapKey.writeToParcel(parcel, flags)
    }
    market.writeToParcel(parcel, flags)
    parcel.writeString(galroTroAddedNotes)
    parcel.writeLong(quantity)
    parcel.writeString(groupKey)
    parcel.writeLong(groupRank)
    // A list is stored as its size followed by each element, so [2, 4] in splits becomes Int 2,
    // Long 2, Long 4.
    parcel.writeInt(seatFeatures.size)
    seatFeatures.forEach { it.writeToParcel(parcel, flags) }
    // writeParcelable records the class name and handles null by itself, so no presence flag is
    // written here.
    parcel.writeParcelable(seatLocation, flags)
    parcel.writeInt(splits.size)
    splits.forEach { parcel.writeLong(it) }
    parcel.writeInt(if (isVerifiedPrimary) 1 else 0)
    pricing.writeToParcel(parcel, flags)
    if (mark == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      mark.writeToParcel(parcel, flags)
    }
    if (priceType == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      priceType.writeToParcel(parcel, flags)
    }
    parcel.writeInt(if (isWheelchairAccessible) 1 else 0)
    if (adaInfo == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      adaInfo.writeToParcel(parcel, flags)
    }
    parcel.writeParcelable(viewQuality, flags)
    if (seatInfo == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      seatInfo.writeToParcel(parcel, flags)
    }
    if (seatViews == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      seatViews.writeToParcel(parcel, flags)
    }
    parcel.writeString(sphericalSeatViewUrl)
    // Writes two Ints before the elements: the presence flag and then the size, so a two-item list
    // is written as 1, 2, then the items.
    if (seatDetails == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(seatDetails.size)
      seatDetails.forEach { it.writeToParcel(parcel, flags) }
    }
    // Only the count is written here; the reader rebuilds a LinkedHashSet, which keeps the
    // elements in the order they were written.
    parcel.writeInt(sections.size)
    sections.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeSerializable(inHandDate)
    // writeStringList writes -1 for a null list, and createStringArrayList turns that back into
    // null, so a null seats stays null.
    parcel.writeStringList(seats)
    // A nullable Int needs its own presence flag because a raw Int has no null value.
    if (listingEventIdOverride == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(listingEventIdOverride)
    }
    parcel.writeInt(if (shouldDisplaySeats) 1 else 0)
    parcel.writeInt(if (seatSelectionEnabled) 1 else 0)
    parcel.writeInt(if (marqueeModeEnabled) 1 else 0)
    parcel.writeParcelable(marketIntelProps, flags)
    parcel.writeString(spatialSectionKey)
    // Each warning and the return policy carry their class name, so the sealed subtypes come back.
    parcel.writeInt(warnings.size)
    warnings.forEach { parcel.writeParcelable(it, flags) }
    parcel.writeParcelable(obstructedView, flags)
    parcel.writeParcelable(returnPolicy, flags)
  }

  /**
   * Reads the fields in the exact order writeToParcel wrote them; reading one field too many or
   * too few shifts every field after it.
   */
  class Creator : Parcelable.Creator<Listing> {
    /**
     * The readSerializable and readParcelable calls cast or force non-null only where the writer
     * always wrote a value; nested types with CREATOR fields are read through them, and the others
     * are read through parcelableCreator.
     */
    override fun createFromParcel(parcel: Parcel): Listing = Listing(
      id = parcel.readString()!!,
      brokerNotes = parcel.readString(),
      fees = parcel.readSerializable() as BigDecimal?,
      dealQuality = parcelableCreator<DealQuality>().createFromParcel(parcel),
      deliveryInfo = DeliveryInfo.CREATOR.createFromParcel(parcel),
      eligibleForPromo = parcel.readInt() != 0,
      isAffirmEligible = parcel.readInt() != 0,
      isEticket = parcel.readInt() != 0,
      mapKey = if (parcel.readInt() == 0) null else MapKey.CREATOR.createFromParcel(parcel),
      market = Market.CREATOR.createFromParcel(parcel),
      galroTroAddedNotes = parcel.readString(),
      quantity = parcel.readLong(),
      groupKey = parcel.readString()!!,
      groupRank = parcel.readLong(),
      seatFeatures = parcel.readInt().let { size ->
        ArrayList<SeatFeature>(size).apply {
          // Pre-sizes the list with the count read just before and then reads exactly that many
          // elements.
          repeat(size) { add(parcelableCreator<SeatFeature>().createFromParcel(parcel)) }
        }
      },
      seatLocation = parcel.readParcelable(Listing::class.java.classLoader)!!,
      splits = parcel.readInt().let { size ->
        ArrayList<Long>(size).apply {
          repeat(size) { add(parcel.readLong()) }
        }
      },
      isVerifiedPrimary = parcel.readInt() != 0,
      pricing = Pricing.CREATOR.createFromParcel(parcel),
      mark = if (parcel.readInt() == 0) null else ListingMark.CREATOR.createFromParcel(parcel),
      priceType = if (parcel.readInt() == 0) null else parcelableCreator<ListingsPackage>().createFromParcel(parcel),
      isWheelchairAccessible = parcel.readInt() != 0,
      adaInfo = if (parcel.readInt() == 0) null else parcelableCreator<AdaInfo>().createFromParcel(parcel),
      viewQuality = parcel.readParcelable(Listing::class.java.classLoader),
      seatInfo = if (parcel.readInt() == 0) null else parcelableCreator<SeatInfo>().createFromParcel(parcel),
      seatViews = if (parcel.readInt() == 0) null else parcelableCreator<SeatViews>().createFromParcel(parcel),
      sphericalSeatViewUrl = parcel.readString(),
      seatDetails = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
        ArrayList<SeatDetail>(size).apply {
          // Runs only after the presence flag was 1; the second Int read is the element count.
          repeat(size) { add(SeatDetail.CREATOR.createFromParcel(parcel)) }
        }
      },
      sections = LinkedHashSet<PillSection>().apply {
        // The count is read once, when repeat starts, and then that many sections are read back in
        // order.
        repeat(parcel.readInt()) { add(parcelableCreator<PillSection>().createFromParcel(parcel)) }
      },
      inHandDate = parcel.readSerializable() as Date?,
      seats = parcel.createStringArrayList(),
      listingEventIdOverride = if (parcel.readInt() == 0) null else parcel.readInt(),
      shouldDisplaySeats = parcel.readInt() != 0,
      seatSelectionEnabled = parcel.readInt() != 0,
      marqueeModeEnabled = parcel.readInt() != 0,
      marketIntelProps = parcel.readParcelable(Listing::class.java.classLoader),
      spatialSectionKey = parcel.readString(),
      warnings = List(parcel.readInt()) { parcel.readParcelable<ListingWarning>(Listing::class.java.classLoader)!! },
      obstructedView = parcel.readParcelable(Listing::class.java.classLoader),
      returnPolicy = parcel.readParcelable(Listing::class.java.classLoader) ?: ReturnPolicy.DontShow,
    )

    /**
     * Used by the platform when it creates arrays of this type; the slots start out null.
     */
    override fun newArray(size: Int): Array<Listing?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Listing> = Creator()
  }
}
