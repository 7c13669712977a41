/*
 * Describes a failed track or untrack request and turns it into a user-facing string. One variant
 * takes type, name and id from a TrackingItem. The other takes them directly, as track and untrack
 * publish it. The message builder reads only the shared abstract properties, so both variants
 * yield messages the same way.
 */
package com.galrotro.android.dayofevent.tracking

import android.content.Context
import com.galrotro.android.R
import com.galrotro.java.tracker.TrackerAction

sealed class TrackingError {

    abstract val type: EntityType
    abstract val name: String?
    abstract val id: Long
    /**
     * True for a failed track and false for a failed untrack; it picks which family of strings the
     * message uses.
     */
    abstract val trackIntention: Boolean

    data class TrackingItemError(
        val trackingItem: TrackingItem,
        override val trackIntention: Boolean,
        val successAction: TrackerAction?,
    ) : TrackingError() {
        /**
         * These three are set once from trackingItem at construction. Because they are body
         * properties, the generated equals and toString leave them out.
         */
        override val type: EntityType = trackingItem.type
        override val name: String? = trackingItem.shortName
        override val id: Long = trackingItem.id
    }

    data class TrackingIdError(
        override val id: Long,
        override val type: EntityType,
        override val name: String?,
        override val trackIntention: Boolean,
        val successAction: TrackerAction? = null,
    ) : TrackingError()

    fun getGeneralTrackingErrorMessage(context: Context): String {

        return when {
            trackIntention == true -> {
                when {
                    // A known name wins over the type. For example, a failed track of a VENUE with
                    // a null name gives sg_track_venue_error.
                    name != null -> context.getString(R.string.sg_track_error_with_name, name)
                    else -> when (type) {
                        EntityType.EVENT -> context.getString(R.string.sg_track_event_error)
                        EntityType.PERFORMER -> context.getString(R.string.sg_track_performer_error)
                        EntityType.VENUE -> context.getString(R.string.sg_track_venue_error)
                    }
                }
            }

            else -> {
                when {
                    name != null -> context.getString(R.string.sg_untrack_error_with_name, name)
                    else -> when (type) {
                        EntityType.EVENT -> context.getString(R.string.sg_untrack_event_error)
                        EntityType.PERFORMER -> context.getString(R.string.sg_untrack_performer_error)
                        EntityType.VENUE -> context.getString(R.string.sg_untrack_venue_error)
                    }
                }
            }
        }
    }
}
