/*
 * Dispatches one untyped argument to one of several small conversions chosen by classId. The
 * conversions cover attribution and login checks, reading AuthUser and WidgetsResponse fields, and
 * wrapping values in DayOfEventData, Either or TicketScreenshotViewModel results. Others turn
 * SQLDelight cursors and queries into longs, maps and lists of tracked items. The id is fixed at
 * construction, so each instance always runs the same branch. Branches cast or null-assert p0
 * without checks, so a wrong argument shows up as a ClassCastException or NullPointerException at
 * call time.
 */
package com.galrotro.android.deeplink

import androidx.collection.LruCache
import arrow.core.Either
import arrow.core.Option
import arrow.core.getOrElse
import com.galrotro.android.analytics.Attribution
import com.galrotro.android.contract.TicketGroupMetaExternalSyntheticLambda0
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotViewModel
import com.galrotro.android.dayofevent.venue.link.api.EventVenueLinkResponse
import com.galrotro.android.db.history.AllLocations
import com.galrotro.android.db.history.DbSavedFilters
import com.galrotro.android.db.history.ValidAutocompleteResults
import com.galrotro.android.db.history.search.RecentsDtoSortedByDescending
import com.galrotro.android.db.history.search.RecentsDtoStoreSqldelightImpl
import com.galrotro.android.db.tracking.AllTrackedEvents
import com.galrotro.android.db.tracking.AllTrackedPerformers
import com.galrotro.android.db.tracking.AllTrackedVenues
import com.galrotro.android.listings.core.repository.SavedFilters
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import kotlinx.serialization.json.JsonBuilder

/**
 * Several merged single-argument lambdas; [classId] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
public class DeeplinkLambda1(public val classId: Int) : Function1<Any?, Any?> {
  /**
   * Returns Any? so one class can serve branches that yield Boolean, Long, Unit, collections and
   * wrappers; callers must cast the result to what their id produces.
   */
  override fun invoke(p0: Any?): Any? {
    return when (classId) {
      // Throws on null input; yields true only when the value equals the WaitingForAttribution
      // object.
      0 -> p0!! == Attribution.WaitingForAttribution
      // A present user is returned as is, while an empty Option falls back to whatever
      // TicketGroupMetaExternalSyntheticLambda0(20) produces.
      1 -> (p0 as Option<AuthUser>).getOrElse(TicketGroupMetaExternalSyntheticLambda0(20) as () -> AuthUser)
      2 -> (p0 as AuthUser).id
      3 -> (p0 as AuthUser) == AuthUser.LOGGED_OUT
      // Yields a Map of the cache's current entries, not the cache itself.
      4 -> (p0 as LruCache<*, *>).snapshot()
      // Cast only: the set passes through unchanged, failing fast if the argument is not a Set.
      5 -> p0 as Set<*>
      6 -> DayOfEventData.Content(p0!!)
      7 -> Either.Right(p0 as EventVenueLinkResponse)
      8 -> (p0 as WidgetsResponse).eventId
      9 -> (p0 as WidgetsResponse).eventId
      // A null meta gives false through the safe call, so only an explicit true cache flag yields
      // true.
      10 -> (p0 as WidgetsResponse).meta?.cache == true
      11 -> {
        val pair = p0 as Pair<Int, List<Nothing>>
        // An empty list maps to Error. For example, (3, emptyList()) gives Error, while (3,
        // listOf(x)) gives Content(3, [x]).
        if (pair.second.isNotEmpty()) {
          TicketScreenshotViewModel.Content(pair.first, pair.second)
        } else {
          TicketScreenshotViewModel.Error
        }
      }
      12 -> AllLocations(p0 as CityLocation?)
      // Reads the first column as a Long, and a SQL NULL there throws through the non-null
      // assertion. Branches 14, 15, 24 and 26 to 28 do the same.
      13 -> (p0 as SqlCursor).getLong(0)!!
      14 -> (p0 as SqlCursor).getLong(0)!!
      15 -> (p0 as SqlCursor).getLong(0)!!
      // Keys saved filters by event id; when two rows share an event id, associateBy keeps the
      // later row's filters.
      16 -> (p0 as Query<DbSavedFilters>).executeAsList().associateBy(
        { filters -> filters.eventId },
        { filters ->
          SavedFilters(
            filters.price,
            filters.perks,
            filters.sections,
            filters.primaryOnly,
            filters.hideObstructed,
            filters.adaSeatTypes,
            filters.packages,
          )
        },
      )
      // Rows whose location is null are dropped.
      17 -> (p0 as Query<AllLocations>).executeAsList().mapNotNull { it.location }
      // After sorting, distinctBy keeps the first item per id, so the comparator decides which
      // duplicate survives. At most 10 results remain: for example, 15 rows with 12 distinct ids
      // give 10.
      18 -> (p0 as List<RecentsDtoStoreSqldelightImpl.TempResult>)
        .sortedWith(RecentsDtoSortedByDescending())
        .map { it.result }
        .distinctBy { it.id }
        .take(10)
      19 -> (p0 as Query<ValidAutocompleteResults>).executeAsList().mapNotNull { results ->
        val updatedAt = results.updatedAt
        val result = results.result
        // Rows missing either the timestamp or the result are skipped, so the sort in branch 18
        // never sees nulls.
        if (updatedAt != null && result != null) {
          RecentsDtoStoreSqldelightImpl.TempResult(updatedAt, result)
        } else {
          null
        }
      }
      20 -> {
        (p0 as JsonBuilder).explicitNulls = true
        // Configures the builder in place, and Unit is returned to fit the Function1 signature.
        Unit
      }
      // Sets the tracking flag on each parsed object, mutating the row's json instance before
      // returning it, and drops rows without json. Branches 22 and 23 do the same for events and
      // venues.
      21 -> (p0 as Query<AllTrackedPerformers>).executeAsList().mapNotNull { performers ->
        performers.json?.also { it.isTracking = true }
      }
      22 -> (p0 as Query<AllTrackedEvents>).executeAsList().mapNotNull { events ->
        events.json?.also { it.isTracked = true }
      }
      23 -> (p0 as Query<AllTrackedVenues>).executeAsList().mapNotNull { venues ->
        venues.json?.also { it.isTracking = true }
      }
      24 -> (p0 as SqlCursor).getLong(0)!!
      // Wraps a nullable venue in a row object. The else branch does the same for performers and
      // catches every id not listed above.
      25 -> AllTrackedVenues(p0 as TrackedVenue?)
      26 -> (p0 as SqlCursor).getLong(0)!!
      27 -> (p0 as SqlCursor).getLong(0)!!
      28 -> (p0 as SqlCursor).getLong(0)!!
      else -> AllTrackedPerformers(p0 as TrackedPerformer?)
    }
  }
}
