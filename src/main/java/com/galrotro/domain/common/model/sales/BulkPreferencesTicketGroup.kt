/*
 * Holds one ticket group with its marketplaces, party details, tickets and pricing-strategy
 * options, decoded from JSON by kotlinx.serialization and passed between Android components
 * through a hand-written Parcel format. writeToParcel and Creator.createFromParcel must stay in
 * lockstep: fields are written and read in the same order, each nullable value carries a 1/0
 * presence flag before it, and each list carries its size before its elements. Nested PartyDetails
 * follows the same scheme with its own CREATOR, and pricing strategies travel as enum names
 * rebuilt with valueOf.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.tickets.Marketplace
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the JSON has no default_pricing_strategy key, decoding falls back to STATIC, while every
 * other non-null field without a default must be present.
 */
@Serializable
data class BulkPreferencesTicketGroup(
    val id: String,
    @SerialName("event_id") val eventId: Int,
    val section: String?,
    val row: String?,
    @get:JvmName("getTotalQuantity") @SerialName("total_quantity") val totalQuantity: Int?,
    @get:JvmName("isGeneralAdmission") @SerialName("ga") val isGeneralAdmission: Boolean,
    @SerialName("user_marketplaces") val userMarketplaces: List<Marketplace>,
    @SerialName("party_details") val partyDetails: PartyDetails?,
    val tickets: List<BulkTicket>,
    @SerialName("available_pricing_strategy_types") val availablePricingStrategyTypes: List<PricingStrategyType>,
    @SerialName("default_pricing_strategy") val defaultPricingStrategy: PricingStrategyType = PricingStrategyType.STATIC
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeInt(eventId)
            writeString(section)
            writeString(row)
            // A presence flag precedes the value, so 5 is written as 1 then 5 and null as a single
            // 0; createFromParcel reads the flag first to know whether a value follows.
            totalQuantity?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // Any nonzero int is read back as true.
            writeInt(if (isGeneralAdmission) 1 else 0)
            // The size goes first so the reader knows how many Marketplace entries to rebuild with
            // parcelableCreator before moving on to the party flag.
            writeInt(userMarketplaces.size)

            userMarketplaces.forEach {
                it.writeToParcel(parcel, flags)
            }

            // Same 1/0 flag scheme as totalQuantity; the nested fields follow only when the flag
            // is 1.
            partyDetails?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)

            writeInt(tickets.size)
            tickets.forEach {
                it.writeToParcel(parcel, flags)
            }

            writeInt(availablePricingStrategyTypes.size)
            availablePricingStrategyTypes.forEach {
                // Each strategy is stored by its constant name, so the reader's valueOf throws
                // IllegalArgumentException for a name that does not match a current constant.
                writeString(it.name)
            }

            writeString(defaultPricingStrategy.name)
        }
    }

    @Serializable
    data class PartyDetails(
        @SerialName("party_id") val partyId: Long,
        @SerialName("host_id") @Serializable(with = StringAsNumberSerializer::class) val hostId: String
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeLong(partyId)
                writeString(hostId)
            }
        }

        class Creator : Parcelable.Creator<PartyDetails> {
            override fun newArray(size: Int): Array<PartyDetails?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): PartyDetails =
                with(parcel) {
                    // Reads partyId then hostId, mirroring writeToParcel; the non-null assertion
                    // holds because hostId is never null when written.
                    PartyDetails(readLong(), readString()!!)
                }
        }

        companion object {
            /**
             * JvmField makes CREATOR a static field, which is where Android looks up the
             * Parcelable creator.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<PartyDetails> = Creator()
        }
    }

    class Creator : Parcelable.Creator<BulkPreferencesTicketGroup> {
        override fun newArray(size: Int): Array<BulkPreferencesTicketGroup?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): BulkPreferencesTicketGroup =
            with(parcel) {
                val id = readString()!!
                val eventId = readInt()
                val section = readString()
                val row = readString()
                // The flag is read before the value, matching the writer; swapping the reads would
                // shift every later field.
                val totalQuantity = if (readInt() == 0) null else readInt()
                val isGeneralAdmission = readInt() != 0
                val userMarketplacesSize = readInt()
                // Capacity is presized from the written count, and repeat reads exactly that many
                // entries.
                val userMarketplaces = ArrayList<Marketplace>(userMarketplacesSize)
                repeat(userMarketplacesSize) {
                    userMarketplaces.add(parcelableCreator<Marketplace>().createFromParcel(parcel))
                }
                val partyDetails =
                    if (readInt() != 0) PartyDetails.CREATOR.createFromParcel(parcel) else null
                val sizeOfTickets = readInt()
                val tickets = ArrayList<BulkTicket>(sizeOfTickets)
                repeat(sizeOfTickets) {
                    tickets.add(parcelableCreator<BulkTicket>().createFromParcel(parcel))
                }
                val availablePricingStrategyTypeSize = readInt()
                val availablePricingStrategyTypes = ArrayList<PricingStrategyType>(availablePricingStrategyTypeSize)
                repeat(availablePricingStrategyTypeSize) {
                    availablePricingStrategyTypes.add(PricingStrategyType.valueOf(readString()!!))
                }
                // Read last because writeToParcel writes it last.
                val defaultPricingStrategy = PricingStrategyType.valueOf(readString()!!)

                BulkPreferencesTicketGroup(
                    id,
                    eventId,
                    section,
                    row,
                    totalQuantity,
                    isGeneralAdmission,
                    userMarketplaces,
                    partyDetails,
                    tickets,
                    availablePricingStrategyTypes,
                    defaultPricingStrategy
                )
            }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkPreferencesTicketGroup> = Creator()
    }
}
