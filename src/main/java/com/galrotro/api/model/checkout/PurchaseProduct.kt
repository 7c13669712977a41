/*
 * Models a product picked for purchase, with its add-ons, selected add-ons, bundle items, price
 * types and seat options, so it can be decoded with kotlinx.serialization and passed between
 * Android components as a Parcelable. Every class pairs a private Parcel constructor with
 * writeToParcel, and the two must handle the same fields in the same order, because a Parcel
 * carries no field names. Lists are written as an Int count followed by each element's own
 * writeToParcel output. Nullable nested values get a leading 0 or 1 presence flag. The @Contextual
 * BigDecimal fields need a BigDecimal serializer registered in the serializers module used for
 * decoding, while parcels carry them through writeSerializable.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseProduct(
    @SerialName("listing_id") @JvmField var listingId: String? = null,
    @SerialName("event_id") @JvmField var eventId: Long = 0,
    @JvmField var quantity: Int = 0,
    @Contextual @JvmField var price: BigDecimal? = null,
    @Contextual @JvmField var fees: BigDecimal? = null,
    @JvmField var row: String? = null,
    @JvmField var section: String? = null,
    @JvmField var notes: String? = null,
    @SerialName("add_ons") @JvmField var addOns: List<AddOn> = emptyList(),
    @SerialName("selected_add_ons") @JvmField var selectedAddOns: List<SelectedAddOn> = emptyList(),
    @SerialName("bundle_items") @JvmField var bundleItems: List<BundleItem> = emptyList(),
    @SerialName("price_types") @JvmField var priceTypes: List<PriceType>? = null,
    @SerialName("seat_options") @JvmField var seatOptions: List<SeatOption> = emptyList(),
    @SerialName("selected_seat_option") @JvmField var selectedSeat: SeatOption? = null
): Parcelable {
    /**
     * Reads fields back in exactly the order writeToParcel writes them. Each list is rebuilt by
     * reading its count and then calling the element CREATOR that many times. For example, an
     * addOns count of 2 is followed by two AddOn reads before the selectedAddOns count is read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<AddOn>().apply {
            // A count of zero makes repeat run no times and leaves the list empty. This Int must
            // sit at this exact position, since reading any field out of order shifts every read
            // after it.
            repeat(parcel.readInt()) {
                add(
                    AddOn.CREATOR.createFromParcel(parcel)
                )
            }
        },
        mutableListOf<SelectedAddOn>().apply {
            repeat(parcel.readInt()) {
                add(
                    SelectedAddOn.CREATOR.createFromParcel(parcel)
                )
            }
        },
        mutableListOf<BundleItem>().apply {
            repeat(parcel.readInt()) {
                add(
                    BundleItem.CREATOR.createFromParcel(parcel)
                )
            }
        },
        // A non-zero flag means the list follows
        if (parcel.readInt() != 0) mutableListOf<PriceType>().apply {
            repeat(parcel.readInt()) {
                add(
                    PriceType.CREATOR.createFromParcel(parcel)
                )
            }
        } else null,
        mutableListOf<SeatOption>().apply {
            repeat(parcel.readInt()) {
                add(
                    SeatOption.CREATOR.createFromParcel(parcel)
                )
            }
        },
        parcel.takeIf {
            it.readInt() != 0
        }?.run {
            SeatOption.CREATOR.createFromParcel(this)
        }
    )

    /**
     * Mirrors the private constructor, and flags are passed unchanged to every nested
     * writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(listingId)
        parcel.writeLong(eventId)
        parcel.writeInt(quantity)
        // writeSerializable stores each BigDecimal through Java serialization and writes a null
        // marker for null, which readSerializable turns back into null.
        parcel.writeSerializable(price)
        parcel.writeSerializable(fees)
        parcel.writeString(row)
        parcel.writeString(section)
        parcel.writeString(notes)
        parcel.writeInt(addOns.size)
        for(addOn in addOns)
            addOn.writeToParcel(parcel, flags)
        parcel.writeInt(selectedAddOns.size)
        for (selectedAddOn in selectedAddOns)
            selectedAddOn.writeToParcel(parcel, flags)
        parcel.writeInt(bundleItems.size)
        for(bundleItem in bundleItems)
            bundleItem.writeToParcel(parcel, flags)
        // Copied into a local because the property is a mutable var, and only the local can be
        // smart-cast to non-null inside the else branch.
        val priceTypes = this.priceTypes
        if(priceTypes == null)
            // A flag of 0 alone means null. A flag of 1 is followed by the count and the elements,
            // so an empty non-null list writes 1 then 0.
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(priceTypes.size)
            for (pt in priceTypes)
                pt.writeToParcel(parcel, flags)
        }
        parcel.writeInt(seatOptions.size)
        for(seatOption in seatOptions)
            seatOption.writeToParcel(parcel, flags)
        // Same local-copy pattern as priceTypes: 0 for null, otherwise 1 followed by the seat
        // option's own fields.
        val selectedSeat = this.selectedSeat
        if(selectedSeat == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            selectedSeat.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseProduct> = Creator()
    }

    /**
     * createFromParcel delegates to the private constructor, and newArray returns an array of
     * nulls for the framework to fill.
     */
    class Creator : Parcelable.Creator<PurchaseProduct> {
        override fun createFromParcel(parcel: Parcel): PurchaseProduct = PurchaseProduct(parcel)
        override fun newArray(size: Int): Array<PurchaseProduct?> = arrayOfNulls(size)
    }

    /**
     * One selectable grouping of seats. All its properties are non-null vals without defaults, so
     * the serialized input must supply every key.
     */
    @Serializable
    data class SeatOption(
        val default: Boolean,
        @SerialName("is_aisle") val isAisle: Boolean,
        @SerialName("seats_formatted") val seatsFormatted: String,
        val seats: List<Seat>
    ): Parcelable {
        /**
         * Booleans travel as an Int 1 or 0, and any non-zero Int reads back as true.
         * readString()!! throws NullPointerException if the parcel holds a null string at this
         * position.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            mutableListOf<Seat>().apply {
                repeat(parcel.readInt()) {
                    add(
                        Seat.CREATOR.createFromParcel(parcel)
                    )
                }
            }
        )

        /**
         * Writes in the order default, isAisle, seatsFormatted, seat count, then each Seat.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if(default) 1 else 0)
            parcel.writeInt(if(isAisle) 1 else 0)
            parcel.writeString(seatsFormatted)
            parcel.writeInt(seats.size)
            for(seat in seats)
                seat.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SeatOption> = Creator()
        }

        class Creator : Parcelable.Creator<SeatOption> {
            override fun createFromParcel(parcel: Parcel): SeatOption = SeatOption(parcel)
            override fun newArray(size: Int): Array<SeatOption?> = arrayOfNulls(size)
        }

        /**
         * id and name are both required when decoding. They must also be non-null in a parcel,
         * because the constructor asserts them with !!.
         */
        @Serializable
        data class Seat(
            val id: String,
            val name: String
        ): Parcelable {
            private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Seat> = Creator()
            }

            class Creator : Parcelable.Creator<Seat> {
                override fun createFromParcel(parcel: Parcel): Seat = Seat(parcel)
                override fun newArray(size: Int): Array<Seat?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * An add-on offered with the product. description is nullable yet defaults to an empty string.
     * _eventId has no default and may be null, which getEventId smooths over.
     */
    @Serializable
    data class AddOn(
        val description: String? = "",
        @SerialName("event_id") var _eventId: String?,
        val guid: String = "",
        val id: String = "",
        @SerialName("image_url") val imageUrl: String = "",
        val name: String = "",
        @SerialName("price_types") val priceTypes: List<PriceType> = emptyList(),
        val title: String = "",
        @SerialName("valid_splits") val validSplits: List<Int> = emptyList()
    ) : Parcelable {
        /**
         * description and _eventId are read without !! because either may be null, while the other
         * strings are asserted non-null. PriceType here resolves to the nested AddOn.PriceType.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<PriceType>().apply {
                repeat(parcel.readInt()) {
                    add(
                        PriceType.CREATOR.createFromParcel(parcel)
                    )
                }
            },
            parcel.readString()!!,
            mutableListOf<Int>().apply {
                // validSplits come back as a count followed by that many plain Ints. For example,
                // [2, 4] is stored as 2, 2, 4.
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            }
        )

        /**
         * Price range for an add-on option. When keys are missing, maxPrice and maxPriceWithFees
         * default to zero, and minPrice and minPriceWithFees default to BigDecimal(Int.MAX_VALUE),
         * that is 2147483647. All four are vars, so they can be reassigned after decoding.
         */
        @Serializable
        data class PriceType(
            val default: Boolean,
            val id: String = "",
            val label: String = "",
            @SerialName("max_price") @Contextual var maxPrice: BigDecimal = BigDecimal.ZERO,
            @SerialName("max_price_with_fee") @Contextual var maxPriceWithFees: BigDecimal = BigDecimal.ZERO,
            @SerialName("min_price") @Contextual var minPrice: BigDecimal = BigDecimal(Int.MAX_VALUE),
            @SerialName("min_price_with_fee") @Contextual  var minPriceWithFees: BigDecimal = BigDecimal(Int.MAX_VALUE)
        ) : Parcelable {
            // Each BigDecimal is cast to a non-null BigDecimal, so a null in the parcel would make
            // the cast throw. writeToParcel only ever writes the non-null properties, so a round
            // trip holds.
            private constructor(parcel: Parcel) : this(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal
            )

            // The order must stay default, id, label, max, max with fees, min, min with fees to
            // match the constructor.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if(default) 1 else 0)
                parcel.writeString(id)
                parcel.writeString(label)
                parcel.writeSerializable(maxPrice)
                parcel.writeSerializable(maxPriceWithFees)
                parcel.writeSerializable(minPrice)
                parcel.writeSerializable(minPriceWithFees)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PriceType> = Creator()
            }

            class Creator : Parcelable.Creator<PriceType> {
                override fun createFromParcel(parcel: Parcel): PriceType {
                    return PriceType(parcel)
                }

                override fun newArray(size: Int): Array<PriceType?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns an empty string in place of a null _eventId, so callers always get a non-null
         * String.
         */
        fun getEventId() = _eventId ?: ""

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            // _eventId may be null here; writeString records that and readString returns it as
            // null.
            parcel.writeString(_eventId)
            parcel.writeString(guid)
            parcel.writeString(id)
            parcel.writeString(imageUrl)
            parcel.writeString(name)
            parcel.writeInt(priceTypes.size)
            for(pt in priceTypes)
                pt.writeToParcel(parcel, flags)
            parcel.writeString(title)
            // Writes the validSplits size first, then each Int on its own.
            parcel.writeInt(validSplits.size)
            for(vs in validSplits)
                parcel.writeInt(vs)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddOn> = Creator()
        }

        class Creator : Parcelable.Creator<AddOn> {
            override fun createFromParcel(parcel: Parcel): AddOn = AddOn(parcel)
            override fun newArray(size: Int): Array<AddOn?> = arrayOfNulls(size)
        }
    }

    /**
     * Records a chosen add-on and its quantity. Every property has a default, so decoding
     * tolerates any missing key.
     */
    @Serializable
    data class SelectedAddOn(
        val id: String = "",
        @SerialName("price_type_id") val priceTypeId: String = "",
        @SerialName("event_id") val eventId: String = "",
        val guid: String = "",
        val quantity: Int = 0
    ) : Parcelable {
        /**
         * All four strings are asserted non-null. This holds for parcels written by writeToParcel,
         * since those properties are non-null Strings.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(priceTypeId)
            parcel.writeString(eventId)
            parcel.writeString(guid)
            parcel.writeInt(quantity)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectedAddOn> = Creator()
        }

        class Creator : Parcelable.Creator<SelectedAddOn> {
            override fun createFromParcel(parcel: Parcel): SelectedAddOn = SelectedAddOn(parcel)
            override fun newArray(size: Int): Array<SelectedAddOn?> = arrayOfNulls(size)
        }
    }

    /**
     * Product-level price type. name, id and quantity have no defaults, so decoding needs them,
     * while the other properties default to null.
     */
    @Serializable
    data class PriceType(
        val name: String,
        val id: String,
        val quantity: Int,
        @Contextual val fees: BigDecimal? = null,
        @SerialName("package_type") val packageType: String? = null,
        @Contextual val price: BigDecimal? = null,
        val default: Boolean? = null,
        val description:String? = null
    ): Parcelable {
        /**
         * default is read as a presence flag and then, only if the flag is non-zero, as its value,
         * mirroring the two-Int encoding in writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readSerializable() as BigDecimal?,
            if(parcel.readInt() == 0)
                null
            else
                parcel.readInt() != 0,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(id)
            parcel.writeInt(quantity)
            parcel.writeSerializable(fees)
            parcel.writeString(packageType)
            parcel.writeSerializable(price)
            // Null writes a single Int 0, true writes 1 then 1, and false writes 1 then 0, so the
            // reader can tell null apart from false.
            if (default == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if(default) 1 else 0)
            }
            parcel.writeString(description)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PriceType> = Creator()
        }

        class Creator : Parcelable.Creator<PriceType> {
            override fun createFromParcel(parcel: Parcel): PriceType = PriceType(parcel)
            override fun newArray(size: Int): Array<PriceType?> = arrayOfNulls(size)
        }
    }

    /**
     * Bundle entry whose every property is a nullable String. Its parcel form is five strings in
     * declaration order, and any of them may be null.
     */
    @Serializable
    data class BundleItem(
        val id: String?,
        @SerialName("prompt_id") val promptId: String?,
        @SerialName("type") val type: String?,
        val description: String?,
        @SerialName("price_type_description") val priceTypeDescription: String?
    ): Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(promptId)
            parcel.writeString(type)
            parcel.writeString(description)
            parcel.writeString(priceTypeDescription)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BundleItem> = Creator()
        }

        class Creator : Parcelable.Creator<BundleItem> {
            override fun createFromParcel(parcel: Parcel): BundleItem = BundleItem(parcel)
            override fun newArray(size: Int): Array<BundleItem?> = arrayOfNulls(size)
        }
    }
}
