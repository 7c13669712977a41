/*
 * Models the search results returned by the API as a sealed hierarchy. kotlinx.serialization picks
 * one of six result kinds from a "type" field, and Android can move each result between components
 * through a Parcel. Every subtype writes its fields by hand in writeToParcel and reads them back
 * in the same order in its CREATOR, so the two lists must always change together. The nested Event
 * helpers Venue, Performer and Stats are written inline by calling their own writeToParcel, which
 * puts no class-name header before them, so the reader must call the matching CREATOR directly.
 * TopResult wraps a single result of a known kind, and its parcel form is exactly the wrapped
 * result's form.
 */
package com.galrotro.android.search.core.model

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.discovery.ListResource
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.ImageSerializer
import com.galrotro.domain.common.model.performer.Performer.PerformerStats
import com.galrotro.domain.common.model.performer.PerformerOfficialLogo
import com.galrotro.domain.common.model.venue.Venue.VenueStats
import java.math.BigDecimal
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The "type" field selects the subtype by its SerialName: event, list, performer, performer_pass,
 * venue or venue_pass. For example, an object with "type":"venue" decodes to
 * ApiSearchResult.Venue, and an unknown value fails decoding. Each subtype supplies its own
 * Parcelable members because the sealed parent defines none.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed class ApiSearchResult : Parcelable {

    /**
     * Two separate serializers decode the two datetime fields, one for the local form and one for
     * the ISO 8601 UTC form. The three TBD flags are independent booleans read from their own JSON
     * keys, so any combination of them can occur.
     */
    @Serializable
    @SerialName("event")
    data class Event(
        val id: Long,
        val title: String,
        @SerialName("short_title") val shortTitle: String,
        @Serializable(with = ImageSerializer::class) val image: Image?,
        val venue: Venue,
        @Serializable(with = LocalDateSerializer::class)
        @SerialName("datetime_local")
        val datetimeLocal: Date,
        @Serializable(with = UtcIso8601DateSerializer::class)
        @SerialName("datetime_utc")
        val dateTimeUtc: Date,
        @SerialName("datetime_tbd") val isDateAndTimeTbd: Boolean,
        @SerialName("date_tbd") val isDateTbd: Boolean,
        @SerialName("time_tbd") val isTimeTbd: Boolean,
        val performers: kotlin.collections.List<Performer>,
        val stats: Stats,
    ) : ApiSearchResult() {

        /**
         * This helper carries only the venue name and display location shown with an event. It is
         * not a subtype of ApiSearchResult and is a different class from ApiSearchResult.Venue.
         */
        @Serializable
        data class Venue(
            val name: String,
            @SerialName("display_location") val displayLocation: String,
        ) : Parcelable {
            override fun describeContents() = 0

            /**
             * The fields are written in the same order that CREATOR reads them. Both are non-null,
             * so the readString()!! reads on the other side only fail on a misaligned or corrupt
             * parcel.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(this.name)
                parcel.writeString(this.displayLocation)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Venue> = object : Parcelable.Creator<Venue> {
                    override fun createFromParcel(parcel: Parcel): Venue {
                        return Venue(
                            name = parcel.readString()!!,
                            displayLocation = parcel.readString()!!,
                        )
                    }
                    override fun newArray(size: Int) = arrayOfNulls<Venue>(size)
                }
            }
        }

        @Serializable
        data class Performer(
            @SerialName("primary") val isPrimary: Boolean,
            @Serializable(with = ImageSerializer::class) val image: Image?,
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The boolean is stored as an int because the reader treats any nonzero value as
                // true.
                parcel.writeInt(if (isPrimary) 1 else 0)
                // writeParcelable accepts a null image and records it as null, and readParcelable
                // then returns null, which matches the nullable Image field.
                parcel.writeParcelable(image, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Performer> = object : Parcelable.Creator<Performer> {
                    override fun createFromParcel(parcel: Parcel): Performer {
                        return Performer(
                            isPrimary = parcel.readInt() != 0,
                            image = parcel.readParcelable(Performer::class.java.classLoader),
                        )
                    }

                    override fun newArray(size: Int): Array<Performer?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        @Serializable
        data class Stats(
            @Contextual
            @SerialName("lowest_sg_base_price")
            val lowestSgBasePrice: BigDecimal?,
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Java serialization carries the BigDecimal, and null is allowed. readSerializable
                // returns null in that case, which is why the reader casts to BigDecimal?.
                parcel.writeSerializable(this.lowestSgBasePrice)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Stats> = object : Parcelable.Creator<Stats> {
                    // This reads exactly one Serializable, mirroring writeToParcel.
                    override fun createFromParcel(parcel: Parcel): Stats {
                        return Stats(
                            lowestSgBasePrice = parcel.readSerializable() as BigDecimal?,
                        )
                    }
                    override fun newArray(size: Int) = arrayOfNulls<Stats>(size)
                }
            }
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel. Every subtype here
         * does the same.
         */
        override fun describeContents() = 0

        /**
         * The write order is id, title, shortTitle, image, venue, the two dates, the three flags,
         * the performer count and entries, then stats. createFromParcel consumes the values in
         * exactly this order, so reordering only one side makes every later read pick up the wrong
         * value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(this.id)
            parcel.writeString(this.title)
            parcel.writeString(this.shortTitle)
            parcel.writeParcelable(this.image, flags)
            // The venue is written inline with no class header, so the reader must call
            // Venue.CREATOR directly rather than readParcelable.
            this.venue.writeToParcel(parcel, flags)
            // The dates are written as Serializable objects. The reader casts them to non-null
            // Date, which is valid because both fields are non-null.
            parcel.writeSerializable(this.datetimeLocal)
            parcel.writeSerializable(this.dateTimeUtc)
            parcel.writeInt(if (this.isDateAndTimeTbd) 1 else 0)
            parcel.writeInt(if (this.isDateTbd) 1 else 0)
            parcel.writeInt(if (this.isTimeTbd) 1 else 0)
            // Performers are written as a count followed by each entry
            parcel.writeInt(this.performers.size)
            // Each performer goes through its own writeToParcel, so it takes up one int and one
            // parcelable image with no header of its own.
            this.performers.forEach { it.writeToParcel(parcel, flags) }
            this.stats.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
                // The named arguments are evaluated top to bottom, so their order defines the read
                // sequence that must mirror writeToParcel.
                override fun createFromParcel(parcel: Parcel): Event {
                    return Event(
                        id = parcel.readLong(),
                        title = parcel.readString()!!,
                        shortTitle = parcel.readString()!!,
                        image = parcel.readParcelable(Event::class.java.classLoader),
                        venue = Venue.CREATOR.createFromParcel(parcel),
                        datetimeLocal = parcel.readSerializable() as Date,
                        dateTimeUtc = parcel.readSerializable() as Date,
                        isDateAndTimeTbd = parcel.readInt() != 0,
                        isDateTbd = parcel.readInt() != 0,
                        isTimeTbd = parcel.readInt() != 0,
                        performers = run {
                            // The count written before the entries decides how many performers to
                            // read. For example, a count of 2 runs Performer.CREATOR twice, and
                            // each call consumes an int flag and an image.
                            val size = parcel.readInt()
                            // Presizing the list to the count avoids regrowing it while entries
                            // are added.
                            val destination = ArrayList<Performer>(size)
                            for (index in 0 until size) {
                                destination.add(Performer.CREATOR.createFromParcel(parcel))
                            }
                            destination
                        },
                        stats = Stats.CREATOR.createFromParcel(parcel),
                    )
                }

                // Returns an array of nulls of the requested length for the platform to fill.
                override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The image is non-null for this kind, unlike the other kinds. The reader therefore applies !!
     * and throws if a null image was written.
     */
    @Serializable
    @SerialName("list")
    data class List(
        val name: String,
        @SerialName("list_resource") val listResource: ListResource,
        @Serializable(with = ImageSerializer::class) val image: Image,
    ) : ApiSearchResult() {

        override fun describeContents() = 0

        /**
         * The list resource and the image are written with class headers, so the reader can read
         * them back with readParcelable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeParcelable(listResource, flags)
            parcel.writeParcelable(image, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<List> = object : Parcelable.Creator<List> {
                // This reads name, listResource and image in the same order as writeToParcel. Both
                // parcelables must be present.
                override fun createFromParcel(parcel: Parcel): List {
                    return List(
                        name = parcel.readString()!!,
                        listResource = parcel.readParcelable(List::class.java.classLoader)!!,
                        image = parcel.readParcelable(List::class.java.classLoader)!!,
                    )
                }

                override fun newArray(size: Int): Array<List?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The stats are required, while the image and the official logo may be absent.
     */
    @Serializable
    @SerialName("performer")
    data class Performer(
        val id: Long,
        val name: String,
        @Serializable(with = ImageSerializer::class) val image: Image?,
        val stats: PerformerStats,
        @SerialName("official_logo") val officialLogo: PerformerOfficialLogo?,
    ) : ApiSearchResult() {

        override fun describeContents() = 0

        /**
         * Nullable image and officialLogo go through writeParcelable, which records null, while
         * stats is always present.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeParcelable(image, flags)
            parcel.writeParcelable(stats, flags)
            parcel.writeParcelable(officialLogo, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Performer> = object : Parcelable.Creator<Performer> {
                // The reads mirror the writes, with !! only on stats, the one required parcelable
                // field.
                override fun createFromParcel(parcel: Parcel): Performer {
                    return Performer(
                        id = parcel.readLong(),
                        name = parcel.readString()!!,
                        image = parcel.readParcelable(Performer::class.java.classLoader),
                        stats = parcel.readParcelable(Performer::class.java.classLoader)!!,
                        officialLogo = parcel.readParcelable(Performer::class.java.classLoader),
                    )
                }

                override fun newArray(size: Int): Array<Performer?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The JSON key for the identifier is parent_id, which maps to parentId. passType is a
     * free-form string taken from pass_type.
     */
    @Serializable
    @SerialName("performer_pass")
    data class PerformerPass(
        @SerialName("parent_id") val parentId: Long,
        val name: String,
        @Serializable(with = ImageSerializer::class) val image: Image?,
        val stats: PerformerStats,
        @SerialName("pass_type") val passType: String,
    ) : ApiSearchResult() {

        override fun describeContents(): Int = 0

        /**
         * This is the same layout as VenuePass except for the stats type: id, name, image, stats,
         * passType.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(parentId)
            parcel.writeString(name)
            parcel.writeParcelable(image, flags)
            parcel.writeParcelable(stats, flags)
            parcel.writeString(passType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PerformerPass> = object : Parcelable.Creator<PerformerPass> {
                // Both strings are read with !!, so a null written for name or passType would fail
                // here; they are non-null on the write side.
                override fun createFromParcel(parcel: Parcel): PerformerPass {
                    return PerformerPass(
                        parentId = parcel.readLong(),
                        name = parcel.readString()!!,
                        image = parcel.readParcelable(PerformerPass::class.java.classLoader),
                        stats = parcel.readParcelable(PerformerPass::class.java.classLoader)!!,
                        passType = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<PerformerPass?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * This is the smallest kind: an id, a name and required venue stats, with no image.
     */
    @Serializable
    @SerialName("venue")
    data class Venue(
        val id: Long,
        val name: String,
        val stats: VenueStats,
    ) : ApiSearchResult() {

        override fun describeContents() = 0

        /**
         * The stats are written with a header and read back with readParcelable()!!, so they must
         * never be null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeParcelable(stats, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Venue> = object : Parcelable.Creator<Venue> {
                override fun createFromParcel(parcel: Parcel): Venue {
                    return Venue(
                        id = parcel.readLong(),
                        name = parcel.readString()!!,
                        stats = parcel.readParcelable(Venue::class.java.classLoader)!!,
                    )
                }

                override fun newArray(size: Int): Array<Venue?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * This has the same shape as PerformerPass but uses VenueStats. The two differ in JSON only by
     * their "type" value.
     */
    @Serializable
    @SerialName("venue_pass")
    data class VenuePass(
        @SerialName("parent_id")
        val parentId: Long,
        val name: String,
        @Serializable(with = ImageSerializer::class)
        val image: Image?,
        val stats: VenueStats,
        @SerialName("pass_type")
        val passType: String,
    ) : ApiSearchResult() {

        override fun describeContents() = 0

        /**
         * The write order here must match the argument order in createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(parentId)
            parcel.writeString(name)
            parcel.writeParcelable(image, flags)
            parcel.writeParcelable(stats, flags)
            parcel.writeString(passType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VenuePass> = object : Parcelable.Creator<VenuePass> {
                // The class loader of VenuePass resolves both the Image and the VenueStats classes
                // named in the parcel headers.
                override fun createFromParcel(parcel: Parcel): VenuePass {
                    return VenuePass(
                        parentId = parcel.readLong(),
                        name = parcel.readString()!!,
                        image = parcel.readParcelable(VenuePass::class.java.classLoader),
                        stats = parcel.readParcelable(VenuePass::class.java.classLoader)!!,
                        passType = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<VenuePass?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * TopResult is a separate sealed hierarchy with its own "type" discriminator. Each subtype
     * holds its result under a data property whose static type is the concrete result class, so
     * the nested object is decoded by that class's serializer.
     */
    @Serializable
    @JsonClassDiscriminator("type")
    sealed class TopResult<T : ApiSearchResult> : Parcelable {
        /**
         * The type parameter binds each wrapper to one result kind, so callers can read data
         * without casting.
         */
        abstract val data: T

        @Serializable
        @SerialName("event")
        data class Event(
            override val data: ApiSearchResult.Event,
        ) : TopResult<ApiSearchResult.Event>() {

            override fun describeContents() = 0

            /**
             * The wrapper writes nothing of its own and delegates entirely to the wrapped result.
             * Its parcel bytes are therefore identical to those of a bare ApiSearchResult.Event.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                data.writeToParcel(parcel, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
                    override fun createFromParcel(parcel: Parcel): Event {
                        // Reading delegates to the wrapped type's CREATOR, which consumes the
                        // whole layout that writeToParcel produced.
                        return Event(ApiSearchResult.Event.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<Event?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        @Serializable
        @SerialName("list")
        data class List(
            override val data: ApiSearchResult.List,
        ) : TopResult<ApiSearchResult.List>() {

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The wrapped list writes name, resource and image with no wrapper header.
                data.writeToParcel(parcel, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<List> = object : Parcelable.Creator<List> {
                    override fun createFromParcel(parcel: Parcel): List {
                        // This fails if the wrapped list's image or resource was null, because the
                        // inner CREATOR uses !!.
                        return List(ApiSearchResult.List.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<List?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        @Serializable
        @SerialName("performer")
        data class Performer(
            override val data: ApiSearchResult.Performer,
        ) : TopResult<ApiSearchResult.Performer>() {

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // This delegates to the performer's own layout, which includes its nullable logo.
                data.writeToParcel(parcel, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Performer> = object : Parcelable.Creator<Performer> {
                    override fun createFromParcel(parcel: Parcel): Performer {
                        // The inner CREATOR does all the reading, so a change to the performer's
                        // field order needs no edit here.
                        return Performer(ApiSearchResult.Performer.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<Performer?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        @Serializable
        @SerialName("performer_pass")
        data class PerformerPass(
            override val data: ApiSearchResult.PerformerPass,
        ) : TopResult<ApiSearchResult.PerformerPass>() {

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The pass is written exactly as a standalone PerformerPass would be.
                data.writeToParcel(parcel, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PerformerPass> = object : Parcelable.Creator<PerformerPass> {
                    override fun createFromParcel(parcel: Parcel): PerformerPass {
                        // Rebuilds the pass through its own CREATOR and then wraps it.
                        return PerformerPass(ApiSearchResult.PerformerPass.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<PerformerPass?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        @Serializable
        @SerialName("venue")
        data class Venue(
            override val data: ApiSearchResult.Venue,
        ) : TopResult<ApiSearchResult.Venue>() {

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes the three venue fields directly into the parcel.
                data.writeToParcel(parcel, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Venue> = object : Parcelable.Creator<Venue> {
                    override fun createFromParcel(parcel: Parcel): Venue {
                        // Reading delegates to ApiSearchResult.Venue.CREATOR, which requires
                        // non-null stats.
                        return Venue(ApiSearchResult.Venue.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<Venue?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        @Serializable
        @SerialName("venue_pass")
        data class VenuePass(
            override val data: ApiSearchResult.VenuePass,
        ) : TopResult<ApiSearchResult.VenuePass>() {

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // This is the last wrapper and follows the same pattern: no header, only the inner
                // layout.
                data.writeToParcel(parcel, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<VenuePass> = object : Parcelable.Creator<VenuePass> {
                    override fun createFromParcel(parcel: Parcel): VenuePass {
                        // Rebuilds the venue pass from the same parcel position and wraps it.
                        return VenuePass(ApiSearchResult.VenuePass.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<VenuePass?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
