package com.galrotro.domain.common.model.event

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import com.galrotro.domain.common.model.ListingStats
import com.galrotro.domain.common.model.Map
import com.galrotro.domain.common.model.SimilarEvents
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.common.model.venue.config.VenueConfig
import java.util.Date
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Binds Event to the serializer object below rather than to one derived elsewhere; this is the
 * serializer that Event.serializer() lookups and Parcelable-free JSON paths will use.
 */
@Serializable(with = Event.`$serializer`::class)
class Event : Parcelable, EventDateTimeProvider {

    private var venue: Venue?

    private var map: Map?

    @JvmField
    var stats: ListingStats

    @JvmField
    var announcements: Announcements?

    @JvmField
    val promotion: Promotion?

    private val playoffs: Playoffs?

    companion object {
        // Lazily resolved serializers for the list-typed elements, indexed like the descriptor
        private val `$childSerializers`: Array<Lazy<KSerializer<Any>>>
    }

    // Reads and writes Event; element indices follow the order in which the descriptor adds them
    @Deprecated("Generated serializer, not for direct use")
    @OptIn(InternalSerializationApi::class)
    object `$serializer` : GeneratedSerializer<Event> {

        /**
         * The element count of 31 and the order of addElement calls fix each element's index. The
         * childSerializers array, the when branches and the constructor arguments all use those
         * indices, so adding or reordering an element means changing all of them together.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.galrotro.domain.common.model.event.Event", this, 31).apply {
                // The second argument marks the element optional, so a missing key is not an error
                // and the field keeps its initial value below.
                addElement("id", true)
                addElement("title", true)
                addElement("short_title", true)
                addElement("type", true)
                addElement("taxonomies", true)
                addElement("url", true)
                addElement("score", true)
                addElement("datetime_utc", true)
                addElement("date_tbd", true)
                addElement("time_tbd", true)
                addElement("datetime_tbd", true)
                addElement("venue", true)
                addElement("venue_config", true)
                addElement("performers", true)
                addElement("map", true)
                addElement("general_admission", true)
                addElement("links", true)
                addElement("stats", true)
                addElement("datetime_local", true)
                addElement("near", true)
                addElement("announce_date", true)
                addElement("announcements", true)
                addElement("visible_until_utc", true)
                addElement("similar_events", true)
                addElement("is_open", true)
                addElement("social_data", true)
                addElement("event_promotion", true)
                addElement("is_hybrid", true)
                addElement("display_config", true)
                addElement("tags", true)
                addElement("playoffs", true)
            }

        override fun childSerializers(): Array<KSerializer<*>> {

            // Only indices 4, 13, 16, 25 and 29 are read from this array, matching the list-typed
            // elements.
            val childSerializers = `$childSerializers`

            val stringSerializer = String.serializer()

            val booleanSerializer = Boolean.serializer()

            // Entries must line up one-to-one with the descriptor indices. Non-nullable entries
            // such as index 4, 17, 28 and 29 reject an explicit null in the input, while the
            // nullable ones accept it.
            return arrayOf(
                Long.serializer(),
                stringSerializer,
                stringSerializer.nullable,
                stringSerializer.nullable,
                childSerializers[4].value,
                stringSerializer,
                Double.serializer(),
                UtcIso8601DateSerializer.nullable,
                booleanSerializer,
                booleanSerializer,
                booleanSerializer,
                Venue.serializer().nullable,
                VenueConfig.serializer().nullable,
                childSerializers[13].value.nullable,
                Map.serializer().nullable,
                booleanSerializer,
                childSerializers[16].value.nullable,
                ListingStats.serializer(),
                LocalDateSerializer.nullable,
                booleanSerializer,
                LocalDateSerializer.nullable,
                Announcements.serializer().nullable,
                UtcIso8601DateSerializer.nullable,
                SimilarEvents.serializer().nullable,
                booleanSerializer,
                childSerializers[25].value.nullable,
                Promotion.serializer().nullable,
                booleanSerializer,
                EventDisplayConfig.serializer(),
                childSerializers[29].value,
                Playoffs.serializer().nullable
            )
        }

        override fun deserialize(decoder: Decoder): Event {

            val input = decoder.beginStructure(descriptor)

            val childSerializers = `$childSerializers`

            // Bit i is set once element i has been read, so the constructor can tell a key that
            // was absent from one that held a default-like value. Thirty-one elements use bits 0
            // to 30 of this Int. Shifts on Int only use the low five bits, so an element at index
            // 32 would give 1 shl 32 == 1 and collide with bit 0; more elements need a second
            // mask.
            var seen = 0

            var id = 0L

            var title: String? = null

            var shortTitle: String? = null

            var type: String? = null

            var taxonomies: List<*>? = null

            var url: String? = null

            var score = 0.0

            var datetimeUtc: Date? = null

            var dateTbd = false

            var timeTbd = false

            var datetimeTbd = false

            var venue: Venue? = null

            var venueConfig: VenueConfig? = null

            var performers: List<*>? = null

            var map: Map? = null

            var generalAdmission = false

            var links: List<*>? = null

            var stats: ListingStats? = null

            var datetimeLocal: Date? = null

            var near = false

            var announceDate: Date? = null

            var announcements: Announcements? = null

            var visibleUntilUtc: Date? = null

            var similarEvents: SimilarEvents? = null

            var isOpen = false

            var socialData: List<*>? = null

            var promotion: Promotion? = null

            var isHybrid = false

            var displayConfig: EventDisplayConfig? = null

            var tags: List<*>? = null

            var playoffs: Playoffs? = null

            loop@ while (true) {

                when (val index = input.decodeElementIndex(descriptor)) {
                    // endStructure below must run after this break, or the decoder is left inside
                    // the object.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // id, title and url use the non-null primitive readers, so an explicit
                        // null in the input fails here. When the key is absent the local keeps its
                        // initial value instead.
                        id = input.decodeLongElement(descriptor, 0)
                        seen = seen or (1 shl 0)
                    }
                    1 -> {
                        title = input.decodeStringElement(descriptor, 1)
                        seen = seen or (1 shl 1)
                    }
                    2 -> {
                        // The value decoded so far is passed back as the previous value. If the
                        // key appears twice, the later occurrence is assigned over the earlier
                        // one.
                        shortTitle = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), shortTitle)
                        seen = seen or (1 shl 2)
                    }
                    3 -> {
                        type = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), type)
                        seen = seen or (1 shl 3)
                    }
                    4 -> {
                        // Unlike the other list elements, taxonomies and tags are read without a
                        // nullable wrapper.
                        taxonomies = input.decodeSerializableElement(descriptor, 4, childSerializers[4].value, taxonomies) as List<*>
                        seen = seen or (1 shl 4)
                    }
                    5 -> {
                        url = input.decodeStringElement(descriptor, 5)
                        seen = seen or (1 shl 5)
                    }
                    6 -> {
                        score = input.decodeDoubleElement(descriptor, 6)
                        seen = seen or (1 shl 6)
                    }
                    7 -> {
                        // datetime_utc and visible_until_utc go through the UTC ISO 8601
                        // serializer, while datetime_local and announce_date go through
                        // LocalDateSerializer. Swapping them changes how the same text is turned
                        // into a Date.
                        datetimeUtc = input.decodeNullableSerializableElement(descriptor, 7, UtcIso8601DateSerializer, datetimeUtc)
                        seen = seen or (1 shl 7)
                    }
                    8 -> {
                        dateTbd = input.decodeBooleanElement(descriptor, 8)
                        seen = seen or (1 shl 8)
                    }
                    9 -> {
                        timeTbd = input.decodeBooleanElement(descriptor, 9)
                        seen = seen or (1 shl 9)
                    }
                    10 -> {
                        datetimeTbd = input.decodeBooleanElement(descriptor, 10)
                        seen = seen or (1 shl 10)
                    }
                    11 -> {
                        venue = input.decodeNullableSerializableElement(descriptor, 11, Venue.serializer(), venue)
                        seen = seen or (1 shl 11)
                    }
                    12 -> {
                        venueConfig = input.decodeNullableSerializableElement(descriptor, 12, VenueConfig.serializer(), venueConfig)
                        seen = seen or (1 shl 12)
                    }
                    13 -> {
                        performers = input.decodeNullableSerializableElement(descriptor, 13, childSerializers[13].value, performers) as List<*>?
                        seen = seen or (1 shl 13)
                    }
                    14 -> {
                        map = input.decodeNullableSerializableElement(descriptor, 14, Map.serializer(), map)
                        seen = seen or (1 shl 14)
                    }
                    15 -> {
                        generalAdmission = input.decodeBooleanElement(descriptor, 15)
                        seen = seen or (1 shl 15)
                    }
                    16 -> {
                        links = input.decodeNullableSerializableElement(descriptor, 16, childSerializers[16].value, links) as List<*>?
                        seen = seen or (1 shl 16)
                    }
                    17 -> {
                        // stats is non-nullable on Event, but the element is optional. If the key
                        // is missing, null and a clear bit 17 reach the constructor, which is left
                        // to handle it.
                        stats = input.decodeSerializableElement(descriptor, 17, ListingStats.serializer(), stats)
                        seen = seen or (1 shl 17)
                    }
                    18 -> {
                        datetimeLocal = input.decodeNullableSerializableElement(descriptor, 18, LocalDateSerializer, datetimeLocal)
                        seen = seen or (1 shl 18)
                    }
                    19 -> {
                        near = input.decodeBooleanElement(descriptor, 19)
                        seen = seen or (1 shl 19)
                    }
                    20 -> {
                        announceDate = input.decodeNullableSerializableElement(descriptor, 20, LocalDateSerializer, announceDate)
                        seen = seen or (1 shl 20)
                    }
                    21 -> {
                        announcements = input.decodeNullableSerializableElement(descriptor, 21, Announcements.serializer(), announcements)
                        seen = seen or (1 shl 21)
                    }
                    22 -> {
                        visibleUntilUtc = input.decodeNullableSerializableElement(descriptor, 22, UtcIso8601DateSerializer, visibleUntilUtc)
                        seen = seen or (1 shl 22)
                    }
                    23 -> {
                        similarEvents = input.decodeNullableSerializableElement(descriptor, 23, SimilarEvents.serializer(), similarEvents)
                        seen = seen or (1 shl 23)
                    }
                    24 -> {
                        isOpen = input.decodeBooleanElement(descriptor, 24)
                        seen = seen or (1 shl 24)
                    }
                    25 -> {
                        socialData = input.decodeNullableSerializableElement(descriptor, 25, childSerializers[25].value, socialData) as List<*>?
                        seen = seen or (1 shl 25)
                    }
                    26 -> {
                        promotion = input.decodeNullableSerializableElement(descriptor, 26, Promotion.serializer(), promotion)
                        seen = seen or (1 shl 26)
                    }
                    27 -> {
                        isHybrid = input.decodeBooleanElement(descriptor, 27)
                        seen = seen or (1 shl 27)
                    }
                    28 -> {
                        displayConfig = input.decodeSerializableElement(descriptor, 28, EventDisplayConfig.serializer(), displayConfig)
                        seen = seen or (1 shl 28)
                    }
                    29 -> {
                        tags = input.decodeSerializableElement(descriptor, 29, childSerializers[29].value, tags) as List<*>
                        seen = seen or (1 shl 29)
                    }
                    30 -> {
                        playoffs = input.decodeNullableSerializableElement(descriptor, 30, Playoffs.serializer(), playoffs)
                        seen = seen or (1 shl 30)
                    }
                    else -> throw SerializationException("Unknown element index $index")
                }
            }

            // This closes the structure opened at beginStructure; the pair must match on every
            // successful path.
            input.endStructure(descriptor)

            // Argument order follows the descriptor indices after the leading mask. Passing locals
            // in a different order would silently put values in the wrong fields, because many of
            // them share a type. The trailing null carries no data.
            return Event(seen, id, title, shortTitle, type, taxonomies, url, score, datetimeUtc, dateTbd, timeTbd, datetimeTbd, venue, venueConfig, performers, map, generalAdmission, links, stats, datetimeLocal, near, announceDate, announcements, visibleUntilUtc, similarEvents, isOpen, socialData, promotion, isHybrid, displayConfig, tags, playoffs, null)
        }

        override fun serialize(encoder: Encoder, value: Event) {

            val output = encoder.beginStructure(descriptor)

            // Writing each property is delegated to Event itself, which can reach private fields
            // such as venue and map. This call has to sit between beginStructure and endStructure.
            Event.`write$Self$com_galrotro_domain_common_galrotro_domain_common_release`(value, output, descriptor)

            output.endStructure(descriptor)
        }

        /**
         * Event has no type parameters, so there is nothing to supply here.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> {

            return emptyArray()
        }
    }
}
