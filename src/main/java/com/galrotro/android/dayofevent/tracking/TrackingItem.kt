/*
 * Models the entity a tracking result refers to: an event, a performer or a venue. Each kind is
 * either ById, built from a bare id and an optional short name, or ByObject, which wraps a domain
 * model and reads its id and name from it. Consumers handle both forms through id, shortName and
 * type.
 */
package com.galrotro.android.dayofevent.tracking

sealed class TrackingItem {
    abstract val id: Long
    abstract val shortName: String?

    open val type: EntityType
        get() = EntityType.EVENT

    sealed class Event : TrackingItem() {
        /**
         * This stored value replaces the root's EVENT default, and both subclasses inherit it, so
         * type follows the sealed branch rather than the constructor.
         */
        override val type: EntityType = EntityType.EVENT

        data class ById(
            override val id: Long,
            override val shortName: String?,
        ) : Event()

        data class ByObject(
            val event: com.galrotro.domain.common.model.event.Event,
        ) : Event() {
            override val id: Long = event.id
            override val shortName: String? = event.shortTitle
        }
    }

    sealed class Performer : TrackingItem() {
        override val type: EntityType = EntityType.PERFORMER

        data class ById(
            override val id: Long,
            override val shortName: String?,
        ) : Performer()

        data class ByObject(
            val performer: com.galrotro.domain.common.model.performer.Performer,
        ) : Performer() {
            override val id: Long = performer.id
            override val shortName: String? = performer.shortName
        }
    }

    sealed class Venue : TrackingItem() {
        override val type: EntityType = EntityType.VENUE

        data class ById(
            override val id: Long,
            override val shortName: String?,
        ) : Venue()

        data class ByObject(
            val venue: com.galrotro.domain.common.model.venue.Venue,
        ) : Venue() {
            override val id: Long = venue.id
            /**
             * Venue takes its name field, whereas Event uses shortTitle and Performer uses
             * shortName.
             */
            override val shortName: String? = venue.name
        }
    }
}
