/*
 * Models pass search results for performers and venues. The abstract base derives the id, title,
 * image and an event-count description from name, eventCount and image, and the two data
 * subclasses fill those values from their API pass objects. Each subclass parcels its fields in a
 * fixed order: its id, name, count, image, the nested API pass inline, the recent-search flag and
 * finally passType. Its CREATOR reads them back in that same order.
 */
package com.galrotro.android.search.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.R
import com.galrotro.android.utilities.datetime.EventDateFormatter

/**
 * Both subclasses share the "Pass" prefix in getId, so a performer pass and a venue pass with
 * equal names get equal ids.
 */
abstract class SearchResultPass<ApiResultType : ApiSearchResult> : SearchResultProps, SearchRecentSaveable<ApiResultType>, Parcelable {

    abstract val name: String
    abstract val eventCount: Int
    abstract val image: String?

    override fun getId(): String = "Pass$name"

    override fun getTitle(context: Context): String {
        return name
    }

    override fun getDescription(
        context: Context,
        eventDateFormatter: EventDateFormatter.Impl
    ): String? {
        // A recently searched pass shows only its name, with no count line.
        if (isRecentlySearched) {
            return null
        }

        // Zero uses its own string instead of the plural resource. Any other count, such as 3,
        // picks the plural form for that count and passes the count as the format argument.
        return when (eventCount) {
            0 -> context.getString(R.string.events_count_no_events)
            else -> context.resources.getQuantityString(R.plurals.events_count_fmt, eventCount, eventCount)
        }
    }

    override fun getImage(context: Context): String? {
        return image
    }

    data class Performer(
        val performerId: Long,
        override val name: String,
        override val eventCount: Int,
        override val image: String?,
        val apiResult: ApiSearchResult.PerformerPass,
        override val isRecentlySearched: Boolean,
        val passType: String
    ) : SearchResultPass<ApiSearchResult.PerformerPass>() {
        /**
         * parentId becomes performerId. The image is null when the API pass has none; otherwise
         * its huge version is used.
         */
        constructor(pass: ApiSearchResult.PerformerPass, isRecentlySearched: Boolean) : this(
            performerId = pass.parentId,
            name = pass.name,
            eventCount = pass.stats.eventCount,
            image = pass.image?.huge,
            apiResult = pass,
            isRecentlySearched = isRecentlySearched,
            passType = pass.passType
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(performerId)
            dest.writeString(name)
            dest.writeInt(eventCount)
            dest.writeString(image)
            // The API pass is written inline with no class tag, so createFromParcel must call
            // PerformerPass.CREATOR at this same point.
            apiResult.writeToParcel(dest, flags)
            dest.writeInt(if (isRecentlySearched) 1 else 0)
            // passType comes last, after the flag, and is read last. Moving it on only one side
            // would misread every field after that point.
            dest.writeString(passType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Performer> = object : Parcelable.Creator<Performer> {
                override fun createFromParcel(parcel: Parcel): Performer {
                    // The name and passType reads are asserted non-null, so a parcel with null in
                    // either slot throws. A null image is allowed.
                    return Performer(
                        performerId = parcel.readLong(),
                        name = parcel.readString()!!,
                        eventCount = parcel.readInt(),
                        image = parcel.readString(),
                        apiResult = ApiSearchResult.PerformerPass.CREATOR.createFromParcel(parcel),
                        isRecentlySearched = parcel.readInt() != 0,
                        passType = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Performer?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    data class Venue(
        val venueId: Long,
        override val name: String,
        override val eventCount: Int,
        override val image: String?,
        val apiResult: ApiSearchResult.VenuePass,
        override val isRecentlySearched: Boolean,
        val passType: String
    ) : SearchResultPass<ApiSearchResult.VenuePass>() {
        /**
         * Uses the same mapping as Performer, with parentId becoming venueId and the image again
         * optional.
         */
        constructor(pass: ApiSearchResult.VenuePass, isRecentlySearched: Boolean) : this(
            venueId = pass.parentId,
            name = pass.name,
            eventCount = pass.stats.eventCount,
            image = pass.image?.huge,
            apiResult = pass,
            isRecentlySearched = isRecentlySearched,
            passType = pass.passType
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(venueId)
            dest.writeString(name)
            dest.writeInt(eventCount)
            dest.writeString(image)
            // The API pass is written inline and read back by VenuePass.CREATOR at the same
            // position.
            apiResult.writeToParcel(dest, flags)
            dest.writeInt(if (isRecentlySearched) 1 else 0)
            dest.writeString(passType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Venue> = object : Parcelable.Creator<Venue> {
                override fun createFromParcel(parcel: Parcel): Venue {
                    // The field order mirrors writeToParcel, including passType after the
                    // recent-search flag. The name and passType reads throw on null.
                    return Venue(
                        venueId = parcel.readLong(),
                        name = parcel.readString()!!,
                        eventCount = parcel.readInt(),
                        image = parcel.readString(),
                        apiResult = ApiSearchResult.VenuePass.CREATOR.createFromParcel(parcel),
                        isRecentlySearched = parcel.readInt() != 0,
                        passType = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Venue?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }
}
