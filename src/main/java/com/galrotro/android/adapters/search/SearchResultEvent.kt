/*
 * Turns an event hit from the search API into a parcelable row model that the search list can show
 * and save as a recent search. The secondary constructor copies the API fields in and keeps the
 * raw result in apiResult. The Context-taking getters then build the row's title, subtitle and
 * image. The subtitle's date text comes from the shared event date formatter, which reads this
 * object through its date/time and TBD fields.
 */
package com.galrotro.android.adapters.search

import android.content.Context
import com.galrotro.android.R
import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.domain.common.model.event.EventDateTimeProvider
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SearchResultEvent(
    @JvmField public val eventId: Long,
    @JvmField public val title: String,
    override val isDateAndTimeTbd: Boolean,
    override val isDateTbd: Boolean,
    override val isTimeTbd: Boolean,
    override val dateTimeLocal: Date?,
    @JvmField public val dateTimeUtc: Date?,
    @JvmField public val imageUrl: String?,
    @JvmField public val venueDisplayLocation: String,
    @JvmField public val lowestSgBasePrice: BigDecimal?,
    @JvmField public val apiResult: ApiSearchResult.Event,
    override val isRecentlySearched: Boolean,
) : SearchResultProps, SearchRecentSaveable<ApiSearchResult.Event>, EventDateTimeProvider {

    /**
     * Takes the image from the first performer marked primary. If no performer is primary, or that
     * performer has no image, imageUrl is null.
     */
    public constructor(
        apiSearchResultEvent: ApiSearchResult.Event,
        isRecentlySearched: Boolean,
    ) : this(
        eventId = apiSearchResultEvent.id,
        title = apiSearchResultEvent.title,
        isDateAndTimeTbd = apiSearchResultEvent.isDateAndTimeTbd,
        isDateTbd = apiSearchResultEvent.isDateTbd,
        isTimeTbd = apiSearchResultEvent.isTimeTbd,
        dateTimeLocal = apiSearchResultEvent.datetimeLocal,
        dateTimeUtc = apiSearchResultEvent.dateTimeUtc,
        imageUrl = apiSearchResultEvent.performers.find { performer -> performer.isPrimary }?.image?.huge,
        venueDisplayLocation = apiSearchResultEvent.venue.displayLocation,
        lowestSgBasePrice = apiSearchResultEvent.stats.lowestSgBasePrice,
        apiResult = apiSearchResultEvent,
        isRecentlySearched = isRecentlySearched,
    )

    /**
     * The prefix sets event ids apart from list ids, which start with "List". For example, eventId
     * 42 gives "Event42".
     */
    override val id: String get() = "Event$eventId"

    override fun getTitle(context: Context): String = title

    /**
     * Passes this object as the EventDateTimeProvider, so the formatter can use the TBD flags and
     * dateTimeLocal. The resulting day/date text is then placed together with the venue location
     * in the string resource.
     */
    override fun getDescription(context: Context): String = context.getString(
        R.string.search_result_description_event_location,
        context.getViewComponent().eventDateFormatter.getEventDayDateTime(context, this),
        venueDisplayLocation,
    )

    override fun getImage(context: Context): String? = imageUrl
}
