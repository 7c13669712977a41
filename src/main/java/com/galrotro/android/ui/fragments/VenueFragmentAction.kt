/*
 * Runs one of several no-argument actions on a VenueFragment, chosen by the classId fixed at
 * construction. The actions are: track a venue view, load another page of popular events or of all
 * events, re-request venue configs, or load more of all events depending on that list's state. The
 * callback's error metadata and the layout runnable create these as retry and load-more handlers.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.java.tracker.TsmVenueShow
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit

internal class VenueFragmentAction(
    private val fragment: VenueFragment,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                fragment.run {
                    // venue.stats must be non-null when classId 0 runs, or the !! below throws
                    // NullPointerException.
                    analytics.track(
                        TsmVenueShow(
                            venue.id,
                            venue.stats!!.eventCount.toLong(),
                        )
                    )
                }
            }
            1 -> {
                fragment.run {
                    popularEventsPaginator.loadMore()
                }
            }
            2 -> {
                fragment.run {
                    allEventsPaginator.loadMore()
                }
            }
            3 -> {
                fragment.run {
                    // The consumer returned by requestVenueConfigs is fed null; this is the retry
                    // action wired to the venue-config error row.
                    venueConfigController.requestVenueConfigs().accept(null)
                }
            }
            else -> {
                fragment.run {
                    // List states at ordinals 1 and 2 do not request another page
                    when (allEventsState.state.ordinal) {
                        // Ordinals 0 and 3 both request the next page, and any ordinal above 3
                        // throws.
                        0 -> allEventsPaginator.loadMore()
                        1, 2 -> Unit
                        3 -> allEventsPaginator.loadMore()
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
