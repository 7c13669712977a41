/*
 * Runs one of many small tasks chosen by classId, each casting the two captured values first and
 * second to the types its branch expects, so a value of the wrong type fails with
 * ClassCastException only when invoke runs. Branch 0 turns seat features into one geometry per
 * listing key, joining their center points into lines that break at unusually large gaps, or
 * leaving them as separate points when every gap is large. Branches 0, 12, 21, 22, 23 and 24
 * return a map, a paging source, a popup window, a drawable or a scroll fraction; the rest run
 * callbacks, database writes or navigation and return Unit. Nothing is cached between calls, so
 * each invoke recomputes from the captured values.
 */
package com.galrotro.android.maps.view

import android.content.Context
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.ListPopupWindow
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.`LayoutNode$$ExternalSyntheticLambda0`
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.Point
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.event.ui.listing.ListingListItemViewModel
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.PersistableGeofence
import com.galrotro.android.geofencing.data.PersistableTag
import com.galrotro.android.geofencing.data.Tag
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository
import com.galrotro.android.glowupticketscarousel.presentation.Props
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import com.galrotro.android.googleplaces.core.entity.PlaceSuggestion
import com.galrotro.android.maps.core.MapDataState
import com.galrotro.android.maps.core.SeatsGeometryResponse
import com.galrotro.android.payout.presentation.PayoutMessage
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.data.paging.SellActivityListPagingSource
import com.galrotro.android.sellactivitylist.data.repository.SellActivityListRepositoryImpl
import com.galrotro.android.transfers.TransferableTicketView
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientProps
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionProps
import com.galrotro.android.transfers.recipient.TransferRecipientFragment
import com.galrotro.android.transfers.view.goToSummary
import com.galrotro.android.ui.view.ListingSellerTypeDropdown
import com.galrotro.android.ui.view.`ListingSellerTypeDropdown$$ExternalSyntheticLambda2`
import com.galrotro.android.ui.view.`ListingSellerTypeDropdown$$ExternalSyntheticLambda3`
import com.galrotro.android.ui.view.GalroTroListingSortDropdown
import com.galrotro.android.ui.views.RootBottomNavigationView
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.payouts.PayoutMethod
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables
import com.galrotro.eventtickets.view.legacy.EventTicketsNoticeView
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import kotlin.NoWhenBranchMatchedException
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

/**
 * classId is fixed for the object's life, so one instance always runs the same branch; first and
 * second are held as Any? and only gain meaning from that branch.
 */
