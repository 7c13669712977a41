/*
 * Holds the listings response that Gson fills from JSON through the @SerializedName keys, and
 * copies it across an Android Parcel by hand. writeToParcel writes every field in a fixed order,
 * and the private Parcel constructor reads them back in that same order, so the two must always
 * change together. Nullable fields are written behind a 1/0 presence int, and collections are
 * written as a size followed by their elements. The nested Experiment and Category types use the
 * same hand-written pattern. The ReturnPolicy cases rely on @Parcelize, and displayedReturnPolicy
 * turns the raw return fields into one of those cases.
 */
package com.galrotro.maps.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.listings.market.LegacyMarket as Market
import com.galrotro.domain.common.model.event.EventSaleMode
import com.galrotro.maps.model.listing.Listing
import com.galrotro.maps.model.listing.ListingAvailability
import com.galrotro.maps.model.listing.ListingMark
import com.galrotro.maps.model.listing.PrimaryLink
import kotlinx.android.parcel.Parcelize
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Every collection field except bucketLabels is nullable, so callers must handle null as well as
 * empty. listings and availability are var, so they can be replaced after parsing.
 */
data class ListingsResponse(
    @JvmField var listings: List<Listing>?,
    @SerializedName("deal_quality") @JvmField val dealQualityEnabled: Boolean,
    @SerializedName("primary_link") @JvmField val primaryMarketLink: PrimaryLink?,
    @SerializedName("pretty_seller_names") @JvmField val prettySellerNames: Map<String, String>?,
    @SerializedName("seatviews") @JvmField val seatViews: Map<String, Map<String, String>>?,
    @SerializedName("mobile_checkouts") @JvmField val mobileCheckouts: List<String>?,
    @SerializedName("markets") @JvmField val allMarkets: List<Market>?,
    @SerializedName("promo_codes_enabled") @JvmField val promoCodesEnabled: Boolean,
    @SerializedName("availability") @JvmField var availability: ListingAvailability?,
    @SerializedName("sale_modes") @JvmField val saleModes: List<EventSaleMode>?,
    @SerializedName("marks") @JvmField val listingMarks: List<ListingMark>?,
    @SerializedName("best_seat_sort_enabled") @JvmField val bestSeatSortEnabled: Boolean,
    @SerializedName("bucket_labels") @JvmField val bucketLabels: Map<Int, String>,
    @SerializedName("display_return_policy_id") @JvmField val displayReturnPolicyId: Long?,
    @SerializedName("return_ineligible_text") @JvmField val returnIneligibleText: String?,
    @SerializedName("return_policies") @JvmField val returnPolicies: Set<ReturnPolicy.Eligible>?,
    @JvmField val experiments: List<Experiment>?,
    @SerializedName("listing_categories") @JvmField val categories: List<Category>?
) : Parcelable {

    // Gson uses a no-argument constructor when one exists and then overwrites the fields found in
    // the JSON. Keys missing from the JSON therefore keep these defaults: empty collections, deal
    // quality on, promo codes and best-seat sort off, and the return and experiment fields null.
    constructor() : this(
        listings = ArrayList(),
        dealQualityEnabled = true,
        primaryMarketLink = null,
        prettySellerNames = HashMap(),
        seatViews = HashMap(),
        mobileCheckouts = ArrayList(),
        allMarkets = ArrayList(),
        promoCodesEnabled = false,
        availability = null,
        saleModes = ArrayList(),
        listingMarks = ArrayList(),
        bestSeatSortEnabled = false,
        bucketLabels = emptyMap(),
        displayReturnPolicyId = null,
        returnIneligibleText = null,
        returnPolicies = null,
        experiments = null,
        categories = null
    )

    // A null saleModes counts as empty, so the result is false whenever the server sends no sale
    // modes.
    val isInBestAvailableMode: Boolean
        get() = saleModes.orEmpty().contains(EventSaleMode.BEST_AVAILABLE)

    /**
     * The eligible policy matching [displayReturnPolicyId], otherwise the ineligible text, otherwise nothing to show.
     */
    val displayedReturnPolicy: ReturnPolicy
        get() = displayReturnPolicyId?.let { policyId ->
            returnPolicies?.let { policies ->
                policies.firstOrNull { it.id == policyId }?.let {
                    // Builds a new Eligible with the same six values as the matched policy. For
                    // example, id 7 with policies {7, 9} yields policy 7. If id 7 is absent from
                    // the set, or the id or set is null, the chain falls through to the ineligible
                    // text when present, and otherwise to DontShow.
                    ReturnPolicy.Eligible(
                        it.id,
                        it.returnUntil,
                        it.summaryDisplayTitle,
                        it.summaryDisplayBody,
                        it.detailDisplayTitle,
                        it.detailDisplayBody
                    )
                }
            }
        } ?: returnIneligibleText?.let { ReturnPolicy.Ineligible(it) }
        ?: ReturnPolicy.DontShow

    // Zero means no flag such as CONTENTS_FILE_DESCRIPTOR is set for this object.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the read order in the private constructor below. Adding, removing or
    // reordering a field on one side only shifts every later read and corrupts the result or
    // throws.
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // listings is a var, so it is copied to a local first; the null check then smart-casts the
        // local.
        val listings = this.listings
        if (listings != null) {
            parcel.writeInt(1)
            parcel.writeInt(listings.size)
            for (listing in listings) {
                // Each Listing writes itself, and the reader rebuilds it with Listing.CREATOR in
                // the same slot.
                listing.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // Booleans travel as int 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (dealQualityEnabled) 1 else 0)
        if (primaryMarketLink != null) {
            parcel.writeInt(1)
            primaryMarketLink.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (prettySellerNames != null) {
            parcel.writeInt(1)
            // Entries go out in the map's own iteration order, and the reader puts them into a
            // LinkedHashMap, which keeps that order.
            parcel.writeInt(prettySellerNames.size)
            for ((key, value) in prettySellerNames) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } else {
            parcel.writeInt(0)
        }
        if (seatViews != null) {
            parcel.writeInt(1)
            parcel.writeInt(seatViews.size)
            for ((key, value) in seatViews) {
                parcel.writeString(key)
                // Each outer key is followed by its inner map's size and then its key/value string
                // pairs.
                parcel.writeInt(value.size)
                for ((key1, value1) in value) {
                    parcel.writeString(key1)
                    parcel.writeString(value1)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        // writeStringList encodes null itself as a length of -1, so this field needs no presence
        // int; createStringArrayList returns null for it.
        parcel.writeStringList(mobileCheckouts)
        if (allMarkets != null) {
            parcel.writeInt(1)
            parcel.writeInt(allMarkets.size)
            for (market in allMarkets) {
                // writeParcelable also writes the class name, which is why the reader needs a
                // class loader for this field.
                parcel.writeParcelable(market, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (promoCodesEnabled) 1 else 0)
        // Local copy for the same smart-cast reason as listings.
        val availability = this.availability
        if (availability != null) {
            parcel.writeInt(1)
            availability.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (saleModes != null) {
            parcel.writeInt(1)
            parcel.writeInt(saleModes.size)
            for (saleMode in saleModes) {
                // Sale modes are stored by enum name, and the reader's valueOf throws if a name
                // matches no constant.
                parcel.writeString(saleMode.name)
            }
        } else {
            parcel.writeInt(0)
        }
        if (listingMarks != null) {
            parcel.writeInt(1)
            parcel.writeInt(listingMarks.size)
            for (listingMark in listingMarks) {
                listingMark.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (bestSeatSortEnabled) 1 else 0)
        // bucketLabels is non-null, so only the count and the int/string pairs are written, with
        // no presence int.
        parcel.writeInt(bucketLabels.size)
        bucketLabels.forEach { (index, label) ->
            parcel.writeInt(index)
            parcel.writeString(label)
        }
        if (displayReturnPolicyId != null) {
            parcel.writeInt(1)
            // The Long is unboxed after the flag, so the reader reads a plain long only when the
            // flag is 1.
            parcel.writeLong(displayReturnPolicyId)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, and readString gives null back, so this field needs no
        // presence int either.
        parcel.writeString(returnIneligibleText)
        if (returnPolicies != null) {
            parcel.writeInt(1)
            parcel.writeInt(returnPolicies.size)
            returnPolicies.forEach {
                // Each policy goes through its @Parcelize-generated writer, and the reader uses
                // parcelableCreator for the same type.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (experiments != null) {
            parcel.writeInt(1)
            parcel.writeInt(experiments.size)
            for (experiment in experiments) {
                experiment.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (categories != null) {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    // Arguments are evaluated left to right, which is what makes this read sequence match
    // writeToParcel. The first twelve are positional, so their order must follow the primary
    // constructor as well.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            // The list is pre-sized from the written count, and exactly that many Listings are
            // read.
            ArrayList<Listing>(size).apply { repeat(size) { add(Listing.CREATOR.createFromParcel(parcel)) } }
        } else {
            null
        },
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) PrimaryLink.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            // put's key argument is evaluated before its value, so each pair is read key first,
            // matching how it was written.
            LinkedHashMap<String, String>(size).apply { repeat(size) { put(parcel.readString()!!, parcel.readString()!!) } }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            LinkedHashMap<String, Map<String, String>>(size).apply {
                repeat(size) {
                    val key = parcel.readString()!!
                    val size2 = parcel.readInt()
                    val value = LinkedHashMap<String, String>(size2).apply {
                        repeat(size2) { put(parcel.readString()!!, parcel.readString()!!) }
                    }
                    put(key, value)
                }
            }
        } else {
            null
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            // ListingsResponse's class loader resolves the Market class name that writeParcelable
            // stored.
            ArrayList<Market>(size).apply { repeat(size) { add(parcel.readParcelable<Market>(ListingsResponse::class.java.classLoader)!!) } }
        } else {
            null
        },
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcelableCreator<ListingAvailability>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            // Rebuilds each sale mode from the name written by writeToParcel.
            ArrayList<EventSaleMode>(size).apply { repeat(size) { add(EventSaleMode.valueOf(parcel.readString()!!)) } }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<ListingMark>(size).apply { repeat(size) { add(parcelableCreator<ListingMark>().createFromParcel(parcel)) } }
        } else {
            null
        },
        parcel.readInt() != 0,
        bucketLabels = parcel.readInt().let { count ->
            LinkedHashMap<Int, String>(count).apply { repeat(count) { put(parcel.readInt(), parcel.readString()!!) } }
        },
        displayReturnPolicyId = if (parcel.readInt() != 0) parcel.readLong() else null,
        returnIneligibleText = parcel.readString(),
        returnPolicies = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            // A LinkedHashSet keeps the order the policies were written in.
            LinkedHashSet<ReturnPolicy.Eligible>(size).apply { repeat(size) { add(parcelableCreator<ReturnPolicy.Eligible>().createFromParcel(parcel)) } }
        } else {
            null
        },
        experiments = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<Experiment>(size).apply { repeat(size) { add(Experiment.CREATOR.createFromParcel(parcel)) } }
        } else {
            null
        },
        categories = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<Category>(size).apply { repeat(size) { add(Category.CREATOR.createFromParcel(parcel)) } }
        } else {
            null
        }
    )

    // Android finds the static CREATOR field to rebuild a ListingsResponse, and @JvmField exposes
    // it as a real static field.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingsResponse> = object : Parcelable.Creator<ListingsResponse> {
            override fun createFromParcel(parcel: Parcel): ListingsResponse = ListingsResponse(parcel)

            // Returns an array of nulls of the requested size, as the Creator contract expects.
            override fun newArray(size: Int): Array<ListingsResponse?> = arrayOfNulls(size)
        }
    }

    // Records an experiment name together with an optional experience key.
    data class Experiment(
        @SerializedName("experience_key") val experience: Experience?,
        @SerializedName("experiment_name") val experiment: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // Experience is stored by constant name behind a presence int, and the reader rebuilds
            // it with valueOf.
            if (experience != null) {
                parcel.writeInt(1)
                parcel.writeString(experience.name)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(experiment)
        }

        /**
         * experiment is non-null, so its string is read with !!.
         */
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) Experience.valueOf(parcel.readString()!!) else null,
            parcel.readString()!!
        )

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Experiment> = object : Parcelable.Creator<Experiment> {
                override fun createFromParcel(parcel: Parcel): Experiment = Experiment(parcel)

                override fun newArray(size: Int): Array<Experiment?> = arrayOfNulls(size)
            }
        }

        /**
         * Gson maps the JSON value "flex_tickets" to SWAPS, while parcels store the name SWAPS.
         * Gson's enum adapter yields null for an unknown value, which is one way experience ends
         * up null.
         */
        enum class Experience {
            @SerializedName("flex_tickets")
            SWAPS
        }
    }

    // Has no @SerializedName annotations, so the JSON keys must match these property names
    // exactly, underscores included.
    data class Category(
        @JvmField val title: String,
        @JvmField val listing_ids: List<String>?,
        @JvmField val show_premium_modal: Boolean,
        @JvmField val autozoom: Boolean
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.writeString(title)
            // A null listing_ids survives the round trip, because writeStringList and
            // createStringArrayList encode and decode null.
            parcel.writeStringList(listing_ids)
            parcel.writeInt(if (show_premium_modal) 1 else 0)
            parcel.writeInt(if (autozoom) 1 else 0)
        }

        /**
         * Reads in the same order as writeToParcel: title, then ids, then the two booleans.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                override fun createFromParcel(parcel: Parcel): Category = Category(parcel)

                override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
            }
        }
    }

    // Gives the three outcomes that displayedReturnPolicy chooses between. The subclasses are
    // parcelled by @Parcelize rather than by hand.
    sealed class ReturnPolicy : Parcelable {

        /**
         * Gson fills Eligible from the return_policies entries, and displayReturnPolicyId selects
         * one of them by id.
         */
        @Parcelize
        data class Eligible(
            @JvmField val id: Long,
            @SerializedName("eligible_for_return_until_utc") val returnUntil: Date,
            @SerializedName("summary_display_title") val summaryDisplayTitle: String,
            @SerializedName("summary_display_body") val summaryDisplayBody: String,
            @SerializedName("detail_display_title") val detailDisplayTitle: String,
            @SerializedName("rich_detail_display_body") val detailDisplayBody: String
        ) : ReturnPolicy()

        /**
         * ineligibleText is private, so code outside this class cannot read it back from the
         * instance.
         */
        @Parcelize
        data class Ineligible(
            @SerializedName("rich_return_ineligible_text") private val ineligibleText: String
        ) : ReturnPolicy()

        /**
         * A singleton that means nothing about returns should be shown. As an object, it can be
         * compared by identity or handled as its own case in a when expression.
         */
        @Parcelize
        object DontShow : ReturnPolicy()
    }
}
