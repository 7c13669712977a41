/*
 * Resolves the venue and optional pass that VenueActivity opens with. The intent's uri decides the
 * source: a numeric id in a venue link triggers a network load, and a marker path means the venue
 * is parceled in an extra. Every failure is delivered as an error Single instead of a thrown
 * exception.
 */
package com.galrotro.android.navigation

import android.content.Intent
import android.content.UriMatcher
import com.galrotro.android.constants.Constants
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.venue.Venue
import com.google.common.base.Optional
import io.reactivex.Single

/**
 * [VenueExtraHandler] for VenueActivity: the venue comes from the intent's venue extra or is
 * loaded by the id its uri names; the pass, when any, from the pass extra.
 */
class VenueActivityVenueExtraHandler(
    private val intent: Intent,
    private val venueService: GalroTroApiServices.VenueService,
    private val rxSchedulers: RxSchedulerFactory2,
) : VenueExtraHandler {

    override fun venue(): Single<Venue> {
        // Without a uri there is an error, even when a venue extra is present, because the marker
        // path is what selects the extra.
        val data = intent.data ?: return Single.error(IllegalArgumentException("No venue information provided"))
        return when (URI_MATCHER.match(data)) {
            // For example, galrotro.com/e/venues/1234 loads venue 1234 on the API scheduler and
            // delivers it on the main thread; an id of 0, or one too long for a Long, is an error.
            URI_VENUE_ID -> data.lastPathSegment?.toLongOrNull()?.takeIf { it != 0L }
                ?.let { venueService.venue(it).subscribeOn(rxSchedulers.api()).observeOn(rxSchedulers.main()) }
                ?: Single.error(IllegalArgumentException("Invalid venue id provided in uri $data"))
            // Only reached for the marker path; a missing or unreadable extra becomes an error.
            URI_VENUE_EXTRA -> intent.getParcelableExtra<Venue>("com.galrotro.android.extraKeys.extras.VENUE")
                ?.let { Single.just(it) }
                ?: Single.error(IllegalArgumentException("Failed to load venue by extra"))
            else -> Single.error(IllegalArgumentException("No venue information provided in $data"))
        }
    }

    /**
     * Never fails: with no pass extra, the result is an absent Optional.
     */
    override fun pass(): Single<Optional<Pass>> =
        Single.just(Optional.fromNullable(intent.getParcelableExtra<Pass>("com.galrotro.android.extraKeys.extras.PASS")))

    companion object {
        // Match codes returned by URI_MATCHER; UriMatcher compares only authority and path, so the
        // scheme is not checked.
        const val URI_VENUE_ID = 0
        const val URI_VENUE_EXTRA = 1

        /** The links the manifest routes to VenueActivity: a venue id, or the extra marker. */
        val URI_MATCHER = UriMatcher(UriMatcher.NO_MATCH).apply {
            // A bare numeric id directly under the venue links' authority.
            addURI(Constants.GalroTroUris.VENUE.authority, "#", URI_VENUE_ID)
            addURI("galrotro.com", "e/venues/#", URI_VENUE_ID)
            addURI("www.galrotro.com", "e/venues/#", URI_VENUE_ID)
            // Marker path telling venue() to read the venue from the extra instead of loading it.
            addURI(Constants.GalroTroUris.VENUE.authority, "xxextraxx", URI_VENUE_EXTRA)
        }
    }
}
