/*
 * Turns an API performer search result into a list row with a title, event count and image. It
 * supplies the text and image the search list reads through SearchResultProps. The secondary
 * constructor does all the mapping, and the display methods only read the stored fields.
 */
package com.galrotro.android.adapters.search

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.search.core.model.ApiSearchResult
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
public data class SearchResultPerformer
    public constructor(
    public val performerId: Long,
    public val title: String,
    public val eventCount: Int,
    public val imageUrl: String?,
    public val apiResult: ApiSearchResult.Performer,
    override val isRecentlySearched: Boolean
) :
    SearchResultProps,
    SearchRecentSaveable<ApiSearchResult.Performer> {

    public constructor(apiSearchResultPerformer: ApiSearchResult.Performer, isRecentlySearched: Boolean) : this(
        performerId = apiSearchResultPerformer.id,
        title = apiSearchResultPerformer.name,
        eventCount = apiSearchResultPerformer.stats.eventCount,
        // Prefer a non-blank official logo, otherwise fall back to the huge image
        imageUrl = apiSearchResultPerformer.officialLogo?.smallImageUrl?.takeIf { it.isNotBlank() }
            ?: apiSearchResultPerformer.image?.huge,
        apiResult = apiSearchResultPerformer,
        isRecentlySearched = isRecentlySearched
    )

    public override fun getImage(context: Context): String? = this.imageUrl

    // Keyed by the numeric performer id, so performer 42 has the id Performer42 and a change of
    // name leaves the id unchanged.
    public override val id: String
        get() = "Performer${this.performerId}"

    override fun getTitle(context: Context): String = this.title

    // A recently searched row has no description. Otherwise zero events gives the no-tickets
    // string, and any other count, such as 5, picks and fills the matching plural form.
    override fun getDescription(context: Context): String? = when {
        this.isRecentlySearched -> null
        this.eventCount == 0 -> context.getString(R.string.search_no_tickets)
        else -> context.resources.getQuantityString(
            /* id = */ R.plurals.search_ticket_count,
            /* quantity = */ this.eventCount,
            /* ...formatArgs = */ this.eventCount
        )
    }
}
