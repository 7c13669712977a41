package com.galrotro.contract.navigation.destination

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.identifier.EventId

/**
 * Opens the tickets of one event. [clearTop] replaces the screens above an existing tickets screen;
 * [goToEventsOnFailure] falls back to the events list when the tickets fail to load; [isDeepLink]
 * marks a destination opened on top of a freshly navigated discovery screen.
 */
class EventTicketsNavDestination(
    val seed: Seed,
    val clearTop: Boolean = false,
    val goToEventsOnFailure: Boolean = false,
    val isDeepLink: Boolean = false,
) : SharedDestination {

    /** The tickets of the event with the given id, with nothing more known about the visit. */
    constructor(eventId: String, shouldClearTop: Boolean) :
        this(seed = Seed(EventId.fromString(eventId)), clearTop = shouldClearTop)

    /** Where the tickets screen was opened from. */
    enum class Origin {
        UNKNOWN,
        CHECKOUT_POST_PURCHASE,
        CHECKOUT_EDIT_LISTINGS,
    }

    /**
     * What the tickets screen starts from; it travels in the screen's arguments and intents.
     * [eventTaxonomyIds], [completesIncentiveProgram] and [incentiveProgramBaseline] describe the
     * purchase that just happened (post purchase origin); the nullable strings carry deep link data.
     */
    data class Seed(
        val eventId: EventId,
        val origin: Origin = Origin.UNKNOWN,
        val eventTaxonomyIds: List<String> = emptyList(),
        val completesIncentiveProgram: Boolean = false,
        val incentiveProgramBaseline: Int? = null,
        val venueId: String? = null,
        val focusedWidgetId: String? = null,
        val uiOrigin: String? = null,
        val dayOfEventRoute: String? = null,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /** Written in constructor order; the creator reads them back in the same order. */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(eventId.value)
            dest.writeString(origin.name)
            dest.writeStringList(eventTaxonomyIds)
            dest.writeInt(if (completesIncentiveProgram) 1 else 0)
            if (incentiveProgramBaseline == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(incentiveProgramBaseline)
            }
            dest.writeString(venueId)
            dest.writeString(focusedWidgetId)
            dest.writeString(uiOrigin)
            dest.writeString(dayOfEventRoute)
        }

        companion object {
            /** A seed for the event [eventId] with no other content known. */
            @Suppress("FunctionName")
            fun NoContent(eventId: Long): Seed = Seed(EventId.fromLegacy(eventId))

            @JvmField
            val CREATOR: Parcelable.Creator<Seed> = object : Parcelable.Creator<Seed> {
                override fun createFromParcel(parcel: Parcel): Seed = Seed(
                    eventId = EventId.fromString(parcel.readString()!!),
                    origin = Origin.valueOf(parcel.readString()!!),
                    eventTaxonomyIds = parcel.createStringArrayList().orEmpty(),
                    completesIncentiveProgram = parcel.readInt() != 0,
                    incentiveProgramBaseline = if (parcel.readInt() == 0) null else parcel.readInt(),
                    venueId = parcel.readString(),
                    focusedWidgetId = parcel.readString(),
                    uiOrigin = parcel.readString(),
                    dayOfEventRoute = parcel.readString(),
                )

                override fun newArray(size: Int): Array<Seed?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Two destinations match when all their fields match, e.g. the same seed and clearTop.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTicketsNavDestination) return false

        if (seed != other.seed) return false
        if (clearTop != other.clearTop) return false
        if (goToEventsOnFailure != other.goToEventsOnFailure) return false
        if (isDeepLink != other.isDeepLink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seed.hashCode()
        result = 31 * result + clearTop.hashCode()
        result = 31 * result + goToEventsOnFailure.hashCode()
        result = 31 * result + isDeepLink.hashCode()
        return result
    }

    override fun toString(): String =
        "EventTicketsNavDestination(seed=$seed, clearTop=$clearTop, goToEventsOnFailure=$goToEventsOnFailure, isDeepLink=$isDeepLink)"
}
