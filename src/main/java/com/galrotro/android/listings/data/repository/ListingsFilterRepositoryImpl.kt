/*
 * Saves per-event listing filters into the saved-filters store and exposes them as a Flow, but
 * only while the BACK_TO_YOUR_FILTERS development flag is on. With the flag off, every save and
 * delete does nothing, and observing yields a single empty map. Each save turns the event's legacy
 * id into an EventId and sends the value with a timestamp from the companion's Event.dateTime
 * extension. The flag is read once per instance, and every method reuses that reading.
 */
package com.galrotro.android.listings.data.repository

import com.galrotro.android.db.history.filters.SavedFiltersDTO
import com.galrotro.android.db.history.filters.SavedFiltersDtoStore
import com.galrotro.android.listings.core.repository.ListingsFilterRepository
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag

import kotlin.time.Duration.Companion.days

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asFlow

class ListingsFilterRepositoryImpl(
    val isDevelopmentFlagEnabled: IsDevelopmentFlagEnabledLogic,
    val savedFiltersDtoStore: SavedFiltersDtoStore,
) : ListingsFilterRepository {
    /**
     * Lazy, so the flag is read on first use and then cached; a flag change after that is not seen
     * by this instance.
     */
    val isBackToYourFiltersEnabled: Boolean by lazy {
        isDevelopmentFlagEnabled(DevelopmentFlag.BACK_TO_YOUR_FILTERS)
    }

    /**
     * Every save method has the same shape: check the flag, convert the id, then call the store
     * setter with the value and the event timestamp. Null values are passed through unchanged.
     */
    override fun saveSectionsFilter(
        event: Event,
        sectionNames: List<String>?,
    ) {
        if (isBackToYourFiltersEnabled) {
            savedFiltersDtoStore.setSections(
                EventId.fromLegacy(event.id),
                sectionNames,
                event.dateTime(),
            )
        }
    }

    override fun saveHideObstructedFilter(
        event: Event,
        hideObstructed: Boolean?,
    ) {
        if (isBackToYourFiltersEnabled) {
            savedFiltersDtoStore.setHideObstructed(
                EventId.fromLegacy(event.id),
                hideObstructed,
                event.dateTime(),
            )
        }
    }

    override fun savePrimaryOnlyFilter(
        event: Event,
        listingTypePrimary: Boolean?,
    ) {
        if (isBackToYourFiltersEnabled) {
            savedFiltersDtoStore.setPrimaryOnly(
                EventId.fromLegacy(event.id),
                listingTypePrimary,
                event.dateTime(),
            )
        }
    }

    override fun savePerksFilter(
        event: Event,
        perks: List<String>?,
    ) {
        if (isBackToYourFiltersEnabled) {
            savedFiltersDtoStore.setPerks(
                EventId.fromLegacy(event.id),
                perks,
                event.dateTime(),
            )
        }
    }

    override fun savePackagesFilter(
        event: Event,
        packages: ArrayList<String>?,
    ) {
        if (isBackToYourFiltersEnabled) {
            val eventId = EventId.fromLegacy(event.id)
            // setPackages takes the timestamp first and the id second, unlike the other setters,
            // so keep this argument order if the call changes.
            savedFiltersDtoStore.setPackages(
                event.dateTime(),
                eventId,
                packages,
            )
        }
    }

    override fun saveAccessibleFilter(
        event: Event,
        listingIds: List<String>?,
    ) {
        if (isBackToYourFiltersEnabled) {
            savedFiltersDtoStore.setAccessible(
                EventId.fromLegacy(event.id),
                listingIds,
                event.dateTime(),
            )
        }
    }

    override fun savePriceFilter(
        event: Event,
        priceFilter: CurrentMinMaxPrice?,
    ) {
        if (isBackToYourFiltersEnabled) {
            savedFiltersDtoStore.setPrice(
                EventId.fromLegacy(event.id),
                priceFilter,
                event.dateTime(),
            )
        }
    }

    override fun observeSavedFilters(): Flow<Map<String, SavedFiltersDTO>> {
        return if (isBackToYourFiltersEnabled) {
            // asFlow adapts the store's Rx stream, so collecting the Flow subscribes to it and
            // cancelling the collection disposes it.
            savedFiltersDtoStore.observeSavedFilters().asFlow()
        } else {
            // With the flag off, collectors get one empty map and then completion, not a stream
            // that stays open.
            flowOf(emptyMap())
        }
    }

    override fun deleteFilters(eventId: EventId) {
        if (isBackToYourFiltersEnabled) {
            savedFiltersDtoStore.deleteFilters(eventId)
        }
    }

    companion object {
        // Events without a date expire 30 days from now.
        @JvmStatic
        fun Event.dateTime(): Long {
            // Returns epoch milliseconds. For a DateTbdTimeTbd event read at 1,000,000,000,000 ms,
            // the result is 1,000,000,000,000 + 2,592,000,000 = 1,002,592,000,000, so the value
            // changes from call to call. Dated events return their stored Date's time.
            return when (val eventDateTime = eventDateTime) {
                is Event.DateTime.DateTbdTimeTbd -> System.currentTimeMillis() + 30.days.inWholeMilliseconds
                is Event.DateTime.TimeTbd -> eventDateTime.date.time
                is Event.DateTime.ScheduledDateTime -> eventDateTime.dateTime.time
            }
        }
    }
}
