/*
 * Holds one event that a user searched for or viewed, as a parcelable value that feeds search
 * result rows and recent-search saving. It also supplies the event date fields to the shared date
 * formatter. The title and image come straight from stored fields, while the description is built
 * through the context's view component.
 */
package com.galrotro.android.adapters.search

import android.content.Context
import com.galrotro.android.R
import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.android.utilities.datetime.plusHours
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.domain.common.model.event.EventDateTimeProvider
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecentlyViewedEvent(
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
) : SearchResultProps, SearchRecentSaveable<ApiSearchResult.Event>, EventDateTimeProvider {
    /**
     * Derived from the UTC start through plusHours with its default argument; it is null whenever
     * dateTimeUtc is null.
     */
    val expiration: Date?
        get() = dateTimeUtc?.plusHours()
    /**
     * The "Event" prefix goes in front of the numeric id, so eventId 42 gives "Event42".
     */
    override val id: String
        get() = "Event$eventId"

    override fun getImage(context: Context): String? {
        return imageUrl
    }

    override fun getTitle(context: Context): String {
        return title
    }

    /**
     * This object is passed as the date provider, so its TBD flags and dateTimeLocal decide the
     * date text, which then fills the subtitle along with venueDisplayLocation.
     */
    override fun getDescription(context: Context): String {
        val viewComponent = context.getViewComponent()
        return context.getString(
            R.string.fragment_upcoming_event_subtitle,
            viewComponent.eventDateFormatter.getEventDayDateTime(context, this),
            venueDisplayLocation,
        )
    }
}
