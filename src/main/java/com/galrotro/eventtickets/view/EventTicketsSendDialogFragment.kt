/*
 * Shows a bottom sheet where the user picks how to send a ticket group: invite friends through
 * parties or transfer the tickets. onAttach finds an Injector component and fills the injected
 * fields. This must happen before onCreate, because the lazy tracker reads `analytics`. onCreate
 * logs that the sheet and the parties entry point are shown, then keeps Compose state in step with
 * the repository's data for the main event. The sheet's content reads that state. Each click logs
 * an action, navigates and dismisses, and onDismiss logs the dismissal.
 */
package com.galrotro.eventtickets.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.setLegacyContent
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment
import com.galrotro.android.utilities.Bundles
import com.galrotro.contract.navigation.destination.PartiesCreationNavDestination
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.view.compose.EventTicketsBottomSheetSendTicket
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmPartiesPartiesCreationEntrypointShow
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.java.tracker.TsmUserTicketsSendModalDismiss
import com.galrotro.java.tracker.TsmUserTicketsSendModalShow
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * This dialog is used to decide between multiple send actions (transfer ticket or invite friend via parties)
 */
public class EventTicketsSendDialogFragment() : GalroTroBottomSheetDialogFragment() {

    public interface Injector {
        public fun inject(fragment: EventTicketsSendDialogFragment)
    }

    @Inject
    public lateinit var analytics: ActionTracker

    @Inject
    public lateinit var eventTicketsRepository: EventTicketsRepository

    @Inject
    public lateinit var legacyNavigator: DayOfEventNavigator

    @Inject
    public lateinit var navigator: ActivitySafeNavigator

    /**
     * Read lazily on first access; `requireArguments` throws if the fragment has no arguments, and
     * `!!` throws if this key is absent.
     */
    public val mainEventId: String by lazy { requireArguments().getString("mainEventId")!! }

    public val ticketGroup: EventTicketGroup by lazy { Bundles.requireParcelable(requireArguments(), "ticketGroup") }

    /**
     * The list must hold at least one ticket, because onCreate and onDismiss call `first()`, which
     * throws on an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    public val tickets: List<EventTicket> by lazy { Bundles.requireParcelableArrayList(requireArguments(), "tickets") as List<EventTicket> }

    public val pageViewId: PageViewId by lazy { Bundles.requireParcelable(requireArguments(), "pageViewId") }

    /**
     * Optional argument; null when absent, and passed on as-is to the sheet and to parties
     * creation.
     */
    public val performerImageUrl: String? by lazy { requireArguments().getString("performerImageUrl") }

    /**
     * Optional argument, forwarded to the transfer screen; null when absent.
     */
    public val selectedTicketId: String? by lazy { requireArguments().getString("selectedTicketId") }

    /**
     * The event's tickets response, once the repository has it: the card reads the event's name
     * and date from it.
     */
    private val eventTickets = mutableStateOf<EventTicketsResponse?>(null)

