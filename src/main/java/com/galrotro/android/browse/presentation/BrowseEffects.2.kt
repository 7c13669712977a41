package com.galrotro.android.browse.presentation

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.toListQuery
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import oolong.Effect
import oolong.effect.none

/**
 * Resolves a tapped [destination] to the navigation effect to run. Unknown or
 * missing destinations produce no effect.
 */
internal fun navigateToDestination(
  effects: BrowseEffects,
  destination: Destination?,
  location: BrowseCityLocation?,
  dateFilter: DateFilter,
): Effect<BrowseMsg> = when (destination) {
  is Destination.Event -> effects.navigateToEvent(destination.id)
  is Destination.Performer -> effects.navigateToPerformer(destination.id)
  is Destination.Venue -> effects.navigateToVenue(destination.id)
  is Destination.Url -> effects.navigateToDeepLink(destination.url)
  is Destination.BrowseList -> navigateToListDestination(effects, destination, location, dateFilter)
  Destination.Unknown, null -> none()
}

internal fun navigateToListDestination(
  effects: BrowseEffects,
  destination: Destination,
  location: BrowseCityLocation?,
  dateFilter: DateFilter,
): Effect<BrowseMsg> {
  // Any destination other than a browse list produces no effect here.
  val browseList = destination as? Destination.BrowseList
    ?: return none()
  // A browse list with no query cannot be opened, so no navigation happens.
  val listQuery = browseList.toListQuery() ?: return none()

  // A missing list name is passed as an empty string.
  return effects.navigateToBrowseList(browseList.name ?: "", listQuery, location, dateFilter)
}

/**
 * Maps a [DateFilter] to an ISO-8601 (start, end) pair in local time.
 * Returns null for [DateFilter.None].
 */
internal fun DateFilter.toDateRange(now: Calendar = Calendar.getInstance()): Pair<String, String>? {
  // Locale.US keeps the digits ASCII. XXX writes the offset as, for example, +02:00, or Z at zero
  // offset.
  val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
  // Work on a copy so the apply blocks below never mutate the caller's calendar.
  val calendar = now.clone() as Calendar

  return when (this) {
    is DateFilter.None -> null
    is DateFilter.Today -> {
      // The Today window starts at the current moment, not at midnight.
      val from = formatter.format(calendar.time)
      val to = formatter.format(
        calendar.apply {
          set(Calendar.HOUR_OF_DAY, 23)
          set(Calendar.MINUTE, 59)
          set(Calendar.SECOND, 59)
        }.time,
      )
      from to to
    }

    is DateFilter.Tomorrow -> {
      val from = formatter.format(
        calendar.apply {
          // add() handles month and year rollover before the time is reset to 00:00:00.
          add(Calendar.DAY_OF_YEAR, 1)
          set(Calendar.HOUR_OF_DAY, 0)
          set(Calendar.MINUTE, 0)
          set(Calendar.SECOND, 0)
        }.time,
      )
      // This reuses the calendar already moved to tomorrow, so both bounds fall on the same day.
      val to = formatter.format(
        calendar.apply {
          set(Calendar.HOUR_OF_DAY, 23)
          set(Calendar.MINUTE, 59)
          set(Calendar.SECOND, 59)
        }.time,
      )
      from to to
    }

    is DateFilter.Weekend -> {
      // The weekend window ends at midnight starting the following Monday.
      val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
      if (dayOfWeek == Calendar.FRIDAY || dayOfWeek == Calendar.SATURDAY) {
        // Already in the weekend: start from now.
        val from = formatter.format(calendar.time)
        val to = formatter.format(
          calendar.apply {
            // Friday plus 3 days, or Saturday plus 2, lands on Monday at 00:00:00.
            add(Calendar.DAY_OF_YEAR, if (dayOfWeek == Calendar.FRIDAY) 3 else 2)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
          }.time,
        )
        from to to
      } else {
        // Otherwise start on the upcoming Friday afternoon.
        val daysUntilFriday = when (dayOfWeek) {
          // For example, Wednesday gives +2, so the window starts Friday at 15:00:00.
          Calendar.SUNDAY -> 5
          Calendar.MONDAY -> 4
          Calendar.TUESDAY -> 3
          Calendar.WEDNESDAY -> 2
          Calendar.THURSDAY -> 1
          else -> 0
        }
        val weekendAnchorHour = 15
        val from = formatter.format(
          calendar.apply {
            add(Calendar.DAY_OF_YEAR, daysUntilFriday)
            set(Calendar.HOUR_OF_DAY, weekendAnchorHour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
          }.time,
        )
        val to = formatter.format(
          calendar.apply {
            // Friday plus 3 days is Monday, and the time is then reset to midnight.
            add(Calendar.DAY_OF_YEAR, 3)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
          }.time,
        )
        from to to
      }
    }

    is DateFilter.CustomRange -> {
      // Read the picked year/month/day in UTC, then build local start-of-day
      // and end-of-day bounds.
      val utcTz = TimeZone.getTimeZone("UTC")
      // Picker millis are read in UTC. In a zone behind UTC, UTC midnight would otherwise fall on
      // the previous local day.
      val pickedStart = Calendar.getInstance(utcTz).apply { timeInMillis = startMillis }
      val pickedEnd = Calendar.getInstance(utcTz).apply { timeInMillis = endMillis }
      val from = formatter.format(
        Calendar.getInstance().apply {
          // clear() drops the current time, including milliseconds, so only the picked date and
          // the fields set below remain.
          clear()
          set(
            pickedStart[Calendar.YEAR],
            pickedStart[Calendar.MONTH],
            pickedStart[Calendar.DAY_OF_MONTH],
            0, 0, 0,
          )
        }.time,
      )
      val to = formatter.format(
        Calendar.getInstance().apply {
          clear()
          set(
            pickedEnd[Calendar.YEAR],
            pickedEnd[Calendar.MONTH],
            pickedEnd[Calendar.DAY_OF_MONTH],
            23, 59, 59,
          )
        }.time,
      )
      from to to
    }
  }
}
