/*
 * Turns a performer hit from the search API into a display row. It keeps the id, name, event
 * count, a chosen image URL and the raw API object for saving as a recent search. The secondary
 * constructor derives these fields from the API object, and the primary constructor is used
 * directly when the row is rebuilt from a Parcel. writeToParcel and CREATOR must handle the fields
 * in the same order, with the nested API result serialized between imageUrl and the recent flag.
 */
package com.galrotro.android.search.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.R
import com.galrotro.android.utilities.datetime.EventDateFormatter

data class SearchResultPerformer(
    val performerId: Long,
    val title: String,
    val eventCount: Int,
    val imageUrl: String?,
    val apiResult: ApiSearchResult.Performer,
    override val isRecentlySearched: Boolean,
) : SearchResultProps, Parcelable, SearchRecentSaveable<ApiSearchResult.Performer>, SearchResultTrackable {
    constructor(performer: ApiSearchResult.Performer, isRecentlySearched: Boolean) : this(
        performerId = performer.id,
        title = performer.name,
        eventCount = performer.stats.eventCount,
        imageUrl = imageUrlOf(performer),
        apiResult = performer,
        isRecentlySearched = isRecentlySearched,
    )

    /**
     * The type prefix keeps a performer and a venue with the same numeric id apart, e.g. 42 gives
     * "Performer42" versus "Venue42".
     */
    override fun getId(): String = "Performer$performerId"

    override fun getImage(context: Context): String? = imageUrl

    override fun getTitle(context: Context): String = title

    @Suppress("MagicNumber")
    override fun getDescription(context: Context, dateFormat: EventDateFormatter.Impl): String? {
        // Recently searched rows show only their title, with no event-count subtitle.
        if (isRecentlySearched) return null

        // Zero gets its own string instead of the plural resource; any other count, e.g. 3, is
        // passed both as the quantity selector and as the format argument.
        return when (eventCount) {
            0 -> {
                context.getString(R.string.events_count_no_events)
            }
            else -> {
                context.resources.getQuantityString(R.plurals.events_count_fmt, eventCount, eventCount)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(performerId)
        dest.writeString(title)
        dest.writeInt(eventCount)
        dest.writeString(imageUrl)
        // The API result writes itself into the same parcel, so createFromParcel must read it back
        // at exactly this position.
        apiResult.writeToParcel(dest, flags)
        dest.writeInt(if (isRecentlySearched) 1 else 0)
    }

    companion object {
        // Prefers a non-blank official logo, falling back to the performer's huge image
        private fun imageUrlOf(performer: ApiSearchResult.Performer): String? {
            // ifBlank turns a blank logo URL into null so the elvis falls through to the huge
            // image; the result is null if neither exists.
            return performer.officialLogo?.smallImageUrl?.ifBlank { null }
                ?: performer.image?.huge
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultPerformer> = object : Parcelable.Creator<SearchResultPerformer> {
            override fun createFromParcel(parcel: Parcel): SearchResultPerformer {
                // Reads in the write order; title is asserted non-null because writeToParcel
                // writes it from a non-null String.
                return SearchResultPerformer(
                    performerId = parcel.readLong(),
                    title = parcel.readString()!!,
                    eventCount = parcel.readInt(),
                    imageUrl = parcel.readString(),
                    apiResult = ApiSearchResult.Performer.CREATOR.createFromParcel(parcel),
                    isRecentlySearched = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<SearchResultPerformer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
