/*
 * Routes a click to one of many handlers chosen by an integer id fixed at construction, casting
 * the stored target to the type that id expects. Most branches read a nullable listener from the
 * target view and, when it is set, forward the click with data taken from that view; a null
 * listener turns the click into a no-op. Id 0 opens a settings screen from a resumed fragment, id
 * 16 maps a clicked child view to its adapter position, ids 17 to 19 run a stored function, and
 * any id outside 0 to 25 falls to the row-button branch.
 */
package com.galrotro.android.utilities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Adapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.android.ui.fragments.LocationPickerFragment
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalView
import com.galrotro.android.ui.views.discovery.content.DiscoveryListItemTrendingEventView
import com.galrotro.android.ui.views.discovery.content.DiscoveryListTrendingEventsView
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemNormalView
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalListPointerNormalView
import com.galrotro.android.ui.views.discovery.content.horizontal.tall.DiscoveryListHorizontalTallItemNormalView
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryListPointerNormalView
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptPriceDropView
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptView
import com.galrotro.android.ui.views.discovery.content.vertical.PromptInteractionListener
import com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewLocation
import com.galrotro.android.ui.views.discovery.filter.DiscoveryFiltersView
import com.galrotro.android.ui.views.epoxy.HeadlineHeaderView
import com.galrotro.android.ui.views.tracking.TrackingEventView
import com.galrotro.android.ui.views.tracking.TrackingPerformerView
import com.galrotro.android.ui.views.tracking.TrackingVenueView
import com.galrotro.android.ui.widgets.AdapterLinearLayout
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.java.tracker.TsmBrowseFilterShow
import com.galrotro.java.tracker.TsmEnumBrowseFilterFilterType
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedCardView
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentActionView
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentButtonView
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentImageView
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentRowButtonView

/**
 * Click listener shared by several views; [classId] selects which click handling runs for [target].
 */
class SharedClickListener(val target: Any, val classId: Int) : View.OnClickListener {

