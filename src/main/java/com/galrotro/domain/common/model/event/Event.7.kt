/*
 * Models one event as an immutable data class that can be serialized with kotlinx.serialization
 * and passed between Android components as a Parcelable. Schedule information is kept as raw
 * strings, and separate flags mark the date, the time or the combined datetime as TBD. The nested
 * DateTime type gives the possible scheduling states as typed values, and EventDisplayConfig
 * carries independent pricing and display switches.
 */
package com.galrotro.domain.common.model.event

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only publicId, the three TBD flags, status and visibility have no defaults and must always be
 * supplied. Optional text fields default to null, and performers defaults to an empty list.
 */
@Serializable
@Parcelize
public data class Event(
    public val publicId: String,
    public val title: String? = null,
    public val shortTitle: String? = null,
    public val eventTitle: String? = null,
    public val eventSubtitle: String? = null,
    public val venue: Venue? = null,
    public val performers: List<Performer> = emptyList(),
    public val date: String? = null,
    public val time: String? = null,
    /**
     * Use this field to check if the time field should be used.
     */
    public val timeTbd: Boolean,
    /**
     * Use this field to check if the date and time fields should be used.
     */
    public val dateTbd: Boolean,
    public val datetimeLocal: String? = null,
    public val datetimeUtc: String? = null,
    public val datetimeTbd: Boolean,
    public val status: Status,
    public val visibility: Visibility,
    public val webUrl: String? = null,
) : Parcelable, EventDateTimeProvider {
    /**
     * Has three cases: both date and time TBD, date known with time TBD, or both known.
     */
    public sealed class DateTime {

        /**
         * Date and Time are TBDs
         */
        public data object DateTbdTimeTbd : DateTime()

        /**
         * Date is present, Time will be TBD
         */
        public data class TimeTbd(public val date: Date) : DateTime()

        /**
         * Date and time are present
         */
        public data class ScheduledDateTime(val dateTime: Date) : DateTime()
    }

    /**
     * Every flag defaults to false, so a config built without arguments, or decoded without those
     * keys, has all of these options off.
     */
    @Serializable
    @Parcelize
    public data class EventDisplayConfig(
        public val globalAllInPricingDefault: Boolean = false,
        public val eventPageAllInPricingDefault: Boolean = false,
        public val listingDetailAllInPricingDefault: Boolean = false,
        public val orderFeeRequiredInAip: Boolean = false,
        public val primarySaleTaxesRequiredInAip: Boolean = false,
        public val secondarySaleTaxesRequiredInAip: Boolean = false,
        public val itemizationRequired: Boolean = false,
        public val displaySeatNumbersOnAndAfterEventScreen: Boolean = false,
        public val secondaryMarketplaceBannerRequired: Boolean = false,
        public val aboveFaceValueBannerRequired: Boolean = false,
        public val secondaryMarketplaceBannerEmphasisRequired: Boolean = false,
    ) : Parcelable
}
