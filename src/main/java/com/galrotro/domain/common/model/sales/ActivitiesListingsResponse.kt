/*
 * Holds one page of activity transactions with its metadata, decoded by kotlinx.serialization and
 * passed between Android components as a hand-parceled Parcelable. writeToParcel and
 * Creator.createFromParcel must stay in step: a count, then each transaction in turn, then the
 * meta block.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

/**
 * Represents a list of transactions and also some metadata.
 *
 * @property transactions List of [ActivityListingTransaction].
 * @property meta Provides metadata with regards to the current page of activities.
 */

@Serializable
data class ActivitiesListingsResponse(
    val transactions: List<ActivityListingTransaction>,
    val meta: ActivitiesMeta
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The list size goes first so the reader knows how many transactions follow, then meta. For
     * example, two transactions are written as int 2, T1, T2, meta.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(transactions.size)
        transactions.forEach {
            it.writeToParcel(parcel, flags)
        }
        meta.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivitiesListingsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ActivitiesListingsResponse> {
        override fun createFromParcel(parcel: Parcel): ActivitiesListingsResponse {
            val size = parcel.readInt()
            val transactions = ArrayList<ActivityListingTransaction>(size).apply {
                repeat(size) {
                    // Each transaction is read through the Parcelable creator of
                    // ActivityListingTransaction, which must consume exactly what its
                    // writeToParcel wrote.
                    add(parcelableCreator<ActivityListingTransaction>().createFromParcel(parcel))
                }
            }

            return ActivitiesListingsResponse(
                transactions = transactions,
                meta = ActivitiesMeta.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ActivitiesListingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
