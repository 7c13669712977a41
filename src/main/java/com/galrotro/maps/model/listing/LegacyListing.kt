/*
 * Models a ticket listing in a form that can be parcelled and serialized with short wire keys, and
 * converts the newer Listing model into that form. Listing.toLegacyListing in the companion copies
 * a Listing field by field into a LegacyListing. The map key string is parsed lazily by
 * parseMapKey, and the deal quality bucket is derived on each read from packagePriceType and
 * dealQuality. The equals, hashCode and toString are written out by hand over the constructor
 * properties only. The four flag vars declared in the class body are left out of all three.
 */
package com.galrotro.maps.model.listing

import android.os.Parcelable
import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingWarning
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import com.galrotro.api.model.checkout.ProductInformationDelegate
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import com.galrotro.domain.common.model.listings.market.MarketCharacteristics
import com.galrotro.domain.common.model.listings.market.MarketCustomerService
import com.galrotro.domain.common.model.listings.market.MarketLogos
import com.galrotro.domain.common.model.listings.market.MarketStatus
import com.galrotro.listing.model.listing.LegacyListingMark
import com.galrotro.listing.model.listing.LegacyListingWarning
import com.galrotro.listing.model.listing.LegacyListingWarningCode
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public class LegacyListing(
    override val id: String = "",
    @SerialName("d") override val brokerNotes: String? = null,
    @Contextual
    @SerialName("sgf") override val fees: BigDecimal? = null,
    @SerialName("dq") public val dealQuality: LegacyDealQuality = LegacyDealQuality(),
    @Serializable(BooleanAsIntSerializer::class)
    @SerialName("ep") public val eligibleForPromo: Boolean = false,
    @Serializable(BooleanAsIntSerializer::class)
    @SerialName("et") public val isEticket: Boolean = false,
    @SerialName("mk") public val mapKeyString: String? = null,
    @SerialName("m") override val marketName: String? = null,
    @SerialName("sg") public val galroTroNotes: String? = null,
    @Contextual
    @SerialName("sgp") override val basePrice: BigDecimal? = null,
    @Contextual
    @SerialName("sgd") public val displayBasePrice: BigDecimal? = null,
    @Contextual
    @SerialName("dp") public val displayAllInPrice: BigDecimal? = null,
    @Contextual
    @SerialName("df") public val displayFees: BigDecimal? = null,
    @Contextual
    @SerialName("pf") public val pricePlusFeesAndShipping: BigDecimal? = null,
    @SerialName("q") public val quantity: Int = 0,
    @SerialName("gk") public val groupKey: String? = null,
    @SerialName("gr") public val groupRank: Long? = 0,
    @SerialName("r") override val normalizedRowName: String? = null,
    @SerialName("rf") public val formattedRowName: String? = null,
    @SerialName("rr") override val rawRowName: String? = null,
    @SerialName("s") override val normalizedSectionName: String? = null,
    @SerialName("sf") public val formattedSectionName: String? = null,
    @SerialName("sr") override val rawSectionName: String? = null,
    @SerialName("sp") public val splits: List<Int>? = arrayListOf(),
    @Serializable(BooleanAsIntSerializer::class)
    @SerialName("vp") public val isVerifiedPrimary: Boolean = false,
    @SerialName("wn") public val warnings: List<LegacyListingWarning>? = arrayListOf(),
    @Contextual
    @SerialName("w") public val wholesalePrice: BigDecimal? = null,
    public var market: LegacyMarket? = null,
    public var mark: LegacyListingMark? = null,
    @SerialName("ptl") public val priceTypeLabel: String? = null,
    @SerialName("ptd") public val priceTypeDescription: String? = null,
    @SerialName("ppt") public val packagePriceType: LegacyPackagePriceType? = null,
    @Serializable(BooleanAsIntSerializer::class)
    @SerialName("wc") public val adaAccessible: Boolean? = false,
    @SerialName("ada") public val adaDescription: String? = null,
    @SerialName("adt") public val adaSubTypes: List<String>? = emptyList(),
    @Serializable(BooleanAsIntSerializer::class)
    @SerialName("lv") public val obstructedView: Boolean? = false,
    @SerialName("lvc") public val obstructedViewCaption: String? = null,
    @Serializable(BooleanAsIntSerializer::class)
    @SerialName("sif") public val seatInfo: Boolean? = false,
    @SerialName("sic") public val seatInfoCaption: String? = null,
    @SerialName("rp") public val returnPolicyId: Long? = null,
    public var seatViews: Map<String, String> = emptyMap(),
) : Parcelable, ProductInformationDelegate {
    // Computed once, on first read, from mapKeyString. Because mapKeyString is a val the cached
    // value cannot go stale. It is not parcelled, so it is recomputed after the object comes back
    // from a parcel.
    public val parsedMapKey: LegacyMapKey? by lazy { parseMapKey(mapKeyString) }

    /**
     * Serialized, but left out of equals, hashCode and the parcel.
     */
    @Serializable(BooleanAsIntSerializer::class)
    public var isBestDeal: Boolean = false

    // Like isBestDeal, this flag and the two that follow are also missing from toString. Parcelize
    // rebuilds the object through the constructor, so all four read false on the far side of a
    // parcel.
    @Serializable(BooleanAsIntSerializer::class)
    public var isLowestPrice: Boolean = false

    @Serializable(BooleanAsIntSerializer::class)
    public var isBestSeat: Boolean = false

    @Serializable(BooleanAsIntSerializer::class)
    public var isLastBestDealOrLowestPriceListing: Boolean = false

    // Same positions as Listing.dealQualityBucket: 7 is NONE, 8 PACKAGE and 9 PRIME.
    val dealQualityBucket: LegacyDealQualityBucket
        get() {
            // Order decides the result: any package price type wins over the deal quality, and
            // PRIME wins over the other package types. For example, packagePriceType = VIP gives 8
            // whatever the bucket is. With no package type, bucket 0 and absolute 0f give 7
            // (NONE). Bucket 0 with absolute 0.4f stays 0, and bucket 3 gives 3. A negative
            // absolute counts as NONE only when the bucket is 0.
            val calculatedBucket = when {
                packagePriceType == LegacyPackagePriceType.PRIME -> 9
                packagePriceType != null -> 8
                dealQuality.bucket == 0 && dealQuality.absolute <= 0 -> 7
                else -> dealQuality.bucket
            }
            // The computed number is used directly as an index into the enum's constants. A bucket
            // below 0 or past the last constant throws ArrayIndexOutOfBoundsException.
            return LegacyDealQualityBucket.values()[calculatedBucket]
        }

    // This test differs from the NONE rule in dealQualityBucket. Bucket 3 with absolute 0f reports
    // no deal quality here, yet the getter still returns bucket 3. A missing "dq" value reads as
    // 0f, so it gives false.
    fun hasDealQuality(): Boolean {
        return dealQuality.absolute > 0
    }

    // Encoded by constant name, so renaming a constant changes what is written and read on the
    // wire.
    @Serializable
    public enum class LegacyPackagePriceType {
        VIP,
        VIP_NON_SGO,
        BUNDLE,
        PRIME,
    }

    // Nested under the listing's "dq" key with its own short keys; its inner "dq" holds the
    // absolute score. Being a data class, its equality covers all four constructor values,
    // including the raw nullable floats.
    @Parcelize
    @Serializable
    public data class LegacyDealQuality(
        @SerialName("b") public val bucket: Int = 0,
        @SerialName("ddq") public val displayString: String = "",
        @SerialName("dq") private val _absolute: Float? = null,
        @SerialName("ev") val _expectedValue: Float? = null,
    ) : Parcelable {
        /**
         * A missing "dq" value reads as 0f, so a null and an explicit 0 look the same here but
         * differ under equals.
         */
        public val absolute: Float get() = _absolute ?: 0f

        /**
         * A missing "ev" value reads as 0f rather than null.
         */
        public val expectedValue: Float get() = _expectedValue ?: 0f
    }

    // Each half is independent: a key holding only an "s:" part gives a row of null.
    @Serializable
    public data class LegacyMapKey(
        val section: String?,
        val row: String?,
    )

    // Holds the parser used by parsedMapKey and the converter from the newer Listing model.
    public companion object {
        /**
         * Splits on single spaces and drops blank or one-character parts, which also removes the
         * empty strings left by doubled spaces. Each part whose first two characters are "s:" or
         * "r:" becomes a pair, and any other prefix is ignored. The prefixes are case-sensitive.
         * Example: "s:101 r:A x:9" gives LegacyMapKey(section = "101", row = "A"). "s:" alone
         * gives a section of "". For "s:1 s:2", toMap keeps the last pair, so the section is "2".
         * If no part matches, the result is null rather than a key with two nulls.
         */
        @JvmStatic
        public fun parseMapKey(rawKey: String?): LegacyMapKey? {
            // Null and "" both return null before splitting.
            if (rawKey.isNullOrEmpty()) {
                return null
            }

            /*
             * Parse the map key into its various parts. Strip out any parts that are shorter than the smallest
             * valid part (x: where x is a valid identifier)
             */
            return rawKey.split(" ")
                .filterNot { part ->
                    // Only keep map key parts long enough to hold a 1-character id followed by a colon
                    part.isBlank() || part.length < 2
                }.mapNotNull { part ->
                    when (part.substring(0, 2)) {
                        "s:" -> "s" to part.substring(2)
                        "r:" -> "r" to part.substring(2)
                        else -> null
                    }
                }.takeIf { it.isNotEmpty() }
                ?.toMap()
                ?.let {
                    // A prefix that never appeared leaves its map lookup, and so its field, null.
                    LegacyMapKey(section = it["s"], row = it["r"])
                }
        }

        @JvmStatic
        public fun Listing.toLegacyListing(): LegacyListing {
            // Gives the receiver a name so the long argument list reads as listing.x rather than
            // this.x.
            val listing = this
            // mark is left null and the four body flags start false. Row names are filled only
            // when the seat location is SectionAndRow, and returnPolicyId only when the policy is
            // Eligible. adaAccessible, obstructedView and seatInfo are true exactly when the
            // matching object is non-null, so they are never null here. Market listings are
            // treated as enabled when isListingEnabled is null. Warnings map AmbiguousSection to
            // 0, RowRange to 1 and Unknown to -1. Quantity and splits are narrowed with toInt.
            return LegacyListing(
                id = listing.id,
                brokerNotes = listing.brokerNotes,
                fees = listing.fees,
                dealQuality = LegacyDealQuality(
                    bucket = when (listing.dealQuality.bucket) {
                        // These numbers must match the constant order of LegacyDealQualityBucket,
                        // which dealQualityBucket indexes by position. The when is exhaustive, so
                        // a new DealQualityBucket constant stops compilation here until it is
                        // given a number.
                        DealQualityBucket.AMAZING -> 0
                        DealQualityBucket.GREAT -> 1
                        DealQualityBucket.GOOD -> 2
                        DealQualityBucket.OKAY -> 3
                        DealQualityBucket.SOSO -> 4
                        DealQualityBucket.BAD -> 5
                        DealQualityBucket.AWFUL -> 6
                        // NONE maps straight to 7. The getter would also report 7 for bucket 0
                        // with a non-positive absolute.
                        DealQualityBucket.NONE -> 7
                        // PACKAGE and PRIME travel as bucket numbers here. The getter, however,
                        // derives 8 and 9 from packagePriceType first, so a listing with a null
                        // package type and bucket 8 still reads as PACKAGE.
                        DealQualityBucket.PACKAGE -> 8
                        DealQualityBucket.PRIME -> 9
                    },
                    _absolute = listing.dealQuality.absolute.toFloat(),
                    _expectedValue = listing.dealQuality.expectedValue.toFloat(),
                    displayString = listing.dealQuality.displayLabel,
                ),
                eligibleForPromo = listing.eligibleForPromo,
                isEticket = listing.isEticket,
                mapKeyString = listing.mapKey?.rawString,
                marketName = listing.market.name,
                galroTroNotes = listing.galroTroAddedNotes,
                basePrice = listing.pricing.basePrice,
                pricePlusFeesAndShipping = listing.pricing.pricePlusFeesAndShipping,
                quantity = listing.quantity.toInt(),
                groupKey = listing.groupKey,
                normalizedRowName = listing.seatLocation.let { it as? SeatLocation.SectionAndRow }?.normalizedRowName,
                formattedRowName = listing.seatLocation.let { it as? SeatLocation.SectionAndRow }?.formattedRowName,
                rawRowName = listing.seatLocation.let { it as? SeatLocation.SectionAndRow }?.unnormalizedRowName,
                normalizedSectionName = listing.seatLocation.normalizedSectionName,
                formattedSectionName = listing.seatLocation.formattedSectionName,
                rawSectionName = listing.seatLocation.unnormalizedSectionName,
                splits = listing.splits.map { it.toInt() },
                isVerifiedPrimary = listing.isVerifiedPrimary,
                warnings = listing.warnings.map { warning ->
                    LegacyListingWarning(
                        code = LegacyListingWarningCode(
                            when (warning) {
                                is ListingWarning.AmbiguousSection -> 0L
                                is ListingWarning.RowRange -> 1L
                                is ListingWarning.Unknown -> -1L
                            },
                        ),
                        message = warning.message,
                    )
                },
                wholesalePrice = listing.pricing.wholesalePrice,
                market = listing.market.let { legacyMarket ->
                    LegacyMarket(
                        logos = MarketLogos(
                            web = legacyMarket.logos.web,
                            android = legacyMarket.logos.android,
                            retina = legacyMarket.logos.retina,
                            retina_sm = legacyMarket.logos.retinaSm,
                        ),
                        marketStatus = MarketStatus(
                            listingsEnabled = legacyMarket.marketStatus.isListingEnabled ?: true,
                            checkoutEnabled = legacyMarket.marketStatus.isCheckoutEnabled,
                        ),
                        displayName = listing.market.displayName,
                        name = listing.market.name,
                        id = listing.market.id,
                        characteristics = MarketCharacteristics(
                            checkoutOnly = legacyMarket.characteristics.isCheckoutOnly,
                            inAppDelivery = legacyMarket.characteristics.isSupportsFulfillment,
                            supportsApplePay = legacyMarket.characteristics.isApplePaySupported,
                            employeeOnly = legacyMarket.characteristics.isEmployeeOnly,
                            requiresCvvRecache = legacyMarket.characteristics.isRequiresCvvRecache,
                            requiresFullBillingAddress = legacyMarket.characteristics.isRequiresFullBillingAddress,
                            supportsAndroidPay = legacyMarket.characteristics.isAndroidPaySupported,
                            supportsGooglePay = legacyMarket.characteristics.isSupportsGooglePay,
                            androidPayPublicKey = legacyMarket.characteristics.androidPayPublicKey,
                            isPrimary = legacyMarket.characteristics.isPrimary,
                        ),
                        customerService = legacyMarket.customerService.let { customerService ->
                            MarketCustomerService(
                                checkout_explanation = customerService.checkoutExplanation,
                                phone = customerService.phone,
                                link = customerService.link,
                                email = customerService.email,
                                tos_link = customerService.tosLink,
                            )
                        },
                        _prettySellerName = legacyMarket.prettySellerName,
                    )
                },
                priceTypeLabel = listing.priceType?.priceTypeLabel,
                priceTypeDescription = listing.priceType?.priceTypeDescription,
                packagePriceType = when (listing.priceType?.packagePriceType) {
                    // Each known package price type has a matching legacy constant. Unmapped and a
                    // missing price type both become null, and dealQualityBucket then falls back
                    // to the deal quality.
                    ListingsPackage.PackagePriceType.Bundle -> LegacyPackagePriceType.BUNDLE
                    ListingsPackage.PackagePriceType.Prime -> LegacyPackagePriceType.PRIME
                    ListingsPackage.PackagePriceType.Vip -> LegacyPackagePriceType.VIP
                    ListingsPackage.PackagePriceType.VipNonSgo -> LegacyPackagePriceType.VIP_NON_SGO
                    is ListingsPackage.PackagePriceType.Unmapped -> null
                    // Matching null explicitly keeps the when exhaustive over the nullable subject
                    // without an else branch.
                    null -> null
                },
                adaAccessible = (listing.adaInfo != null),
                adaDescription = listing.adaInfo?.adaDetails,
                adaSubTypes = listing.adaInfo?.adaSubTypes,
                obstructedView = (listing.obstructedView != null),
                obstructedViewCaption = listing.obstructedView?.caption,
                seatInfo = listing.seatInfo != null,
                seatInfoCaption = listing.seatInfo?.seatInfoCaption,
                returnPolicyId = listing.returnPolicy.let { it as? ReturnPolicy.Eligible }?.id,
                seatViews = listing.seatViews?.let {
                    // Width labels become the keys "2048" and "640", and absent images are
                    // dropped. For example, w2048 = "a" with w640 = null gives {"2048": "a"}.
                    // After the filter every value is non-null, which the cast relies on. A null
                    // seatViews becomes an empty map.
                    mapOf(
                        "2048" to it.w2048,
                        "640" to it.w640,
                    ).filterValues { value -> value != null } as Map<String, String>
                } ?: mapOf(),
                displayAllInPrice = listing.pricing.displayAllInPrice,
                displayBasePrice = listing.pricing.displayBasePrice,
                displayFees = listing.pricing.displayFees,
                groupRank = listing.groupRank,
            )
        }
    }

    // Returning 0 declares that the parcel carries no file descriptors; the parcel writing itself
    // comes from @Parcelize.
    override fun describeContents(): Int = 0

    // Compares constructor properties only; the four body flags and parsedMapKey are ignored, so
    // listings differing only in isBestDeal are equal. BigDecimal equality is scale-sensitive, so
    // basePrice 1.0 and 1.00 make two listings unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyListing) return false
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
        if (displayBasePrice != other.displayBasePrice) return false
        if (displayAllInPrice != other.displayAllInPrice) return false
        if (displayFees != other.displayFees) return false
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
        // market and mark are vars, so equality, and any hash bucket the listing sits in, can
        // change if they are reassigned.
        if (market != other.market) return false
        if (mark != other.mark) return false
        if (priceTypeLabel != other.priceTypeLabel) return false
        if (priceTypeDescription != other.priceTypeDescription) return false
        if (packagePriceType != other.packagePriceType) return false
        // These Boolean? fields compare null and false as different values.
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

    // Must cover the same properties as equals, so adding a constructor property means updating
    // equals, hashCode and toString together. Each step multiplies by 31 and adds the next field's
    // hash, with null counting as 0. Int overflow wraps, which is harmless for a hash. BigDecimal
    // hashing is scale-sensitive, matching equals.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (brokerNotes?.hashCode() ?: 0)
        result = 31 * result + (fees?.hashCode() ?: 0)
        result = 31 * result + dealQuality.hashCode()
        // Booleans contribute 1 or 0, so true and false still change the hash.
        result = 31 * result + (if (eligibleForPromo) 1 else 0)
        result = 31 * result + (if (isEticket) 1 else 0)
        result = 31 * result + (mapKeyString?.hashCode() ?: 0)
        result = 31 * result + (marketName?.hashCode() ?: 0)
        result = 31 * result + (galroTroNotes?.hashCode() ?: 0)
        result = 31 * result + (basePrice?.hashCode() ?: 0)
        result = 31 * result + (displayBasePrice?.hashCode() ?: 0)
        result = 31 * result + (displayAllInPrice?.hashCode() ?: 0)
        result = 31 * result + (displayFees?.hashCode() ?: 0)
        result = 31 * result + (pricePlusFeesAndShipping?.hashCode() ?: 0)
        // quantity is already an Int, so it is added as is.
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
        // seatViews is non-null, so no null fallback is needed.
        result = 31 * result + seatViews.hashCode()
        return result
    }

    // Lists the constructor properties in declaration order and omits the four body flags and
    // parsedMapKey.
    override fun toString(): String {
        return "LegacyListing(" +
            "id=$id, " +
            "brokerNotes=$brokerNotes, " +
            "fees=$fees, " +
            "dealQuality=$dealQuality, " +
            "eligibleForPromo=$eligibleForPromo, " +
            "isEticket=$isEticket, " +
            "mapKeyString=$mapKeyString, " +
            "marketName=$marketName, " +
            "galroTroNotes=$galroTroNotes, " +
            "basePrice=$basePrice, " +
            "displayBasePrice=$displayBasePrice, " +
            "displayAllInPrice=$displayAllInPrice, " +
            "displayFees=$displayFees, " +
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
            "seatViews=$seatViews" +
            ")"
    }
}