    /**
     * Tags each tracked event with this page view's id and the event-tickets page name. It is lazy
     * so it is built only after onAttach has injected `analytics`.
     */
    private val pageViewActionTracker: ActionTracker by lazy {
        analytics.withPageIdentifiers(
            pageViewId = pageViewId.value,
            name = PageName.EVENT_TICKETS,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Nearest fragment up the hierarchy whose component can inject this fragment
        var fragment: Fragment? = this
        var fragmentComponent: Any? = null
        while (fragment != null) {
            // A fragment that is not a ComponentProvider yields null here. It is skipped like a
            // provider whose component is not an Injector, and the search moves on to its parent.
            val candidate = (fragment as? ComponentProvider<*>)?.component
            if (candidate is Injector) {
                fragmentComponent = candidate
                break
            }
            fragment = fragment.parentFragment
        }

        // Fallback order is the nearest fragment match, then the host, then the activity. The host
        // and activity components are not checked with `is`, so the cast below applies to
        // whichever is found. `requireNotNull` throws when all three are null.
        val component = fragmentComponent
            ?: (host as? ComponentProvider<*>)?.component
            ?: (activity as? ComponentProvider<*>)?.component

        (requireNotNull(component) as Injector).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The event id is sent as a number: "123" becomes 123, while a null or non-numeric id such
        // as "abc" becomes -1. Only the first ticket's id is reported.
        pageViewActionTracker.track(
            TsmUserTicketsSendModalShow(
                ticketGroup.eventId
                    ?.toLongOrNull()
                    ?: -1,
                ticketGroup.id,
                tickets.first().id
            )
        )

        // Report that the parties creation entry point is shown; a missing or non-numeric
        // event id is sent as -1
        pageViewActionTracker.track(
            TsmPartiesPartiesCreationEntrypointShow(
                ticketGroup.eventId
                    ?.toLongOrNull()
                    ?: -1,
                ticketGroup.tickets.joinToString("-") { it.id },
                context?.getString(R.string.sg_parties_share_tickets) ?: ""
            )
        )

        // AutoDispose ends the subscription at the matching lifecycle event of this fragment. Each
        // emission replaces the state. A response that is not an EventTicketsResponse stores null,
        // which empties the title and both date lines.
        eventTicketsRepository
            .observeData(mainEventId)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { eventTickets.value = it.response as? EventTicketsResponse }
    }

    /**
     * Because the content reads `eventTickets.value`, it recomposes whenever the subscription in
     * onCreate writes new data.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setLegacyContent {
        // Both callbacks log a click, navigate and then call `dismiss()`, which also triggers
        // onDismiss's tracking. The invite path calls `requireNotNull` on the group's event id, so
        // it throws for a group without one. It then opens parties creation through the
        // activity-safe navigator.
        EventTicketsBottomSheetSendTicket(
            canShowTransferAction = true,
            performerImageUrl = performerImageUrl,
            onInviteToPartiesClick = {
                // track
                pageViewActionTracker.track(
                    TsmUserTicketsActionClick(
                        TsmEnumUserTicketsActionActivityType.INVITE,
                        TsmEnumUserTicketsActionItemType.CONTAINER
                    ).apply {
                        // Null when the fragment is no longer attached to a context, in which case
                        // no display value is reported.
                        display_value = context?.getString(R.string.sg_parties_blurb)
                    }
                )

                // action
                navigator.navigate(
                    destination = PartiesCreationNavDestination(
                        PartiesCreationNavDestination.Args(
                            EventId.fromString(requireNotNull(ticketGroup.eventId)),
                            performerImageUrl,
                        )
                    )
                )
                dismiss()
            },
            onTransferClick = {
                // track
                pageViewActionTracker.track(
                    TsmUserTicketsActionClick(
                        TsmEnumUserTicketsActionActivityType.TRANSFER,
                        TsmEnumUserTicketsActionItemType.CONTAINER
                    ).apply {
                        // The transfer path then opens the legacy transfer screen for the main
                        // event, passing on the page view id and the optional selected ticket.
                        display_value = context?.getString(R.string.sg_transfer_blurb)
                    }
                )

                // action
                legacyNavigator.navigate(
                    DayOfEventScreen.Fragment.Transfer(
                        mainEventId = mainEventId,
                        pageViewId = pageViewId,
                        selectedTicketId = selectedTicketId,
                    )
                )

                dismiss()
            },
            imageUrl = performerImageUrl,
            subtitle1 = eventTickets.value?.schedule?.eventStartLocal?.dayOfMonth(),
            subtitle2 = eventTickets.value?.schedule?.eventStartLocal?.dayOfWeekAndMonth(),
            subtitle3 = getString(
                R.string.sg_event_tickets_section_header_format,
                getString(R.string.sg_row_format, ticketGroup.row),
                ticketGroup.section,
            ),
            title = eventTickets.value?.displayInfo?.title?.primary
        )
    }

    /**
     * Runs on every dismissal, so a click that dismisses the sheet logs both the action click and
     * this event. It uses the same -1 fallback for the event id as the show event.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        pageViewActionTracker.track(
            TsmUserTicketsSendModalDismiss(
                ticketGroup.eventId
                    ?.toLongOrNull()
                    ?: -1,
                ticketGroup.id,
                tickets.first().id
            )
        )
    }
}

/** The value of the group's ticket meta of the given type, if any. */
private fun EventTicketGroup.metaValue(type: TicketMeta.Type): String? = ticketMeta.firstOrNull { it.type == type }?.value

/**
 * The first SECTION meta value, or null when the group has none.
 */
private val EventTicketGroup.section: String? get() = metaValue(TicketMeta.Type.SECTION)

/**
 * The first ROW meta value, or null when the group has none.
 */
private val EventTicketGroup.row: String? get() = metaValue(TicketMeta.Type.ROW)

/** The day of the month, as the card's large figure ("5"). */
private fun Date.dayOfMonth(): String = SimpleDateFormat("d", Locale.getDefault()).format(this)

/** The weekday and month under it ("Sat, Dec"). */
private fun Date.dayOfWeekAndMonth(): String = SimpleDateFormat("EEE, MMM", Locale.getDefault()).format(this)