class MapsCacheComposablesKtExternalSyntheticLambda4(
    val classId: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.classId) {
            0 -> {
                val seats = first as SeatsGeometryResponse
                val centerPoints = second as ImmutableMap<String, Point>
                buildMap {
                    // Features whose map keys yield the same listing key through
                    // MapboxSourceHelper.listingMapKeyFor are drawn as one geometry, so several
                    // seat keys can collapse into a single map entry.
                    val featuresByKey = seats.features.groupBy { feature ->
                        MapboxSourceHelper.listingMapKeyFor(feature.mapKey)
                    }
                    for ((key, features) in featuresByKey) {
                        // Order matters because lines join consecutive points; features whose
                        // mapKey has no entry in centerPoints are dropped here, so the next
                        // distance spans straight across the missing seat.
                        val points = features
                            .sortedWith(`LayoutNode$$ExternalSyntheticLambda0`(9))
                            .mapNotNull { feature -> centerPoints[feature.mapKey] }

                        // Distances between consecutive points
                        val distances = ArrayList<Double>()
                        // For n points this yields n - 1 distances; with zero or one point the
                        // range is empty and the list stays empty.
                        for (i in 0 until points.size - 1) {
                            distances.add(points[i].distanceTo(points[i + 1]))
                        }

                        val sorted = distances.sorted()
                        // Median of the sorted gaps: [0.2, 0.3, 5.0] gives 0.3, [1, 2, 3, 4] gives
                        // (3 + 2) / 2 = 2.5, and an empty list gives 0.0.
                        val median = when {
                            sorted.isEmpty() -> 0.0
                            sorted.size == 1 -> sorted[0]
                            sorted.size % 2 == 0 -> (sorted[sorted.size / 2] + sorted[sorted.size / 2 - 1]) / 2
                            else -> sorted[sorted.size / 2]
                        }
                        // A gap counts as a break when it exceeds 1.6 times the median, never more
                        // than 1.0 in distanceTo units: a median of 0.3 gives 0.48, while a median
                        // of 2.5 would give 4.0 and is capped to 1.0. With no gaps the threshold
                        // is 0.0.
                        val splitThreshold = (median * 1.6).coerceAtMost(1.0)

                        // Indices after which the line is broken
                        val splitIndices = distances.mapIndexedNotNull { index, distance ->
                            if (distance > splitThreshold) index else null
                        }

                        // When every gap is a break no two points connect, so plain points are
                        // used; a single point also lands here because 1 == 0 + 1. An empty point
                        // list does not, and ends up as an empty MultiLineString.
                        val geometry = if (points.size == splitIndices.size + 1) {
                            MultiPoint.fromLngLats(points)
                        } else {
                            val lines = ArrayList<LineString>()
                            var start = 0
                            // Each split index i closes the current run after point i: for points
                            // A B C D with a break only at index 2, the first line is A B C and
                            // start moves to 3.
                            for (index in splitIndices) {
                                val end = index + 1
                                lines.add(LineString.fromLngLats(points.subList(start, end)))
                                start = end
                            }
                            // Collects the points after the last break, here D alone, as the final
                            // line; since the last possible split index is points.size - 2, this
                            // tail is skipped only when there are no points.
                            if (start < points.size) {
                                lines.add(LineString.fromLngLats(points.subList(start, points.size)))
                            }
                            MultiLineString.fromLineStrings(lines)
                        }
                        // key is the listing key from the grouping, so each listing gets exactly
                        // one geometry.
                        put(key, geometry)
                    }
                }.toImmutableMap()
            }
            1 -> {
                // Hands the raw apiListing of the clicked row to the callback rather than the
                // row's view model.
                val apiListing = (second as ListingListItemViewModel).apiListing
                (first as (Listing) -> Unit).invoke(apiListing)
                Unit
            }
            // Both retries can run: the map data retry always fires, then the listings retry only
            // for UnknownFailure, since NetworkFailure maps to null and the safe call skips it.
            // Any other Failure subtype throws NoWhenBranchMatchedException after the map retry
            // has already run.
            2 -> {
                (first as MapDataState.Error).retry.invoke()
                val failure = second as EventUiPresentation.ListingsProps.Failure
                val retry = when (failure) {
                    is EventUiPresentation.ListingsProps.Failure.NetworkFailure -> null
                    is EventUiPresentation.ListingsProps.Failure.UnknownFailure -> failure.retry
                    else -> throw NoWhenBranchMatchedException()
                }
                retry?.invoke()
                Unit
            }
            3 -> {
                val mobileWebRedirector = (first as EventUiPresentation).mobileWebRedirector
                val url = second as String
                // Opens the URL through the owning fragment's custom tabs controller and then ends
                // the event screen; requireContext throws IllegalStateException if the fragment is
                // not attached, and then neither step happens.
                val fragment = mobileWebRedirector.`this$0`
                val customTabsController = fragment.customTabsController
                val context = fragment.requireContext()
                customTabsController.safeOpen(context, Uri.parse(url))
                fragment.navigation.endEventScreen.invoke()
                Unit
            }
            4 -> {
                val tagQueries = (first as SqlDelightGeofencingDataRepository).tagQueries
                val tag = second as Tag
                // Stores one row linking the tag text to its geofence id.
                tagQueries.insertTag(PersistableTag(tag.geofenceId, tag.tag))
                Unit
            }
            5 -> {
                val geofenceQueries = (first as SqlDelightGeofencingDataRepository).geofenceQueries
                val geofence = second as Geofence
                // The constructor is positional, so this argument order must match
                // PersistableGeofence's parameter order; swapping two arguments of the same type
                // would still compile and store wrong values.
                geofenceQueries.insertGeofence(
                    PersistableGeofence(
                        geofence.radius,
                        geofence.latitude,
                        geofence.longitude,
                        geofence.responsivenessMillis,
                        geofence.expiresAt,
                        geofence.loiteringDelayMillis,
                        geofence.id,
                        geofence.jsonDocument
                    )
                )
                Unit
            }
            6 -> {
                val repository = first as SqlDelightGeofencingDataRepository
                val geofenceId = second as String
                // Removes the geofence row first, then every tag stored under the same id string.
                repository.geofenceQueries.deleteGeofence(geofenceId)
                repository.tagQueries.deleteTagsByGeofenceId(geofenceId)
                Unit
            }
            7 -> {
                val props = first as Props
                // onPartyClicked fires even when party is null; only the id callback depends on a
                // party being present.
                props.onPartyClicked.invoke()
                val party = props.party
                if (party != null) {
                    (second as (Long?) -> Unit).invoke(party.id)
                }
                Unit
            }
            8 -> {
                val metadata = first as TicketWithMetadata
                val party = metadata.party
                // Without a party the click does nothing; otherwise the cover's unclaimed ticket
                // handler gets the party together with the event title.
                if (party != null) {
                    (second as TicketWithMetadata.BarcodeProps.CoverProps).onClickUnclaimedTicket
                        .invoke(party, metadata.eventTitle)
                }
                Unit
            }
            9 -> {
                val click = TsmUserTicketsActionClick(
                    TsmEnumUserTicketsActionActivityType.DISMISS,
                    TsmEnumUserTicketsActionItemType.ICON_PREVIOUS
                )
                // ui_origin is set before track so the recorded event carries it; the dismiss
                // callback runs only after tracking.
                click.ui_origin = TsmEnumUserTicketsActionUiOrigin.MLB_DIRECT_CONNECT
                (first as ActionTracker).track(click)
                (second as () -> Unit).invoke()
                Unit
            }
            10 -> {
                // Wraps the chosen place suggestion in a field update message and dispatches it
                // through the callback.
                val suggestion = PayoutMessage.FieldUpdateMessage.UserSelectedAutocompleteSuggestion(second as PlaceSuggestion)
                (first as (PayoutMessage.FieldUpdateMessage.UserSelectedAutocompleteSuggestion) -> Unit).invoke(suggestion)
                Unit
            }
            11 -> {
                (first as PayoutMethodFragment).bridge.onPayoutSelected(second as PayoutMethod)
                Unit
            }
            12 -> {
                val repository = first as SellActivityListRepositoryImpl
                val api = repository.api
                val logger = repository.logger
                val filter = second as ActivityListingFilter
                // Constructs a new paging source on every call, combining the repository's api and
                // logger with the given filter.
                SellActivityListPagingSource(api, filter, logger)
            }
            13 -> {
                (first as (ActivityListingFilter) -> Unit).invoke(second as ActivityListingFilter)
                Unit
            }
            14 -> {
                (first as TransferableTicketView).clickListener?.invoke(second as Ticket)
                Unit
            }
            15 -> {
                // Reads the state's value at click time, not when this object was created, and
                // passes its parsed suggestions to the summary.
                val parsed = ((second as MutableState<*>).value as TransferRecipientFragment.State).suggestions.parsed
                (first as TransferRecipientFragment).showSummary(parsed)
                Unit
            }
            16 -> {
                val selection = second as DayOfEventNavRoute.EditTransferTicketSelection
                // Branches 16 and 17 differ only in the route type they read; both navigate to the
                // summary with its selected ticket ids and recipient.
                goToSummary(first as NavHostController, selection.selectedTicketIds, selection.recipient)
                Unit
            }
            17 -> {
                val selection = second as DayOfEventNavRoute.EditTransferRecipientSelection
                goToSummary(first as NavHostController, selection.selectedTicketIds, selection.recipient)
                Unit
            }
            18 -> {
                (first as TransferRecipientProps).onQueryUpdated
                    .invoke(((second as MutableState<*>).value as TextFieldValue).text)
                Unit
            }
            19 -> {
                val loaded = second as TicketSelectionProps.Loaded?
                val selectedTicketIds = loaded?.selectedTicketIds ?: emptyList()
                (first as (List<*>) -> Unit).invoke(selectedTicketIds)
                Unit
            }
            20 -> {
                (first as (Uri?, Any?) -> Any?).invoke(second as Uri?, null)
                Unit
            }
            21 -> {
                val context = first as Context
                // Builds and configures the popup but does not show it; the caller gets the window
                // back.
                val window = ListPopupWindow(context)
                val dropdown = second as ListingSellerTypeDropdown
                window.setAdapter(dropdown.adapter)
                window.anchorView = dropdown
                window.isModal = true
                // The same listener classes serve both dropdown kinds; only the dropdown passed in
                // and the trailing integer differ from branch 22.
                window.setOnItemClickListener(`ListingSellerTypeDropdown$$ExternalSyntheticLambda2`(dropdown, window, 0))
                window.setOnDismissListener(`ListingSellerTypeDropdown$$ExternalSyntheticLambda3`(dropdown, 0))
                val itemHeight = dropdown.resources.getDimensionPixelSize(2131166213)
                val listHeight = dropdown.data.size * itemHeight
                // Height is twice one dimension plus one item dimension per entry in data: with 5
                // entries, 48 px items and 8 px for the other dimension, 8 * 2 + 5 * 48 = 256 px.
                // The height grows with the entry count and is not limited here.
                window.height = dropdown.resources.getDimensionPixelSize(2131166214) * 2 + listHeight
                window
            }
            22 -> {
                val context = first as Context
                val window = ListPopupWindow(context)
                val dropdown = second as GalroTroListingSortDropdown
                window.setAdapter(dropdown.adapter)
                window.anchorView = dropdown
                window.isModal = true
                window.setOnItemClickListener(`ListingSellerTypeDropdown$$ExternalSyntheticLambda2`(dropdown, window, 1))
                window.setOnDismissListener(`ListingSellerTypeDropdown$$ExternalSyntheticLambda3`(dropdown, 1))
                val itemHeight = dropdown.resources.getDimensionPixelSize(2131166213)
                val listHeight = dropdown.data.size * itemHeight
                // Same height rule as branch 21, using this dropdown's own entry count.
                window.height = dropdown.resources.getDimensionPixelSize(2131166214) * 2 + listHeight
                window
            }
            23 -> {
                // (drawable, tint) for the tab icon
                val (drawableRes, tintRes) = if ((first as RootBottomNavigationView).useNewLayout) {
                    2131231733 to 2131099704
                } else {
                    2131231658 to 2131099705
                }
                val context = second as Context
                // The !! throws if the drawable cannot be loaded; mutate gives this drawable its
                // own state so the tint set below does not change other users of the same
                // resource.
                val drawable = AppCompatResources.getDrawable(context, drawableRes)!!.mutate()
                // Bounds are set explicitly to the intrinsic size because a drawable starts with
                // empty bounds.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.setTintList(ContextCompat.getColorStateList(context, tintRes))
                drawable
            }
            24 -> {
                val maxValue = (first as MutableIntState).intValue
                // Returns scroll progress as a fraction of the stored maximum, clamped into 0..1:
                // value 150 with maximum 600 gives 0.25; a maximum of 0 returns 0 instead of
                // dividing by zero.
                if (maxValue != 0) {
                    ((second as ScrollState).value.toFloat() / maxValue).coerceIn(0.0f, 1.0f)
                } else {
                    0.0f
                }
            }
            25 -> {
                (first as (VenueConfig) -> Unit).invoke(second as VenueConfig)
                Unit
            }
            26 -> {
                ((first as MutableState<*>).value as (Event) -> Unit).invoke(second as Event)
                Unit
            }
            27 -> {
                (first as EventTicketsNoticeView.Props).onShown.invoke()
                (second as MutableState<Boolean>).value = false
                Unit
            }
            28 -> {
                (first as () -> Unit).invoke()
                (second as EventTicketsNoticeView.Props).onButtonClick.invoke()
                Unit
            }
            else -> {
                // With no legacy view model the callback receives null; otherwise eventTicketsData
                // is invoked and its result cast to EventTicketsResponse, which throws
                // ClassCastException if it returns another type.
                val legacyViewModel = (second as EventTicketsScreenComposables.CombinedProps).legacyViewModel
                val eventTicketsResponse = legacyViewModel?.eventTicketsData?.invoke() as EventTicketsResponse?
                (first as (EventTicketsResponse?) -> Unit).invoke(eventTicketsResponse)
                Unit
            }
        }
    }
}
