/*
 * Wraps venue and performer pass search results as list rows with a name, event count and image.
 * Each nested data class maps an API pass through its secondary constructor and hands the shared
 * fields to the abstract base. The base implements the display methods once for both kinds, and a
 * recently searched row gets no secondary text.
 */
package com.galrotro.android.adapters.search

import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.search.core.model.ApiSearchResult
import kotlinx.parcelize.Parcelize

/**
 * Holds the fields both pass kinds share; subclasses override them as constructor properties, so
 * the methods below read the subclass values.
 */
@StabilityInferred(parameters = 0)
public abstract class SearchResultPass<ApiResultType : ApiSearchResult>(
    public open val name: String,
    public open val eventCount: Int,
    public open val image: String?
) : Parcelable, SearchResultProps, SearchRecentSaveable<ApiResultType> {

    @StabilityInferred(parameters = 0)
    @Parcelize
    public data class Venue
        public constructor(
        public val venueId: Long,
        override val name: String,
        override val eventCount: Int,
        override val image: String?,
        public val apiResult: ApiSearchResult.VenuePass,
        override val isRecentlySearched: Boolean,
        public val passType: String
    ) :
        SearchResultPass<ApiSearchResult.VenuePass>(
            name = name,
            eventCount = eventCount,
            image = image
        ) {

        // The parent id becomes venueId, the count comes from the pass stats, and the image is the
        // huge variant, or null when the pass has no image.
        public constructor(pass: ApiSearchResult.VenuePass, isRecentlySearched: Boolean) : this(
            venueId = pass.parentId,
            name = pass.name,
            eventCount = pass.stats.eventCount,
            image = pass.image?.huge,
            apiResult = pass,
            isRecentlySearched = isRecentlySearched,
            passType = pass.passType
        )
    }

    @StabilityInferred(parameters = 0)
    @Parcelize
    public data class Performer
        public constructor(
        public val performerId: Long,
        override val name: String,
        override val eventCount: Int,
        override val image: String?,
        public val apiResult: ApiSearchResult.PerformerPass,
        override val isRecentlySearched: Boolean,
        public val passType: String
    ) :
        SearchResultPass<ApiSearchResult.PerformerPass>(
            name = name,
            eventCount = eventCount,
            image = image
        ) {

        // Same mapping as the venue constructor, with the parent id stored as performerId.
        public constructor(pass: ApiSearchResult.PerformerPass, isRecentlySearched: Boolean) : this(
            performerId = pass.parentId,
            name = pass.name,
            eventCount = pass.stats.eventCount,
            image = pass.image?.huge,
            apiResult = pass,
            isRecentlySearched = isRecentlySearched,
            passType = pass.passType
        )
    }

    public final override fun getImage(
        context: Context
    ): String? {
        return this.image
    }

    /**
     * Built from the name alone, so a venue pass and a performer pass both named Arena share the
     * id PassArena.
     */
    public final override val id: String
        get() = "Pass${this.name}"

    public final override fun getTitle(
        context: Context
    ): String {
        return this.name
    }

    public final override fun getDescription(
        context: Context
    ): String? {
        // A recent search returns null before the count is checked, and zero events gives the
        // no-tickets text. Any other count is both the plural quantity and the format argument, so
        // 3 picks the form for 3 and inserts 3.
        return when {
            this.isRecentlySearched -> null
            this.eventCount == 0 -> context.getString(R.string.search_no_tickets)
            else -> context.resources.getQuantityString(R.plurals.search_ticket_count, this.eventCount, this.eventCount)
        }
    }
}
