/*
 * Draws one of five composable screen bodies from a single function object, choosing the branch by
 * the byte id and ignoring the first call argument. Each branch casts the three captured values,
 * and usually the second argument, to the types it needs. Id 0 renders list props, id 1 builds a
 * browse list screen from a navigation route, and id 2 lays out one pager page of trending rows.
 * Id 3 wraps bulk event selection in a scaffold, and any other id renders transfer details from an
 * Async result. Captures must match the chosen id at runtime, or the casts throw
 * ClassCastException on first composition.
 */
package com.galrotro.android.browse.view

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.galrotro.android.R
import com.galrotro.android.browse.presentation.BrowseTrendingItem
import com.galrotro.android.browse.presentation.Props
import com.galrotro.android.browse.presentation.list.BrowseListProvidedEffects
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionProps
import com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionComposables
import com.galrotro.android.dayofevent.ui.view.DayOfEventUiUtils
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.transfers.view.compose.TransferDetailsComposables
import com.galrotro.android.transfers.view.compose.TransferDetailsHeaderProps
import com.galrotro.android.transfers.view.compose.TransferDetailsTicketInfoProps
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.android.utilities.datetime.isSameForField
import com.galrotro.domain.common.model.browse.BrowseListQuery
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransferType
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.toPersistentList
import java.util.Calendar
import java.util.TimeZone

/**
 * Composable content for several screens; [classId] picks which one is drawn
 * from the three captured values.
 */
class ComposableContentLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val classId: Byte
) : @Composable (Any?, Any?) -> Unit {

    /**
     * Casts to generic types such as State<Dp>, the function types and ArrayList<*> elements check
     * only the raw class. A wrong type argument therefore fails later, where the value is used,
     * not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any?, value: Any?) {
        // Every id outside 0 to 3, negative bytes included, falls through to the transfer-details
        // branch.
        when (classId.toInt()) {
            // Id 0 expects a LazyListState, a MutableFloatState and a State<Dp> as captures, and a
            // Props instance as the value.
            0 -> {
                val lazyListState = firstCapture as LazyListState
                val onOffsetChange = secondCapture as MutableFloatState
                // The dp value is read during composition, so a change to the state recomposes
                // this branch.
                val dpState = thirdCapture as State<Dp>
                val props = value as Props
                // Only Content receives the list state, the dp value and the offset callback. The
                // callback is remembered keyed on the float state, so ContentBody gets the same
                // lambda instance across recompositions unless a different state object is
                // captured.
                when (props) {
                    is Props.Loading -> LoadingBody()
                    is Props.Content -> ContentBody(props, lazyListState, dpState.value, remember(onOffsetChange) {
                        { offset: Float -> onOffsetChange.floatValue = offset }
                    })
                    is Props.Empty -> EmptyBody(props)
                    is Props.Error -> ErrorBody(props)
                }
            }
            // Id 1 takes every screen argument from the typed route stored on the back stack
            // entry.
            1 -> {
                val controller = firstCapture as NavHostController
                val effects = secondCapture as BrowseListProvidedEffects
                // Left untyped here; its type is settled only where it is passed as the last
                // argument to BrowseListScreen.
                val eventsViewDataBulkSelectProvider = thirdCapture
                val composable = value as NavBackStackEntry
                // toRoute rebuilds BrowseNavDestination.BrowseList from the entry's arguments, so
                // the destination must have been registered with that route type.
                val route = composable.toRoute<BrowseNavDestination.BrowseList>()
                // The route's stored filter value is combined with its start and end millis to
                // give the filter handed to the screen.
                val filter = route.dateFilter.toDateFilter(route.dateFilterStartMillis, route.dateFilterEndMillis)
                val title = route.title
                val requestUrl = route.resourcePath
                val tag = route.tag
                // A query is built only when the route carries a tag. With a null tag the screen
                // gets null, and the taxonomy, genre and login fields go unused.
                val localBrowseListQuery = tag?.let {
                    BrowseListQuery(
                        it,
                        route.taxonomyIds,
                        route.genreIds,
                        route.requiresLogin
                    )
                }
                val locationName = route.locationName
                val lat = route.lat
                val lon = route.lon
                // The back action is remembered per controller; it pops the back stack and returns
                // Unit, discarding the Boolean that popBackStack returns.
                BrowseListScreen(
                    title,
                    requestUrl,
                    localBrowseListQuery,
                    locationName,
                    lat,
                    lon,
                    filter,
                    remember(controller) {
                        { controller.popBackStack(); Unit }
                    },
                    effects,
                    eventsViewDataBulkSelectProvider.uncheckedCast()
                )
            }
            // Id 2 renders one pager page. The value is the page index, and the first capture
            // holds one item list per page.
            2 -> {
                // Each page element is cast to Iterable<BrowseTrendingItem> only when read, so a
                // wrong element type fails only for that page.
                val trendingRows = firstCapture as ArrayList<*>
                val onTrendingItemClick = secondCapture as (BrowseTrendingItem, Int, Int, Int) -> Unit
                val pagerState = thirdCapture as PagerState
                // The page index must lie within trendingRows, or the lookup throws
                // IndexOutOfBoundsException.
                val page = value as Int
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                    content = {
                        val payload = trendingRows[page] as Iterable<BrowseTrendingItem>
                        payload.forEachIndexed { index, data ->
                            // Three items per page, so this is the item's position across all pages
                            val index2 = (page * 3) + index
                            // The keys include data and index2, so each row keeps its own click
                            // lambda. For example, page 2 and index 1 give position 7.
                            val onClick = remember(
                                onTrendingItemClick,
                                data,
                                pagerState,
                                index2,
                                trendingRows
                            ) {
                                {
                                    // currentPage is read when the click fires, not at
                                    // composition, so it reports the page shown at tap time. The
                                    // last argument is the number of pages.
                                    onTrendingItemClick(data, index2, pagerState.currentPage, trendingRows.size)
                                }
                            }
                            TrendingEventRow(null, data, onClick)
                        }
                    }
                )
            }
            // Id 3 places the bulk selection content in a scaffold on the primary background, with
            // inset handling taken from the props.
            3 -> {
                val props = firstCapture as BulkEventSelectionProps
                val onDismissRequest = secondCapture as () -> Unit
                val navController = thirdCapture as NavHostController
                DesignSystemScaffold(
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                    shouldApplyWindowInsets = props.shouldApplyWindowInsets
                ) {
                    BulkEventSelectionComposables.BulkEventSelectionContent(props, onDismissRequest, navController)
                }
            }
            else -> {
                // The default branch maps an Async transfer response to error, loading or loaded
                // UI.
                val onRetry = firstCapture as () -> Unit
                val eventDateFormatter = secondCapture as EventDateFormatter.Impl
                val onShowPendingDialog = thirdCapture as () -> Unit
                // The Async type argument is erased; its data is cast to TransferResponse only on
                // success.
                val async = value as Async<*>

                val transferDetailsComposables = TransferDetailsComposables
                when (async) {
                    is Async.Failure -> {
                        // Failure shows the error content with only the retry callback; the
                        // failure itself is not passed on.
                        transferDetailsComposables.TransferDetailsContentError(null, onRetry)
                    }

                    is Async.Loading, Async.Uninitialized -> {
                        // Loading and Uninitialized both show a spinner centred in a full-width
                        // box half the available height.
                        Box(
                            modifier = Modifier.fillMaxHeight(0.5f).fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            DesignSystemCircularProgressIndicator()
                        }
                    }

                    is Async.Success -> {
                        val transferResponse = async.data as TransferResponse
                        val mainEvents = transferResponse.transfer?.mainEvents
                        // With a null transfer or no main events, the success branch draws nothing
                        // at all.
                        if (mainEvents.isNotNullOrEmpty()) {
                            // The !! cannot throw here, because the check above has already
                            // rejected null.
                            val mainEventCount = mainEvents!!.size

                            // Header props
                            val headerEvents = transferResponse.transfer?.mainEvents ?: emptyList()
                            // Several events get a bulk header with the count and the first
                            // event's performer. A single event gets its title and its formatted
                            // day, date and time.
                            val header = if (headerEvents.size > 1) {
                                TransferDetailsHeaderProps(
                                    stringResource(R.string.sg_bulk_transfer_details_header, headerEvents.size),
                                    headerEvents.first().primaryPerformerName,
                                    transferResponse.transfer?.status?.type
                                )
                            } else {
                                TransferDetailsHeaderProps(
                                    headerEvents.first().title,
                                    eventDateFormatter.getEventDayDateTime(LocalContext.current, headerEvents.first()),
                                    transferResponse.transfer?.status?.type
                                )
                            }

                            val recipientName = transferResponse.transfer?.recipient

                            // Captured by mapToTicketInfoProps and the single-event mapping for
                            // plain getString and resources calls.
                            val ctx = LocalContext.current

                            // Ticket info props, one per event for bulk transfers, else one per ticket group
                            val allEvents = transferResponse.transfer?.mainEvents ?: emptyList()
                            val allTicketGroups = transferResponse.transfer?.ticketGroups ?: emptyList()

                            @Composable
                            fun mapToTicketInfoProps(e: Event): TransferDetailsTicketInfoProps {
                                // An event's groups are those whose mainEventId equals its id.
                                // sortedBy places groups with a null section first.
                                val groups = allTicketGroups.filter { it.mainEventId == e.id }
                                val sorted = groups.sortedBy { it.section }

                                val ticketGroups = sorted.map { tg ->
                                    val text = when (tg.passType) {
                                        // Seated groups join whichever of the section, row and
                                        // seat texts exist with a middle dot. For example, a
                                        // section and seats with no row give two parts.
                                        null -> {
                                            val section = tg.section?.let { stringResource(R.string.ticket_section_fmt, it) }
                                            val row = tg.row?.let { stringResource(R.string.ticket_row_fmt, it) }
                                            // totalQuantity picks the plural form, and the raw
                                            // seats string fills the format.
                                            val seats = tg.seats?.let { pluralStringResource(R.plurals.ticket_seat_fmt, tg.totalQuantity.toInt(), it) }
                                            listOfNotNull(section, row, seats).joinToString(separator = " · ")
                                        }
                                        else -> {
                                            // Pass groups show the pass title and the raw section
                                            // instead of seat details.
                                            listOfNotNull(tg.passTitle, tg.section).joinToString(separator = " · ")
                                        }
                                    }

                                    TransferDetailsTicketInfoProps.HiddenInfo(tg.passType, text)
                                }

                                val dayDate = if (e.isDateTbd()) {
                                    ctx.getString(R.string.sg_date_tbd)
                                } else {
                                    // Both calendars use the device's default time zone, so today,
                                    // tomorrow and yesterday are judged by local calendar days.
                                    val cal = Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = e.getDateTimeLocal()!!.time }
                                    val cur = Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = System.currentTimeMillis() }
                                    // Clones keep cur unchanged. Adding to DAY_OF_YEAR rolls
                                    // across year ends, which is why the year is compared together
                                    // with the day.
                                    val yesterday = cur.clone() as Calendar
                                    yesterday.add(Calendar.DAY_OF_YEAR, -1)
                                    val tomorrow = cur.clone() as Calendar
                                    tomorrow.add(Calendar.DAY_OF_YEAR, 1)

                                    when {
                                        // On the same day, a start hour of 19 or later reads as
                                        // tonight; 18:59 shows today and 19:00 shows tonight.
                                        cur.isSameForField(cal, Calendar.YEAR) && cur.isSameForField(cal, Calendar.DAY_OF_YEAR) -> {
                                            if (cal.get(Calendar.HOUR_OF_DAY) >= 19) ctx.getString(R.string.sg_day_tonight) else ctx.getString(R.string.sg_day_today)
                                        }
                                        tomorrow.isSameForField(cal, Calendar.YEAR) && tomorrow.isSameForField(cal, Calendar.DAY_OF_YEAR) -> ctx.getString(R.string.sg_day_tomorrow)
                                        yesterday.isSameForField(cal, Calendar.YEAR) && yesterday.isSameForField(cal, Calendar.DAY_OF_YEAR) -> ctx.getString(R.string.sg_day_yesterday)
                                        else -> {
                                            // All other days show the abbreviated month and the
                                            // day without a year.
                                            DateUtils.formatDateTime(
                                                ctx,
                                                e.getDateTimeLocal()!!.time,
                                                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH
                                            )
                                        }
                                    }
                                }

                                // The count is the number of ticket groups, not of tickets. Three
                                // groups of four tickets each give a count of three.
                                val ticketCountText = DayOfEventUiUtils.formatLabelValueWithSeparator(
                                    ctx.resources,
                                    dayDate,
                                    pluralStringResource(R.plurals.sg_tickets_count, ticketGroups.size, ticketGroups.size)
                                )

                                return TransferDetailsTicketInfoProps(
                                    e.title,
                                    ticketCountText,
                                    ticketGroups.toPersistentList()
                                )
                            }

                            // More than one event yields one card per event. Otherwise each ticket
                            // group of the single event becomes its own card, with no nested group
                            // list.
                            val ticketInfo = if (allEvents.size > 1) {
                                allEvents.map { mapToTicketInfoProps(it) }
                            } else {
                                // Seated cards count seats by splitting the seats string on
                                // commas, so "1,2,3" counts three. Pass cards count totalQuantity
                                // and pair it with the raw section.
                                allTicketGroups.sortedBy { it.section }.map { tg ->
                                    TransferDetailsTicketInfoProps(
                                        when (tg.passType) {
                                            // PRIMARY and SECONDARY passes take the pass title.
                                            // Other groups use the formatted section, which stays
                                            // null when the section is null.
                                            EventTicketGroup.PassType.PRIMARY, EventTicketGroup.PassType.SECONDARY -> tg.passTitle
                                            else -> tg.section?.let { stringResource(R.string.ticket_section_fmt, it) }
                                        },
                                        if (tg.passType != null) DayOfEventUiUtils.formatLabelValueWithSeparator(
                                            ctx.resources,
                                            tg.section,
                                            pluralStringResource(R.plurals.sg_tickets_count, tg.totalQuantity.toInt(), tg.totalQuantity.toInt())
                                        ) else DayOfEventUiUtils.formatLabelValueWithSeparator(
                                            ctx.resources,
                                            tg.row?.let { stringResource(R.string.ticket_row_fmt, it) },
                                            tg.seats?.let { pluralStringResource(R.plurals.ticket_seat_fmt, it.split(",").size, it) }
                                        ),
                                        null
                                    )
                                }
                            }
                            // Converted to a persistent list for the loaded content composable.
                            val ticketsPerEvent = ticketInfo.toPersistentList()

                            // Only a PENDING transfer gets a dialog action; every other status
                            // passes null. The wrapper is remembered per callback.
                            val onShowPendingDialogAction = if (transferResponse.transfer?.status?.type == TransferType.PENDING) {
                                remember(onShowPendingDialog) { { onShowPendingDialog() } }
                            } else null

                            // mainEventCount comes from the list already checked above and is
                            // passed alongside the per-card info.
                            transferDetailsComposables.TransferDetailsContentLoaded(
                                header,
                                recipientName,
                                ticketsPerEvent,
                                mainEventCount,
                                onShowPendingDialogAction
                            )
                        }
                    }
                }
            }
        }
    }

    // Lets the compiler take the target type from the parameter the value is passed to.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T = this as T
}
