package com.galrotro.android.api.listings.model

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.pricing.PricingOptionEntityWithValue
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Listing model returned by the listings API
 */

@Serializable
@Parcelize
data class Listing(
    val id: String,
    /*** Notes from the seller */
    val brokerNotes: String?,
    @Contextual
    val fees: BigDecimal?,
    val dealQuality: DealQuality,
    val deliveryInfo: DeliveryInfo,
    /** Eligible for either promo or offer exchange creds */
    val eligibleForPromo: Boolean,
    val isEticket: Boolean,
    /** [MapKey] to figure out which map we should show. Can be null */
    val mapKey: MapKey?,
    /** [Market] this listing belongs to. Can be used to tell difference between marketplace and open marketplace etc. */
    val market: Market,
    /*** Additional note, added by our ops (non-broker) */
    val galroTroAddedNotes: String?,
    /*** Number of tickets available in this listing. Can be 1+ */
    val quantity: Long,
    val groupKey: String,
    /** For sorting this listing within the list */
    val groupRank: Long,
    /*** such as remnant */
    val seatFeatures: List<SeatFeature>,
    /** Contains some info such as a possible ga area name and what general stand this event might be in. Can be empty */
    val seatLocation: SeatLocation,
    /*** Potential splits for this listing. When selecting a quantity, this info can be used to show how many splits are impossible such as a quantity of 3 on a listing where 1,2,4 is allowed */
    val splits: List<Long>,
    /** AKA "Venue verified" */
    val isVerifiedPrimary: Boolean,
    val warnings: List<ListingWarning>,
    /** [Pricing] information, for example the price to display in promo price etc and text regarding all in pricing */
    val pricing: Pricing,
    /** Listing mark for the listing */
    val mark: ListingMark?,
    /** The [ListingsPackage] this listing's price belongs to */
    val priceType: ListingsPackage?,
    /** If this listing is wheelchair accessible or not */
    val isWheelchairAccessible: Boolean,
    /** Additional [AdaInfo] about the listing. Can have no info */
    val adaInfo: AdaInfo?,
    val obstructedView: LimitedViewInfo?,
    val seatInfo: SeatInfo?,
    val returnPolicy: ReturnPolicy?,
    val seatViews: SeatViews?,
    val seatDetails: List<SeatDetail>?,
    val collections: Set<PillData.Collection>,
    @Serializable(with = LocalDateSerializer::class)
    val inHandDate: Date?,
    val seats: List<String>?,
    /** The event this listing is for */
    val eventId: Long? = null,
) : Parcelable, PricingOptionEntityWithValue {
    /**
     * True when seats are listed and the market supports seat selection.
     */
    val isSeatSelectionEnabled: Boolean = seats.isNotNullOrEmpty() &&
        setOf("open", "open_marketplace", "telecharge").contains(market.name)

    /**
     * Kept out of serialization and computed once from pricing when the listing is built, so
     * decoding, unparcelling and copy() all recompute it rather than reading a stored value; a
     * listing never carries an all-in price that disagrees with its pricing. It satisfies
     * PricingOptionEntityWithValue with the display price, not a raw amount.
     */
    @Transient
    override val allInPrice: BigDecimal = pricing.displayAllInPrice

    /**
     * Same rule as allInPrice: a fixed value derived from pricing.displayBasePrice at
     * construction, never sent or received on its own, so pricing remains the single source for
     * both prices.
     */
    @Transient
    override val basePrice: BigDecimal = pricing.displayBasePrice
}
