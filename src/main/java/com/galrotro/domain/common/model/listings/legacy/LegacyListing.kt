/*
 * Models a seat listing as a Parcelable, kotlinx-serializable data class whose fields use short
 * JSON keys, and converts the richer API Listing model into that shape. Pricing getters satisfy
 * PricingOptionEntityWithValue. The raw map key string is parsed once, lazily, into a section/row
 * pair. Deal quality is held in a nested type that turns absent numbers into 0f. The companion
 * holds the map key parser, the Listing-to-LegacyListing mapper and the deal-quality bucket
 * constants.
 */
package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingWarning
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.ReturnPolicy
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.common.model.listings.SeatViews
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import com.galrotro.domain.common.model.listings.market.MarketCharacteristics
import com.galrotro.domain.common.model.listings.market.MarketCustomerService
import com.galrotro.domain.common.model.listings.market.MarketLogos
import com.galrotro.domain.common.model.listings.market.MarketStatus
import com.galrotro.domain.common.model.listings.toApiLong
import com.galrotro.domain.common.model.pricing.PricingOptionEntityWithValue
import com.galrotro.listing.model.listing.LegacyListingWarning
import com.galrotro.listing.model.listing.LegacyListingWarningCode
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Parcelize
@Serializable
public data class LegacyListing(
    val id: String = "",
    // broker notes
    @SerialName("d")
    val brokerNotes: String? = null,
    // fees
    @SerialName("sgf")
    @Contextual
    val fees: BigDecimal? = null,
    // dealQuality
    @SerialName("dq")
    val dealQuality: LegacyDealQuality = LegacyDealQuality(),
    // indicates this listing is associated with a promotion
    @SerialName("ep")
    @Serializable(BooleanAsIntSerializer::class)
    val eligibleForPromo: Boolean = false,
    // indicates that this listing has etickets
    @SerialName("et")
    @Serializable(BooleanAsIntSerializer::class)
    val isEticket: Boolean = false,
    // mapKey
    @SerialName("mk")
    val mapKeyString: String? = null,
    // market name
    @SerialName("m")
    val marketName: String? = null,
    // GalroTro added notes
    @SerialName("sg")
    val galroTroNotes: String? = null,
    // base price for listing (non-fee)
    @SerialName("sgp")
    @Contextual
    override val basePrice: BigDecimal? = null,
    @SerialName("sgd")
    @Contextual
    val displayBasePrice: BigDecimal? = null,
    @SerialName("dp")
    @Contextual
    val displayAllInPrice: BigDecimal? = null,
    @SerialName("df")
    @Contextual
    val displayFees: BigDecimal? = null,
    // price plus fees and shipping
    @SerialName("pf")
    @Contextual
    val pricePlusFeesAndShipping: BigDecimal? = null,
    // quantity
    @SerialName("q")
    val quantity: Int = 0,
    // groupKey
    @SerialName("gk")
    val groupKey: String? = null,
    // groupRank
    @SerialName("gr")
    val groupRank: Long? = 0L,
    // normalized row name
    @SerialName("r")
    val normalizedRowName: String? = null,
    // formatted row name
    @SerialName("rf")
    val formattedRowName: String? = null,
    // raw row
    @SerialName("rr")
    val rawRowName: String? = null,
    // normalized section name
    @SerialName("s")
    val normalizedSectionName: String? = null,
    // formatted section name
    @SerialName("sf")
    val formattedSectionName: String? = null,
    // raw section name
    @SerialName("sr")
    val rawSectionName: String? = null,
    // splits
    @SerialName("sp")
    val splits: List<Int>? = mutableListOf(),
    // is verified primary listing
    @SerialName("vp")
    @Serializable(BooleanAsIntSerializer::class)
    var isVerifiedPrimary: Boolean = false,
    // warnings
    @SerialName("wn")
    val warnings: List<LegacyListingWarning>? = mutableListOf(),
    // wholesale price
    @SerialName("w")
    @Contextual
    val wholesalePrice: BigDecimal? = null,
    // market
    @SerialName("market")
    var market: LegacyMarket? = null,
    @SerialName("mark")
    var mark: LegacyListingMark? = null,
    @SerialName("ptl")
    val priceTypeLabel: String? = null,
    @SerialName("ptd")
    val priceTypeDescription: String? = null,
    @SerialName("ppt")
    val packagePriceType: LegacyPackagePriceType? = null,
    // is this listing adaAccessible or not
    @SerialName("wc")
    @Serializable(BooleanAsIntSerializer::class)
    val adaAccessible: Boolean? = false,
    // extra caption description for ada
    @SerialName("ada")
    val adaDescription: String? = null,
    // list of ada sub types
    @SerialName("adt")
    val adaSubTypes: List<String>? = emptyList(),
    // is obstructed view
    @SerialName("lv")
    @Serializable(BooleanAsIntSerializer::class)
    val obstructedView: Boolean? = false,
    // extra caption description for lv (obstructed view)
    @SerialName("lvc")
    val obstructedViewCaption: String? = null,
    // does it have seat info pic
    @SerialName("sif")
    @Serializable(BooleanAsIntSerializer::class)
    val seatInfo: Boolean? = false,
    // extra caption description for seat infographic
    @SerialName("sic")
    val seatInfoCaption: String? = null,
    @SerialName("rp")
    val returnPolicyId: Long? = null,
    @SerialName("seatViews")
    var seatViews: Map<String, String> = emptyMap(),
) : Parcelable, PricingOptionEntityWithValue {

    // Parsed on first access and then cached; mapKeyString is a val, so the cache cannot go stale.
    // A delegated property is not a constructor parameter, so it is neither parceled nor
    // serialized, and a copy() parses again.
    public val parsedMapKey: LegacyMapKey? by lazy { parseMapKey(mapKeyString) }

    // Null when the key string is missing or empty, or when it has no "s:" token.
    public val sectionMapKey: String?
        get() = parsedMapKey?.section

    // A missing absolute value reads as 0f, so a listing without deal-quality data returns false.
    // Only values strictly above zero count.
    public fun hasDealQuality(): Boolean {
        return dealQuality.absolute > 0
    }

    public val absoluteDealQuality: Float
        get() = dealQuality.absolute

    // Backed by the display all-in price, not by pricePlusFeesAndShipping.
    override val allInPrice: BigDecimal?
        get() = displayAllInPrice

    // The JSON values for absolute and expected value may be absent. They are kept as nullable
    // backing fields and exposed through non-null getters.
    @Parcelize
    @Serializable
    public data class LegacyDealQuality(
        @SerialName("b")
        val bucket: Int = 0,
        @SerialName("ddq")
        val displayString: String = "",
        @SerialName("dq")
        private val _absolute: Float? = null,
        @SerialName("ev")
        val _expectedValue: Float? = null,
    ) : Parcelable {
        /**
         * Example: a payload without "dq" gives _absolute = null, so absolute returns 0f.
         */
        public val absolute: Float
            get() = _absolute ?: 0f

        public val expectedValue: Float
            get() = _expectedValue ?: 0f
    }

    // After parseMapKey, at least one part is non-null. A part is null when its prefix never
    // appears in the key string.
    @Serializable
    public data class LegacyMapKey(val section: String?, val row: String?)

    // Reads the market's characteristics, not isVerifiedPrimary. A null market or missing
    // characteristics returns false.
    public fun isPrimary(): Boolean = market?.characteristics?.isPrimary == true

    // Takes the eligible policies from the listings response and picks the one whose id matches
    // returnPolicyId.
    public fun returnPolicy(returnPolicies: List<LegacyListingsResponse.LegacyReturnPolicy.Eligible>): LegacyListingsResponse.LegacyReturnPolicy.Eligible? {
        // A listing with no policy id has no policy, so the lookup is skipped.
        val policyId = returnPolicyId ?: return null
        // first throws NoSuchElementException when the list has no matching id, so callers must
        // pass a list containing this listing's policy.
        return returnPolicies.first { it.id == policyId }
    }

    // toLegacyListing fills this from ListingsPackage.PackagePriceType. Its Other case has no
    // counterpart here and becomes null.
    @Serializable
    public enum class LegacyPackagePriceType {
        VIP,
        VIP_NON_SGO,
        BUNDLE,
        PRIME,
    }

    public companion object {
        /**
         * Example: "s:101 r:A x" splits into ["s:101", "r:A", "x"]. The last token of at least two
         * characters is "r:A" at index 1, so "x" is cut off. The remaining tokens become (s,101)
         * and (r,A), which gives LegacyMapKey("101", "A"). Tokens without an "s:" or "r:" prefix
         * are dropped.
         */
        public fun parseMapKey(mapKeyString: String?): LegacyMapKey? {
            val mapKeyStr = mapKeyString

            // Null and "" both return null before any splitting.
            if (mapKeyStr.isNullOrEmpty()) {
                return null
            }

            // Splits on single spaces, so runs of spaces yield empty tokens. These are later
            // dropped because they match neither prefix.
            val mapKeys = mapKeyStr.split(" ")
            // -1 when every token is blank or shorter than two characters.
            val lastValid = mapKeys.indexOfLast {
                it.isNotBlank() && it.length >= 2
            }

            // Strip the section/row prefixes from the keys
            val mapKeysTrimmed = if (lastValid < 0) {
                // No token is long enough to carry a prefix.
                listOf<Pair<String, String>>()
            } else {
                // Keeps tokens up to the last valid one. The prefix check compares the first two
                // characters case-sensitively, so "S:101" is ignored. The value after the prefix
                // may be empty, so "s:" yields section "".
                mapKeys.take(lastValid + 1).mapNotNull {
                    when (it.take(2)) {
                        "s:" -> "s" to it.substring(2)
                        "r:" -> "r" to it.substring(2)
                        else -> null
                    }
                }
            }

            // A string with no recognized tokens gives null rather than a key with two null parts.
            if (mapKeysTrimmed.isEmpty()) {
                return null
            }

            // On duplicate prefixes the later token wins. For example, "s:1 s:2" gives section
            // "2".
            val mapKeyMap = mapKeysTrimmed.toMap()
            return LegacyMapKey(
                mapKeyMap["s"],
                mapKeyMap["r"],
            )
        }

        // Maps the API listing model to a LegacyListing
        public fun Listing.toLegacyListing(): LegacyListing {
            // An extension declared inside the companion, so callers need the companion in scope
            // to use it. Row names are filled only when seatLocation is SectionAndRow; other seat
            // locations get null rows. The ada, obstructed-view and seat-info flags are true
            // exactly when the matching nested object is present, and their captions come from
            // that object. returnPolicyId is kept only for an Eligible policy. A null seatViews
            // becomes an empty map.
            return LegacyListing(
                id = id,
                brokerNotes = brokerNotes,
                fees = fees,
                dealQuality = dealQuality.run {
                    // The bucket is converted to Long by toApiLong and then narrowed with toInt,
                    // which truncates values outside the Int range. The absolute and expected
                    // values are narrowed to Float.
                    LegacyListing.LegacyDealQuality(
                        bucket = this.bucket.toApiLong().toInt(),
                        displayString = this.displayLabel,
                        _absolute = absolute.toFloat(),
                        _expectedValue = this.expectedValue.toFloat(),
                    )
                },
                eligibleForPromo = eligibleForPromo,
                isEticket = isEticket,
                mapKeyString = mapKey?.rawString,
                marketName = market.name,
                galroTroNotes = galroTroAddedNotes,
                basePrice = pricing.basePrice,
                displayBasePrice = pricing.displayBasePrice,
                displayAllInPrice = pricing.displayAllInPrice,
                displayFees = pricing.displayFees,
                pricePlusFeesAndShipping = pricing.pricePlusFeesAndShipping,
                quantity = quantity.toInt(),
                groupKey = groupKey,
                groupRank = groupRank,
                normalizedRowName = (seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName,
                formattedRowName = (seatLocation as? SeatLocation.SectionAndRow)?.formattedRowName,
                rawRowName = (seatLocation as? SeatLocation.SectionAndRow)?.unnormalizedRowName,
                normalizedSectionName = seatLocation.normalizedSectionName,
                formattedSectionName = seatLocation.formattedSectionName,
                rawSectionName = seatLocation.unnormalizedSectionName,
                splits = splits.map { it.toInt() },
                isVerifiedPrimary = isVerifiedPrimary,
                warnings = warnings.map {
                    // Each warning's code comes from ListingWarning's getApiCode, which is called
                    // within the ListingWarning scope; the message is copied unchanged.
                    LegacyListingWarning(
                        LegacyListingWarningCode(with(ListingWarning) { it.getApiCode() }),
                        it.message
                    )
                },
                wholesalePrice = pricing.wholesalePrice,
                market = market.run {
                    // The source market is read without a null check, so the result always has a
                    // non-null market.
                    LegacyMarket(
                        logos = logos.run {
                            MarketLogos(
                                web = web,
                                android = android,
                                retina = retina,
                                retina_sm = retinaSm
                            )
                        },
                        marketStatus = marketStatus.run {
                            // A missing listings-enabled flag is treated as enabled. The checkout
                            // flag is copied as is.
                            MarketStatus(
                                listingsEnabled = isListingEnabled ?: true,
                                checkoutEnabled = this.isCheckoutEnabled
                            )
                        },
                        displayName = displayName,
                        name = name,
                        id = id,
                        characteristics = characteristics.run {
                            MarketCharacteristics(
                                checkoutOnly = isCheckoutOnly,
                                inAppDelivery = isSupportsFulfillment,
                                supportsApplePay = isApplePaySupported,
                                employeeOnly = isEmployeeOnly,
                                requiresCvvRecache = isRequiresCvvRecache,
                                requiresFullBillingAddress = isRequiresFullBillingAddress,
                                supportsAndroidPay = isAndroidPaySupported,
                                supportsGooglePay = isSupportsGooglePay,
                                androidPayPublicKey = androidPayPublicKey,
                                isPrimary = isPrimary
                            )
                        },
                        customerService = customerService.run {
                            MarketCustomerService(
                                checkout_explanation = checkoutExplanation,
                                phone = phone,
                                link = link,
                                email = email,
                                tos_link = tosLink
                            )
                        },
                        _prettySellerName = prettySellerName
                    )
                },
                mark = mark?.run {
                    // Only the URL is carried over; markName is always null here.
                    LegacyListingMark(
                        markName = null,
                        url = url
                    )
                },
                priceTypeLabel = priceType?.priceTypeLabel,
                priceTypeDescription = priceType?.priceTypeDescription,
                packagePriceType = priceType?.packagePriceType?.run {
                    // All five package types are handled, so adding a type to
                    // ListingsPackage.PackagePriceType requires a branch here.
                    when (this) {
                        is ListingsPackage.PackagePriceType.Other -> null
                        ListingsPackage.PackagePriceType.Bundle -> LegacyListing.LegacyPackagePriceType.BUNDLE
                        ListingsPackage.PackagePriceType.Prime -> LegacyListing.LegacyPackagePriceType.PRIME
                        ListingsPackage.PackagePriceType.Vip -> LegacyListing.LegacyPackagePriceType.VIP
                        ListingsPackage.PackagePriceType.VipNonSgo -> LegacyListing.LegacyPackagePriceType.VIP_NON_SGO
                    }
                },
                adaAccessible = adaInfo != null,
                adaDescription = adaInfo?.adaDetails,
                adaSubTypes = adaInfo?.adaSubTypes,
                obstructedView = obstructedView != null,
                obstructedViewCaption = obstructedView?.caption,
                seatInfo = seatInfo != null,
                seatInfoCaption = seatInfo?.seatInfoCaption,
                returnPolicyId = (returnPolicy as? ReturnPolicy.Eligible)?.id,
                seatViews = seatViews?.run { with(SeatViews) { this@run.toMap() } } ?: emptyMap(),
            )
        }

        /**
         * Values for LegacyDealQuality.bucket. hasDealQuality and absoluteDealQuality read the
         * absolute score, not these buckets.
         */
        public const val BUCKET_AMAZING: Int = 0
        public const val BUCKET_GREAT: Int = 1
        public const val BUCKET_GOOD: Int = 2
        public const val BUCKET_OKAY: Int = 3
        public const val BUCKET_SOSO: Int = 4
        public const val BUCKET_BAD: Int = 5
        public const val BUCKET_AWFUL: Int = 6
        public const val BUCKET_NONE: Int = 7
        public const val BUCKET_PACKAGE: Int = 8
        public const val BUCKET_PRIME: Int = 9
    }
}
