/*
 * Turns one API event into a parcelable search-result row. The secondary constructor copies the
 * TBD flags, both dates, venue location and lowest price out of the API event, and keeps the event
 * itself in apiResult. getDescription formats the day, date and time with the venue location
 * through a string resource, passing this object as the date source. writeToParcel and CREATOR
 * must stay in step: fields go out and come back in the same order, with the nested API event
 * inline just before the recent-search flag.
 */
package com.galrotro.android.search.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.R
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.model.event.EventDateTimeProvider
import java.math.BigDecimal
import java.util.Date

data class SearchResultEvent(
    val eventId: Long,
    val title: String,
    override val isDateAndTimeTbd: Boolean,
    override val isDateTbd: Boolean,
    override val isTimeTbd: Boolean,
    override val dateTimeLocal: Date?,
    val dateTimeUtc: Date?,
    val imageUrl: String?,
    val venueDisplayLocation: String,
    val lowestSgBasePrice: BigDecimal?,
    val apiResult: ApiSearchResult.Event,
    override val isRecentlySearched: Boolean
) : SearchResultTrackable, SearchRecentSaveable<ApiSearchResult.Event>, EventDateTimeProvider {

    /**
     * The venue and stats values are read directly, so the API event must carry both. The image
     * comes from primaryImageUrl, not from the event itself.
     */
    constructor(event: ApiSearchResult.Event, isRecentlySearched: Boolean) : this(
        eventId = event.id,
        title = event.title,
        isDateAndTimeTbd = event.isDateAndTimeTbd,
        isDateTbd = event.isDateTbd,
        isTimeTbd = event.isTimeTbd,
        dateTimeLocal = event.datetimeLocal,
        dateTimeUtc = event.dateTimeUtc,
        imageUrl = primaryImageUrl(event),
        venueDisplayLocation = event.venue.displayLocation,
        lowestSgBasePrice = event.stats.lowestSgBasePrice,
        apiResult = event,
        isRecentlySearched = isRecentlySearched
    )

    /**
     * The "Event" prefix keeps ids apart from the other result kinds. For example, event 42 gives
     * "Event42", while a pass named 42 would give "Pass42".
     */
    override fun getId(): String = "Event$eventId"

    override fun getImage(context: Context): String? {
        return imageUrl
    }

    override fun getTitle(context: Context): String {
        return title
    }

    override fun getDescription(
        context: Context,
        eventDateFormatter: EventDateFormatter.Impl
    ): String {
        // The formatter receives this object as its EventDateTimeProvider, so it reads the TBD
        // flags and the local date from here.
        return context.getString(
            R.string.search_result_event_info,
            eventDateFormatter.getEventDayDateTime(context, this),
            venueDisplayLocation
        )
    }





    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(eventId)
        dest.writeString(title)
        // Booleans are written as 1 or 0, and createFromParcel treats any non-zero int as true.
        dest.writeInt(if (isDateAndTimeTbd) 1 else 0)
        dest.writeInt(if (isDateTbd) 1 else 0)
        dest.writeInt(if (isTimeTbd) 1 else 0)
        // Serializable writes carry nulls, so a missing date or price reads back as null.
        dest.writeSerializable(dateTimeLocal)
        dest.writeSerializable(dateTimeUtc)
        dest.writeString(imageUrl)
        dest.writeString(venueDisplayLocation)
        dest.writeSerializable(lowestSgBasePrice)
        // The API event is written inline with no class tag. Reading depends on calling
        // ApiSearchResult.Event.CREATOR at exactly this position.
        apiResult.writeToParcel(dest, flags)
        dest.writeInt(if (isRecentlySearched) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultEvent> = object : Parcelable.Creator<SearchResultEvent> {

            override fun createFromParcel(parcel: Parcel): SearchResultEvent {
                // Reads must follow writeToParcel's order. The title and venueDisplayLocation
                // reads are asserted non-null, so a null in either slot throws.
                return SearchResultEvent(
                    eventId = parcel.readLong(),
                    title = parcel.readString()!!,
                    isDateAndTimeTbd = parcel.readInt() != 0,
                    isDateTbd = parcel.readInt() != 0,
                    isTimeTbd = parcel.readInt() != 0,
                    dateTimeLocal = parcel.readSerializable() as Date?,
                    dateTimeUtc = parcel.readSerializable() as Date?,
                    imageUrl = parcel.readString(),
                    venueDisplayLocation = parcel.readString()!!,
                    lowestSgBasePrice = parcel.readSerializable() as BigDecimal?,
                    apiResult = ApiSearchResult.Event.CREATOR.createFromParcel(parcel),
                    isRecentlySearched = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SearchResultEvent?> {
                return arrayOfNulls(size)
            }
        }

        // Huge image of the first primary performer, if any
        private fun primaryImageUrl(event: ApiSearchResult.Event): String? {
            // Returns null when no performer is marked primary, or when that performer has no
            // image.
            return event.performers.firstOrNull { it.isPrimary }?.image?.huge
        }
    }
}
