/*
 * Models one ticket listing that is read from JSON through Gson's short keys, passed between
 * Android components as a Parcelable, and exposes part of its data through
 * ProductInformationDelegate overrides. Parcel writing and reading are hand-written field by
 * field, so the order in writeToParcel and in the private Parcel constructor must stay identical.
 * The nested DealQuality and each ListingWarning write themselves inline into that same stream.
 * The parsed map key and the deal-quality bucket are derived from stored fields when read. Four
 * mutable display flags sit outside the constructor and are not parcelled, compared, hashed,
 * printed or copied.
 */
package com.galrotro.maps.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.ProductInformationDelegate
import com.galrotro.domain.common.model.listings.market.LegacyMarket as Market
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor property is both a Gson field and a parcelled value. Adding one means updating
 * writeToParcel, the Parcel constructor, equals, hashCode, toString and makeCopy, which all follow
 * declaration order; the Parcel constructor and makeCopy also pass their arguments by position.
 */
class Listing
constructor(
    override val id: String = "",

    @SerializedName("d")
    override val brokerNotes: String? = null,

    @SerializedName("sgf")
    override val fees: BigDecimal? = null,

    @SerializedName("dq")
    val dealQuality: DealQuality = DealQuality(),

    @SerializedName("ep")
    val eligibleForPromo: Boolean = false,

    @SerializedName("et")
    val isEticket: Boolean = false,

    @SerializedName("mk")
    val mapKeyString: String? = null,

    @SerializedName("m")
    override val marketName: String? = null,

    @SerializedName("sg")
    val galroTroNotes: String? = null,

    @SerializedName("sgp")
    override val basePrice: BigDecimal? = null,

    @SerializedName("pf")
    val pricePlusFeesAndShipping: BigDecimal? = null,

    @SerializedName("q")
    val quantity: Int = 0,

    @SerializedName("gk")
    val groupKey: String? = null,

    @SerializedName("gr")
    val groupRank: Long? = 0L,

    @SerializedName("r")
    override val normalizedRowName: String? = null,

    @SerializedName("rf")
    val formattedRowName: String? = null,

    @SerializedName("rr")
    override val rawRowName: String? = null,

    @SerializedName("s")
    override val normalizedSectionName: String? = null,

    @SerializedName("sf")
    val formattedSectionName: String? = null,

    @SerializedName("sr")
    override val rawSectionName: String? = null,

    @SerializedName("sp")
    val splits: List<Int>? = ArrayList(),

    @SerializedName("vp")
    val isVerifiedPrimary: Boolean = false,

    @SerializedName("wn")
    val warnings: MutableList<ListingWarning>? = ArrayList(),

    @SerializedName("w")
    val wholesalePrice: BigDecimal? = null,

    var market: Market? = null,

    var mark: ListingMark? = null,

    @SerializedName("ptl")
    val priceTypeLabel: String? = null,

    @SerializedName("ptd")
    val priceTypeDescription: String? = null,

    @SerializedName("ppt")
    val packagePriceType: PackagePriceType? = null,

    @SerializedName("wc")
    val adaAccessible: Boolean? = false,

    @SerializedName("ada")
    val adaDescription: String? = null,

    @SerializedName("adt")
    val adaSubTypes: List<String>? = emptyList(),

    @SerializedName("lv")
    val obstructedView: Boolean? = false,

    @SerializedName("lvc")
    val obstructedViewCaption: String? = null,

    @SerializedName("sif")
    private val seatInfo: Boolean? = false,

    @SerializedName("sic")
    val seatInfoCaption: String? = null,

    @SerializedName("rp")
    private val returnPolicyId: Long? = null,

    var seatViews: Map<String, String> = emptyMap(),

    ) : Parcelable, ProductInformationDelegate {

    // JSON uses the @SerializedName strings, but the parcel stores the constant's name and reads
    // it back with valueOf. The two forms can differ: VIP_NON_SGO is "VIP-NON-SGO" in JSON and
    // "VIP_NON_SGO" in a parcel.
    enum class PackagePriceType {
        // packages related
        @SerializedName("VIP")
        VIP,

        @SerializedName("VIP-NON-SGO")
        VIP_NON_SGO,

        @SerializedName("Bundle")
        BUNDLE,

        @SerializedName("Prime")
        PRIME,
    }

    // Stores both floats as nullable and exposes them as non-null through absolute and
    // expectedValue, which read a missing value as 0F. The data class's equals and hashCode still
    // use the nullable fields, so null and 0F differ there.
    data class DealQuality constructor(
        @SerializedName("b")
        val bucket: Int = 0,

        @SerializedName("ddq")
        val displayString: String = "",

        @SerializedName("dq")
        private val _absolute: Float? = null,

        @SerializedName("ev")
        private val _expectedValue: Float? = null,
    ) : Parcelable {
        val absolute: Float
            get() = _absolute ?: 0F

        val expectedValue: Float
            get() = _expectedValue ?: 0F

        /**
         * Reads in the same order writeToParcel writes: bucket, displayString, then for each float
         * a 1/0 presence int, with the float following only after a 1. The !! expects
         * displayString to have been written non-null, as its type requires.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readFloat() else null,
            if (parcel.readInt() != 0) parcel.readFloat() else null,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(bucket)
            parcel.writeString(displayString)
            _absolute.let {
                parcel.writeInt(if (it != null) 1 else 0)
                if (it != null) parcel.writeFloat(it)
            }
            _expectedValue.let {
                parcel.writeInt(if (it != null) 1 else 0)
                if (it != null) parcel.writeFloat(it)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion object named CREATOR appears to Java as the static CREATOR field that
         * Android looks up. Listing's Parcel constructor also calls it directly to read the inline
         * DealQuality.
         */
        companion object CREATOR : Parcelable.Creator<DealQuality> {
            override fun createFromParcel(parcel: Parcel): DealQuality {
                return DealQuality(parcel)
            }

            override fun newArray(size: Int): Array<DealQuality?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Parsed from mapKeyString on first access and then cached, which stays consistent because
    // mapKeyString is a val. It is not parcelled, so unparcelled listings and makeCopy results
    // parse again on first use.
    val parsedMapKey: MapKey? by lazy { parseMapKey(mapKeyString) }

    // These flags start false in every new, unparcelled or copied listing and are ignored by
    // equals and hashCode.
    var isBestDeal: Boolean = false
    var isLowestPrice: Boolean = false
    var isLastBestDealOrLowestPriceListing: Boolean = false
    var isBestSeat: Boolean = false

    // Returns the whole unparsed key, while sectionMapKey returns only the parsed section. For
    // "s:101 r:A" they give "s:101 r:A" and "101".
    val rowMapKey: String?
        get() = mapKeyString

    val sectionMapKey: String?
        get() = parsedMapKey?.section

    val absoluteDealQuality: Float
        get() = dealQuality.absolute

    // Chooses an index by precedence: a PRIME package type gives 9, and any other package type
    // gives 8. An unrated deal, meaning bucket 0 with absolute at or below 0, gives 7; otherwise
    // the server's bucket is used as is. Example: no package type, bucket 0 and a null _absolute
    // read as 0F, giving 7, while bucket 3 gives 3 whatever its score.
    val dealQualityBucket: DealQualityBucket
        get() {
            // values are indices into DealQualityBucket.values()
            val calculatedBucket = when {
                packagePriceType in listOf(PackagePriceType.PRIME) -> 9
                packagePriceType != null -> 8
                dealQuality.bucket == 0 && dealQuality.absolute <= 0 -> 7
                else -> dealQuality.bucket
            }
            // The bucket from the server becomes the array index unchanged, so it must lie within
            // the enum's range.
            return DealQualityBucket.values()[calculatedBucket]
        }

    // Gives true only for a positive score, regardless of bucket. A missing score reads as 0F and
    // gives false.
    fun hasDealQuality(): Boolean {
        return dealQuality.absolute > 0
    }

    // Each value is read in writeToParcel's order and passed by position, so each read must line
    // up with its parameter. Nullable numbers, Booleans, the enum, mark and the splits and
    // warnings lists are each preceded by a 1/0 presence int, which keeps a null list distinct
    // from an empty one. Strings and BigDecimal values carry their own null encoding through
    // readString and readSerializable.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        DealQuality.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) mutableListOf<Int>().also { list ->
            parcel.readInt().also { count ->
                for (index in count downTo 1) {
                    // Here count downTo 1 only sets how many times the loop runs. Elements are
                    // appended in stream order, so the list keeps the order in which it was
                    // written.
                    list.add(parcel.readInt())
                }
            }
        } else null,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) mutableListOf<ListingWarning>().also { list ->
            parcel.readInt().also { count ->
                for (index in count downTo 1) {
                    // Read through ListingWarning's creator because writeToParcel writes each
                    // warning inline with no class name.
                    list.add(ListingWarning.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readSerializable() as BigDecimal?,
        parcel.readParcelable(Listing::class.java.classLoader),
        if (parcel.readInt() != 0) parcelableCreator<ListingMark>().createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) PackagePriceType.valueOf(parcel.readString()!!) else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        mutableMapOf<String, String>().also { map ->
            parcel.readInt().also { count ->
                for (index in count downTo 1) {
                    // Reads the count, then key and value strings in pairs, both expected non-null
                    // by the !!. seatViews is never null, so no presence flag precedes it.
                    map[parcel.readString()!!] = parcel.readString()!!
                }
            }
        }
    )

    // Must mirror the Parcel constructor step for step, because a field changed on one side only
    // shifts every later read. flags reaches only market's writeParcelable; DealQuality, the
    // warnings and mark are written with 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(brokerNotes)
        // writeSerializable accepts null, so none of the four BigDecimal fields needs a presence
        // flag.
        parcel.writeSerializable(fees)
        dealQuality.writeToParcel(parcel, 0)
        parcel.writeInt(if (eligibleForPromo) 1 else 0)
        parcel.writeInt(if (isEticket) 1 else 0)
        parcel.writeString(mapKeyString)
        parcel.writeString(marketName)
        parcel.writeString(galroTroNotes)
        parcel.writeSerializable(basePrice)
        parcel.writeSerializable(pricePlusFeesAndShipping)
        parcel.writeInt(quantity)
        parcel.writeString(groupKey)
        // groupRank defaults to 0L but is nullable. The presence int lets null and 0L come back as
        // different values.
        parcel.writeInt(if (groupRank != null) 1 else 0)
        groupRank?.let { parcel.writeLong(it) }
        parcel.writeString(normalizedRowName)
        parcel.writeString(formattedRowName)
        parcel.writeString(rawRowName)
        parcel.writeString(normalizedSectionName)
        parcel.writeString(formattedSectionName)
        parcel.writeString(rawSectionName)
        // Writes a flag, the size, then the elements. For splits [2, 4] the stream holds 1, 2, 2,
        // 4, and an empty list writes 1, 0, which keeps it distinct from null.
        parcel.writeInt(if (splits != null) 1 else 0)
        splits?.let { list ->
            parcel.writeInt(list.size)
            list.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeInt(if (isVerifiedPrimary) 1 else 0)
        parcel.writeInt(if (warnings != null) 1 else 0)
        warnings?.let { list ->
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
        parcel.writeSerializable(wholesalePrice)
        // writeParcelable records the class, so readParcelable can rebuild market with Listing's
        // class loader and needs no separate flag.
        parcel.writeParcelable(market, flags)
        // mark is written inline without a class name, so reading it depends on this flag and on
        // ListingMark's parcelize creator.
        parcel.writeInt(if (mark != null) 1 else 0)
        mark?.writeToParcel(parcel, 0)
        parcel.writeString(priceTypeLabel)
        parcel.writeString(priceTypeDescription)
        parcel.writeInt(if (packagePriceType != null) 1 else 0)
        packagePriceType?.let { parcel.writeString(it.name) }
        // A nullable Boolean takes two ints, the presence flag and then 1 or 0, so null, false and
        // true all survive. obstructedView and seatInfo below use the same pattern.
        parcel.writeInt(if (adaAccessible != null) 1 else 0)
        adaAccessible?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(adaDescription)
        // writeStringList and createStringArrayList encode null themselves, so adaSubTypes needs
        // no flag of its own.
        parcel.writeStringList(adaSubTypes)
        parcel.writeInt(if (obstructedView != null) 1 else 0)
        obstructedView?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(obstructedViewCaption)
        parcel.writeInt(if (seatInfo != null) 1 else 0)
        seatInfo?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(seatInfoCaption)
        parcel.writeInt(if (returnPolicyId != null) 1 else 0)
        returnPolicyId?.let { parcel.writeLong(it) }
        parcel.writeInt(seatViews.size)
        seatViews.forEach { entry ->
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Compares every constructor property, including the private seatInfo and returnPolicyId, but
    // not the four flags or parsedMapKey. BigDecimal.equals also compares scale, so prices of 10.0
    // and 10.00 make two listings unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Listing) return false

        if (id != other.id) return false
        if (brokerNotes != other.brokerNotes) return false
        if (fees != other.fees) return false
        if (dealQuality != other.dealQuality) return false
        if (eligibleForPromo != other.eligibleForPromo) return false
        if (isEticket != other.isEticket) return false
        if (mapKeyString != other.mapKeyString) return false
        if (marketName != other.marketName) return false
        if (galroTroNotes != other.galroTroNotes) return false
        if (basePrice != other.basePrice) return false
        if (pricePlusFeesAndShipping != other.pricePlusFeesAndShipping) return false
        if (quantity != other.quantity) return false
        if (groupKey != other.groupKey) return false
        if (groupRank != other.groupRank) return false
        if (normalizedRowName != other.normalizedRowName) return false
        if (formattedRowName != other.formattedRowName) return false
        if (rawRowName != other.rawRowName) return false
        if (normalizedSectionName != other.normalizedSectionName) return false
        if (formattedSectionName != other.formattedSectionName) return false
        if (rawSectionName != other.rawSectionName) return false
        if (splits != other.splits) return false
        if (isVerifiedPrimary != other.isVerifiedPrimary) return false
        if (warnings != other.warnings) return false
        if (wholesalePrice != other.wholesalePrice) return false
        if (market != other.market) return false
        if (mark != other.mark) return false
        if (priceTypeLabel != other.priceTypeLabel) return false
        if (priceTypeDescription != other.priceTypeDescription) return false
        if (packagePriceType != other.packagePriceType) return false
        if (adaAccessible != other.adaAccessible) return false
        if (adaDescription != other.adaDescription) return false
        if (adaSubTypes != other.adaSubTypes) return false
        if (obstructedView != other.obstructedView) return false
        if (obstructedViewCaption != other.obstructedViewCaption) return false
        if (seatInfo != other.seatInfo) return false
        if (seatInfoCaption != other.seatInfoCaption) return false
        if (returnPolicyId != other.returnPolicyId) return false
        if (seatViews != other.seatViews) return false

        return true
    }

    // Combines the same properties as equals in the same order using the usual 31 multiplier, so
    // equal listings hash equally. A null field adds 0, and a Boolean adds 1 or 0. Reassigning
    // market, mark or seatViews changes the hash of a listing already held in a hash-based
    // collection.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (brokerNotes?.hashCode() ?: 0)
        result = 31 * result + (fees?.hashCode() ?: 0)
        result = 31 * result + dealQuality.hashCode()
        result = 31 * result + (if (eligibleForPromo) 1 else 0)
        result = 31 * result + (if (isEticket) 1 else 0)
        result = 31 * result + (mapKeyString?.hashCode() ?: 0)
        result = 31 * result + (marketName?.hashCode() ?: 0)
        result = 31 * result + (galroTroNotes?.hashCode() ?: 0)
        result = 31 * result + (basePrice?.hashCode() ?: 0)
        result = 31 * result + (pricePlusFeesAndShipping?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + (groupKey?.hashCode() ?: 0)
        result = 31 * result + (groupRank?.hashCode() ?: 0)
        result = 31 * result + (normalizedRowName?.hashCode() ?: 0)
        result = 31 * result + (formattedRowName?.hashCode() ?: 0)
        result = 31 * result + (rawRowName?.hashCode() ?: 0)
        result = 31 * result + (normalizedSectionName?.hashCode() ?: 0)
        result = 31 * result + (formattedSectionName?.hashCode() ?: 0)
        result = 31 * result + (rawSectionName?.hashCode() ?: 0)
        result = 31 * result + (splits?.hashCode() ?: 0)
        result = 31 * result + (if (isVerifiedPrimary) 1 else 0)
        result = 31 * result + (warnings?.hashCode() ?: 0)
        result = 31 * result + (wholesalePrice?.hashCode() ?: 0)
        result = 31 * result + (market?.hashCode() ?: 0)
        result = 31 * result + (mark?.hashCode() ?: 0)
        result = 31 * result + (priceTypeLabel?.hashCode() ?: 0)
        result = 31 * result + (priceTypeDescription?.hashCode() ?: 0)
        result = 31 * result + (packagePriceType?.hashCode() ?: 0)
        result = 31 * result + (adaAccessible?.hashCode() ?: 0)
        result = 31 * result + (adaDescription?.hashCode() ?: 0)
        result = 31 * result + (adaSubTypes?.hashCode() ?: 0)
        result = 31 * result + (obstructedView?.hashCode() ?: 0)
        result = 31 * result + (obstructedViewCaption?.hashCode() ?: 0)
        result = 31 * result + (seatInfo?.hashCode() ?: 0)
        result = 31 * result + (seatInfoCaption?.hashCode() ?: 0)
        result = 31 * result + (returnPolicyId?.hashCode() ?: 0)
        result = 31 * result + seatViews.hashCode()
        return result
    }

    // Prints all constructor properties, the private ones included, and leaves out the four flags.
    override fun toString(): String {
        return "Listing(id=$id, " +
                "brokerNotes=$brokerNotes, " +
                "fees=$fees, " +
                "dealQuality=$dealQuality, " +
                "eligibleForPromo=$eligibleForPromo, " +
                "isEticket=$isEticket, " +
                "mapKeyString=$mapKeyString, " +
                "marketName=$marketName, " +
                "galroTroNotes=$galroTroNotes, " +
                "basePrice=$basePrice, " +
                "pricePlusFeesAndShipping=$pricePlusFeesAndShipping, " +
                "quantity=$quantity, " +
                "groupKey=$groupKey, " +
                "groupRank=$groupRank, " +
                "normalizedRowName=$normalizedRowName, " +
                "formattedRowName=$formattedRowName, " +
                "rawRowName=$rawRowName, " +
                "normalizedSectionName=$normalizedSectionName, " +
                "formattedSectionName=$formattedSectionName, " +
                "rawSectionName=$rawSectionName, " +
                "splits=$splits, " +
                "isVerifiedPrimary=$isVerifiedPrimary, " +
                "warnings=$warnings, " +
                "wholesalePrice=$wholesalePrice, " +
                "market=$market, " +
                "mark=$mark, " +
                "priceTypeLabel=$priceTypeLabel, " +
                "priceTypeDescription=$priceTypeDescription, " +
                "packagePriceType=$packagePriceType, " +
                "adaAccessible=$adaAccessible, " +
                "adaDescription=$adaDescription, " +
                "adaSubTypes=$adaSubTypes, " +
                "obstructedView=$obstructedView, " +
                "obstructedViewCaption=$obstructedViewCaption, " +
                "seatInfo=$seatInfo, " +
                "seatInfoCaption=$seatInfoCaption, " +
                "returnPolicyId=$returnPolicyId, " +
                "seatViews=$seatViews)"
    }

    // Builds a new Listing by passing this one's values by position in declaration order.
    // References are passed unchanged, so the copy shares dealQuality, market, mark, seatViews and
    // the splits, warnings and adaSubTypes lists, and a change to the mutable warnings list shows
    // in both. The four flags are not passed and start false in the copy.
    fun makeCopy(): Listing {
        return Listing(
            id,
            brokerNotes,
            fees,
            dealQuality,
            eligibleForPromo,
            isEticket,
            mapKeyString,
            marketName,
            galroTroNotes,
            basePrice,
            pricePlusFeesAndShipping,
            quantity,
            groupKey,
            groupRank,
            normalizedRowName,
            formattedRowName,
            rawRowName,
            normalizedSectionName,
            formattedSectionName,
            rawSectionName,
            splits,
            isVerifiedPrimary,
            warnings,
            wholesalePrice,
            market,
            mark,
            priceTypeLabel,
            priceTypeDescription,
            packagePriceType,
            adaAccessible,
            adaDescription,
            adaSubTypes,
            obstructedView,
            obstructedViewCaption,
            seatInfo,
            seatInfoCaption,
            returnPolicyId,
            seatViews
        )
    }

    // Holds the result of parseMapKey. Either part is null when the key has no token for it, but
    // at least one is set whenever a MapKey is returned.
    data class MapKey(
        val section: String?,
        val row: String?
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Listing> = object : Parcelable.Creator<Listing> {
            override fun createFromParcel(parcel: Parcel): Listing =
                Listing(parcel)

            override fun newArray(size: Int): Array<Listing?> =
                arrayOfNulls(size)
        }

        /**
         * Splits on single spaces and keeps tokens that begin with "s:" or "r:", taking the text
         * after that prefix. "s:101 r:A" gives MapKey("101", "A"), and "s:101" gives MapKey("101",
         * null). A null key, an empty key, or a key with no such token gives null. If a prefix
         * repeats, as in "s:1 s:2", toMap keeps the last pair, so section is "2".
         */
        @JvmStatic
        fun parseMapKey(keyString: String?): MapKey? {
            // filterNot drops blank or one-character tokens anywhere in the key. The substring
            // call below requires every remaining token to be at least two characters long.
            return keyString
                ?.takeIf { it.isNotEmpty() }
                ?.split(' ')
                ?.filterNot { it.isBlank() || it.length < 2 }
                ?.map {
                    // Matches the exact two-character prefix. "S:101" or "s101" fall to null and
                    // are removed by filterNotNull.
                    when (it.take(2)) {
                        "s:" -> "s" to it.substring(2)
                        "r:" -> "r" to it.substring(2)
                        else -> null
                    }
                }
                ?.filterNotNull()
                ?.takeIf { it.isNotEmpty() }
                ?.toMap()
                ?.let { MapKey(it["s"], it["r"]) }
        }
    }
}