    /**
     * Each branch casts target with as, so a target whose runtime type differs from the one its id
     * expects throws ClassCastException; id and target must be paired when the listener is built.
     * The clicked view argument is read only by branch 16.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val fragment: Fragment = target as LocationPickerFragment
                // Only a resumed fragment starts a settings activity, so clicks that arrive while
                // it is paused or stopped are ignored.
                if (fragment.isResumed) {
                    // Falls back to more general settings screens when a screen is unavailable
                    try {
                        // First tries this app's details page in system settings, addressed by a
                        // package: URI built from the fragment's own package name. Request code 2
                        // is used by all three attempts, so whichever screen opens, its result
                        // comes back under the same code.
                        fragment.startActivityForResult(
                            Intent(
                                "android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse("package:" + fragment.requireContext().packageName),
                            ),
                            2,
                        )
                    } catch (e: ActivityNotFoundException) {
                        try {
                            // Second attempt, reached only when no activity handles the
                            // app-details action: the list of installed apps.
                            fragment.startActivityForResult(Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"), 2)
                        } catch (e1: ActivityNotFoundException) {
                            // Last resort is the top-level settings screen; an
                            // ActivityNotFoundException here is not caught and propagates out of
                            // onClick.
                            fragment.startActivityForResult(Intent("android.settings.SETTINGS"), 2)
                        }
                    }
                }
            }
            1 -> {
                val horizontalView = target as DiscoveryListHorizontalView
                val data: DiscoveryContentList? = horizontalView.data
                // The view-all callback takes the list the view is bound to, so a view with no
                // data yet ignores the click.
                if (data != null) {
                    val listener: DiscoveryListener? = horizontalView.listener
                    listener?.onClickViewAll(data)
                }
            }
            2 -> {
                val itemView = target as DiscoveryListItemTrendingEventView
                val listener: DiscoveryContentListener? = itemView.listener
                // Passes the item view itself rather than its data to the content listener.
                listener?.onClick(itemView)
            }
            3 -> {
                val trendingView = target as DiscoveryListTrendingEventsView
                val data: DiscoveryContentList? = trendingView.data
                // Same guard as branch 1: without bound data there is nothing to hand to
                // onClickViewAll.
                if (data != null) {
                    val listener: DiscoveryListener? = trendingView.listener
                    listener?.onClickViewAll(data)
                }
            }
            4 -> {
                val itemView = target as DiscoveryListHorizontalItemNormalView
                val listener: DiscoveryContentListener? = itemView.listener
                // Horizontal normal items, pointers and tall items (ids 4 to 6) all report through
                // DiscoveryContentListener.onClick with the view itself.
                listener?.onClick(itemView)
            }
            5 -> {
                val pointerView = target as DiscoveryListHorizontalListPointerNormalView
                val listener: DiscoveryContentListener? = pointerView.listener
                listener?.onClick(pointerView)
            }
            6 -> {
                val itemView = target as DiscoveryListHorizontalTallItemNormalView
                val listener: DiscoveryContentListener? = itemView.listener
                listener?.onClick(itemView)
            }
            7 -> {
                val pointerView = target as DiscoveryListPointerNormalView
                val listener: DiscoveryListener? = pointerView.listener
                // Unlike the horizontal items, this pointer view reports through
                // DiscoveryListener's vertical-content callback instead of
                // DiscoveryContentListener.
                listener?.onClickContentVertical(pointerView)
            }
            8 -> {
                val promptView = target as DiscoveryPromptPriceDropView
                val listener: PromptInteractionListener? = promptView.listener
                // The price-drop prompt and the plain prompt (id 9) share
                // PromptInteractionListener and each passes itself as the clicked prompt.
                listener?.onPromptClick(promptView)
            }
            9 -> {
                val promptView = target as DiscoveryPromptView
                val listener: PromptInteractionListener? = promptView.listener
                listener?.onPromptClick(promptView)
            }
            10 -> {
                val location = target as DiscoveryFilterViewLocation
                // The location filter-show event is tracked before the listener is read, so it is
                // recorded even when no listener is set.
                location.analytics.track(TsmBrowseFilterShow(TsmEnumBrowseFilterFilterType.LOCATION))
                val listener: DiscoveryFilterViewLocation.Listener? = location.listener
                listener?.onClickLocation()
            }
            11 -> {
                val filtersView = target as DiscoveryFiltersView
                val listener: DiscoveryFiltersView.Listener? = filtersView.listener
                // Closes the filters only through the listener; this method changes nothing in the
                // view itself.
                listener?.onCloseFilters()
            }
            12 -> {
                val listener: HeadlineHeaderView.Listener? = (target as HeadlineHeaderView).listener
                // The header action callback takes no arguments, so the listener gets no reference
                // to which header was clicked.
                listener?.onClickAction()
            }
            13 -> {
                val eventView = target as TrackingEventView
                val listener: TrackingEventView.Listener? = eventView.listener
                // Forwards the tracked event held by the view, not the view.
                listener?.onClickTrackedEvent(eventView.trackedEvent)
            }
            14 -> {
                val performerView = target as TrackingPerformerView
                val listener: TrackingPerformerView.Listener? = performerView.listener
                // Forwards the performer nested inside the tracked performer, not the tracked
                // wrapper; the venue branch below does the same with its venue.
                listener?.onClickPerformer(performerView.trackedPerformer.performer)
            }
            15 -> {
                val venueView = target as TrackingVenueView
                val listener: TrackingVenueView.Listener? = venueView.listener
                listener?.onClickVenue(venueView.trackedVenue.venue)
            }
            16 -> {
                val layout = target as AdapterLinearLayout
                val onItemClickListener: AdapterLinearLayout.OnItemClickListener? = layout.onItemClickListener
                if (onItemClickListener != null) {
                    // The clicked child view is the key into the layout's position map; a child
                    // that was never registered yields null and the click is ignored.
                    val position = layout.positionLookupMap[view] as Int?
                    if (position != null) {
                        val listAdapter: Adapter? = layout.listAdapter
                        val recyclerAdapter: RecyclerView.Adapter<*>? = layout.recyclerAdapterField
                        // The item id comes from the list adapter when one is set, otherwise from
                        // the recycler adapter, otherwise -1. For example, with no list adapter
                        // and a recycler adapter whose getItemId(3) returns 42, a click on the
                        // child at position 3 reports id 42.
                        onItemClickListener.onItemClick(
                            layout,
                            view,
                            position,
                            listAdapter?.getItemId(position) ?: recyclerAdapter?.getItemId(position) ?: -1L,
                        )
                    }
                }
            }
            // Ids 17 to 19 behave the same: the target is a no-argument function that is invoked
            // and its result discarded.
            17 -> (target as Function0<*>).invoke()
            18 -> (target as Function0<*>).invoke()
            19 -> (target as Function0<*>).invoke()
            // Ids 20 to 23 pass the tapped view to a different callback of the same
            // MyTicketsEpoxyTransformer.Listener, chosen by view type.
            20 -> {
                val cardView = target as MyTicketsBuzzfeedCardView
                val listener: MyTicketsEpoxyTransformer.Listener? = cardView.listener
                listener?.onClickCardView(cardView)
            }
            21 -> {
                val featuredView = target as MyTicketsBuzzfeedEventTicketsPointerFeaturedView
                val listener: MyTicketsEpoxyTransformer.Listener? = featuredView.listener
                listener?.onClickFeaturedView(featuredView)
            }
            22 -> {
                val compactView = target as MyTicketsBuzzfeedEventTicketsPointerCompactView
                val listener: MyTicketsEpoxyTransformer.Listener? = compactView.listener
                listener?.onClickCompactView(compactView)
            }
            23 -> {
                val ingestionView = target as MyTicketsBuzzfeedIngestionView
                val listener: MyTicketsEpoxyTransformer.Listener? = ingestionView.listener
                // Unlike the other ticket views, this one reports a dismiss rather than a click.
                listener?.onIngestionDismiss(ingestionView)
            }
            24 -> {
                val buttonView = target as GenericContentButtonView
                val listener: GenericContentActionView.Listener? = buttonView.listener
                // Passes the view's content context together with the action from its bound data,
                // not the view itself.
                listener?.onClick(buttonView.contentContext, buttonView.data.action)
            }
            25 -> {
                val imageView = target as GenericContentImageView
                val listener: GenericContentActionView.Listener? = imageView.listener
                // Same forwarding as the button view, applied to the image view.
                listener?.onClick(imageView.contentContext, imageView.data.action)
            }
            else -> {
                // Catch-all for every id not matched above, not just 26, so any other id casts the
                // target to GenericContentRowButtonView and throws ClassCastException unless the
                // target has that type.
                val rowButtonView = target as GenericContentRowButtonView
                val listener: GenericContentActionView.Listener? = rowButtonView.listener
                listener?.onClick(rowButtonView.contentContext, rowButtonView.data.action)
            }
        }
    }
}
