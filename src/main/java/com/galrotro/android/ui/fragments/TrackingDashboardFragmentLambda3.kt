/*
 * Runs one of several TrackingDashboardFragment callbacks, chosen by id, on a single untyped
 * argument. Depending on the branch, it sets the grid span count from a measured view, replaces
 * the fragment's venue, event or performer list, reacts to the content layout, tracks a click and
 * then opens the event or performer, or swaps the auth user into the fragment state and reloads
 * events. The type the argument must have depends on id, and a mismatch throws a
 * ClassCastException at the cast.
 */
package com.galrotro.android.ui.fragments

import android.graphics.Point
import android.view.View
import arrow.core.Option
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.utilities.ResourcesHelperImpl
import com.galrotro.contract.navigation.destination.PerformerNavDestination
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumEventUiOrigin
import com.galrotro.java.tracker.TsmEnumPerformerUiOrigin
import com.galrotro.java.tracker.TsmEventClick
import com.galrotro.java.tracker.TsmPerformerClick
import java.math.BigDecimal

class TrackingDashboardFragmentLambda3(
    @JvmField val fragment: TrackingDashboardFragment,
    @JvmField val id: Byte
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        // Any id outside 0 to 11 falls to the else branch, which handles the argument as an event
        // list, the same as id 8.
        when (id.toInt()) {
            0 -> {
                val view = obj as View
                // The span count is how many minimum-width event cells fit across the view, and
                // integer division truncates: a 1000 px view with a 300 px minimum gives 3.
                var spanCount = view.width / fragment.resources.getDimensionPixelSize(R.dimen.tracking_event_min_width)
                // Clamped so that a view narrower than one cell still gets one column.
                if (spanCount < 1) {
                    spanCount = 1
                }
                // Non-tablets double the count, so 3 becomes 6. Tablets in portrait, where height
                // exceeds width, also double. All other tablets, including square screens, get a
                // fixed 4.
                if (!(fragment.resourcesHelper as ResourcesHelperImpl).context.resources.getBoolean(R.bool.sg_is_tablet)) {
                    spanCount = 2 * spanCount
                } else if (Point((fragment.resourcesHelper as ResourcesHelperImpl).context.resources.displayMetrics.widthPixels, (fragment.resourcesHelper as ResourcesHelperImpl).context.resources.displayMetrics.heightPixels).y > Point((fragment.resourcesHelper as ResourcesHelperImpl).context.resources.displayMetrics.widthPixels, (fragment.resourcesHelper as ResourcesHelperImpl).context.resources.displayMetrics.heightPixels).x) {
                    // Portrait tablet
                    spanCount *= 2
                } else if ((fragment.resourcesHelper as ResourcesHelperImpl).context.resources.getBoolean(R.bool.sg_is_tablet)) {
                    // Landscape tablet
                    spanCount = 4
                }
                fragment.spanCountState.intValue = spanCount
            }
            1 -> {
                // The list is cleared and then refilled, so it is replaced rather than appended
                // to; the cast is unchecked, so element types are not verified here.
                val list = obj as List<*>
                fragment.performers.clear()
                fragment.performers.addAll(list as Collection<Nothing>)
            }
            2 -> {
                // Only the not-logged-in layout disables pull-to-refresh and hides the header;
                // null and other layouts leave both as they are, and nothing here re-enables them.
                val num = obj as Int?
                if (num != null && num == R.layout.msv_content_state_tracking_dashboard_not_logged_in) {
                    fragment.binding.swipeRefresh.isEnabled = false
                    fragment.binding.viewHeader.visibility = View.GONE
                }
            }
            3 -> {
                val event = obj as Event
                val analytics = fragment.analytics
                val tsmEventClick = TsmEventClick(event.id, TsmEnumEventUiOrigin.TRACKING_DASHBOARD, event.hasImage())
                // The rank is the index of the first tracked entry whose event equals the clicked
                // one, or -1 if there is none; a match at the third entry gives 2.
                var rank = -1
                var index = 0
                for (trackedEvent in fragment.events) {
                    if (trackedEvent.event == event) {
                        rank = index
                        break
                    }
                    index++
                }
                tsmEventClick.absolute_rank = rank.toLong()
                tsmEventClick.lowest_price = event.stats.lowestAllInPrice
                tsmEventClick.score = BigDecimal.valueOf(event.score)
                tsmEventClick.list_style_type = "list_vertical"
                tsmEventClick.page_view_id = fragment.pageViewId.value
                // The click is tracked before the event screen is started.
                analytics.track(tsmEventClick)
                fragment.startActivity(IntentFactory.getEventActivityIntent(fragment.requireContext(), event, false))
            }
            4 -> {
                val performer = obj as Performer
                val analytics = fragment.analytics
                val tsmPerformerClick = TsmPerformerClick(performer.id, TsmEnumPerformerUiOrigin.TRACKING_DASHBOARD, performer.hasImage())
                tsmPerformerClick.page_view_id = fragment.pageViewId.value
                // The same first-match rank search as for events, here over the performer list.
                var rank = -1
                var index = 0
                for (trackedPerformer in fragment.performers) {
                    if (trackedPerformer.performer == performer) {
                        rank = index
                        break
                    }
                    index++
                }
                tsmPerformerClick.absolute_rank = rank.toLong()
                tsmPerformerClick.score = BigDecimal.valueOf(performer.score)
                // Stays null when the performer has no stats.
                tsmPerformerClick.total_events = performer.stats?.let { it.eventCount.toLong() }
                analytics.track(tsmPerformerClick)
                fragment.navigator.navigate(PerformerNavDestination(PerformerNavDestination.PerformerArgs.ByPerformerObject(performer, null, null, null)))
            }
            5 -> {
                val option = obj as Option<*>
                // An empty Option gives a null auth user; the venue, event and performer parts of
                // the old state carry over into the new State.
                val authUser = option.orNull() as AuthUser?
                val state = fragment.fragmentState
                // The state is replaced before loadEvents is called, so the reload runs after the
                // new auth user is in place.
                fragment.fragmentState = TrackingDashboardFragment.State(authUser, state.stateVenues, state.stateEvents, state.statePerformers)
                fragment.loadEvents()
            }
            6 -> {
                // Ignores its argument and only reloads events.
                fragment.loadEvents()
            }
            7 -> {
                val list = obj as List<*>
                // Same clear-then-add replacement as the other list branches, here for venues.
                fragment.venues.clear()
                fragment.venues.addAll(list as Collection<Nothing>)
            }
            8 -> {
                val list = obj as List<*>
                fragment.events.clear()
                fragment.events.addAll(list as Collection<Nothing>)
            }
            9 -> {
                val list = obj as List<*>
                fragment.performers.clear()
                fragment.performers.addAll(list as Collection<Nothing>)
            }
            10 -> {
                // The value is stored as is, with no default applied.
                fragment.venueCarouselTouched = obj as Boolean
            }
            11 -> {
                val list = obj as List<*>
                fragment.venues.clear()
                fragment.venues.addAll(list as Collection<Nothing>)
            }
            else -> {
                val list = obj as List<*>
                fragment.events.clear()
                fragment.events.addAll(list as Collection<Nothing>)
            }
        }
    }
}
