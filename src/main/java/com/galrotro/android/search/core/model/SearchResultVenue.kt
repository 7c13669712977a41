/*
 * Turns a venue hit from the search API into a display row that keeps the id, name, event count
 * and the raw API object; venues never have an image. As with the performer row, getDescription
 * shows an event count only when the row is not a recent search. The parcel layout is venueId,
 * title, count, the nested API result and then the recent flag, and CREATOR reads them back in
 * that order.
 */
package com.galrotro.android.search.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.R
import com.galrotro.android.utilities.datetime.EventDateFormatter

data class SearchResultVenue(
    val venueId: Long,
    val title: String,
    val eventCount: Int,
    val apiResult: ApiSearchResult.Venue,
    override val isRecentlySearched: Boolean,
) : SearchResultProps, Parcelable, SearchRecentSaveable<ApiSearchResult.Venue>, SearchResultTrackable {
    /**
     * The "Venue" prefix keeps venue ids distinct from performer ids with the same number.
     */
    override fun getId(): String = "Venue$venueId"

    constructor(venue: ApiSearchResult.Venue, isRecentlySearched: Boolean) : this(
        venueId = venue.id,
        title = venue.name,
        eventCount = venue.stats.eventCount,
        apiResult = venue,
        isRecentlySearched = isRecentlySearched,
    )

    override fun getTitle(context: Context): String = title

    override fun getImage(context: Context): String? = null

    @Suppress("MagicNumber")
    override fun getDescription(context: Context, dateFormat: EventDateFormatter.Impl): String? {
        // Recently searched rows show no subtitle, only the title.
        if (isRecentlySearched) return null
        return when (eventCount) {
            0 -> {
                context.getString(R.string.events_count_no_events)
            }

            else -> {
                // For an eventCount of 5, this picks the plural form for 5 and formats 5 into it.
                context.resources.getQuantityString(R.plurals.events_count_fmt, eventCount, eventCount)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(venueId)
        dest.writeString(title)
        dest.writeInt(eventCount)
        // The nested result sits between the count and the flag; createFromParcel must read it at
        // the same point.
        apiResult.writeToParcel(dest, flags)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (isRecentlySearched) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultVenue> = object : Parcelable.Creator<SearchResultVenue> {
            override fun createFromParcel(parcel: Parcel): SearchResultVenue {
                // title is asserted non-null because writeToParcel writes it from a non-null
                // String.
                return SearchResultVenue(
                    venueId = parcel.readLong(),
                    title = parcel.readString()!!,
                    eventCount = parcel.readInt(),
                    apiResult = ApiSearchResult.Venue.CREATOR.createFromParcel(parcel),
                    isRecentlySearched = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<SearchResultVenue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
