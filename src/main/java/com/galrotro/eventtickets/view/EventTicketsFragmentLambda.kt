/*
 * Packs many unrelated small callbacks into one zero-argument function type: each instance holds
 * two untyped captured values and a byte selector, and invoke casts both values to the types the
 * selected branch expects, then runs that branch. Most branches only forward their values to a
 * callback, update state, track an event or navigate, and return Unit. The others compute and
 * return a value: a page index, a boolean, a SharedPreferences, a paging source, a configured
 * popup window or a scroll fraction. Instances share no state, but the creator must pair each
 * classId with values of the matching types, since a mismatch throws ClassCastException only when
 * invoke runs. Any classId outside 0 to 28 falls through to the final branch.
 */
package com.galrotro.eventtickets.view

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.widget.ListPopupWindow
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController

import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.googleplaces.core.entity.PlaceSuggestion
import com.galrotro.android.incentiveprogram.core.model.IncentivePromotion
import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusSnapshotStore
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsMessage
import com.galrotro.android.iterate.integration.IterateIntegrationImpl
import com.galrotro.android.payout.presentation.PayoutMessage
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.data.paging.SellActivityListPagingSource
import com.galrotro.android.sellactivitylist.data.repository.SellActivityListRepositoryImpl
import com.galrotro.android.state.SgStateStoreConsumer
import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeIngestActivity
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.BarcodeIngestionSelectGamesFragment
import com.galrotro.android.ticket.ingestion.barcode.performersearch.BarcodePerformerSearchActivity
import com.galrotro.android.trackingdashboard.view.TrackingTabsProps
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientProps
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionProps
import com.galrotro.android.transfers.view.goToSummary
import com.galrotro.android.ui.activities.SettingsActivity
import com.galrotro.android.ui.view.ListingSellerTypeDropdown
import com.galrotro.android.ui.view.ListingSellerTypeDropdownDismissListener
import com.galrotro.android.ui.view.ListingSellerTypeDropdownItemClickListener
import com.galrotro.android.ui.view.GalroTroListingSortDropdown
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.payouts.PayoutMethod
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.domain.common.preferences.MapPrefFunction
import com.galrotro.eventtickets.core.model.TicketAcknowledgementKey
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.compose.EventTicketsNoticeCardProps
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmIngestionsPerformerSearchSelect
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import kotlinx.collections.immutable.ImmutableList

/**
 * Runs one of several small callbacks, chosen by [classId], on the two captured values.
 */
class EventTicketsFragmentLambda(
    val first: Any?,
    val second: Any?,
    val classId: Byte,
) : Function0<Any?> {
    /**
     * The captured values are read again on every call, so branches that read Compose state, such
     * as pager pages, scroll offsets and state-held callbacks, see their values at call time, not
     * at construction. Callers must cast the result to whatever their branch returns.
     */
    override fun invoke(): Any? =
        when (classId) {
            // Starts a PDF download for the ticket group through the presenter's repository, keyed
            // by the group id. Nothing happens when the group has no pdf or the pdf has no url.
            // The fragment's presenter must be an EventTicketsPresenterImpl, or the cast throws.
            0.toByte() -> {
                val fragment: EventTicketsFragment = first as EventTicketsFragment
                val ticketGroup: EventTicketGroup = second as EventTicketGroup
                val presenter = (fragment.presenter as EventTicketsPresenterImpl)
                val pdf = ticketGroup.pdf
                if (pdf != null) {
                    val url = pdf.url
                    if (url != null) {
                        val pdfRepository = presenter.pdfRepository
                        pdfRepository.downloadPdf(ticketGroup.id, url)
                    }
                }
                Unit
            }
            1.toByte() -> {
                val onClick: Function0<*> = first as Function0<*>
                val friendLocationsBottomSheetState: MutableState<Boolean> = second as MutableState<Boolean>
                // The sheet flag is cleared before the click callback runs, so the callback
                // already sees the sheet as closed.
                friendLocationsBottomSheetState.value = false
                onClick.invoke()
                Unit
            }
            2.toByte() -> {
                val pagerState: PagerState = first as PagerState
                val tickets: ImmutableList<*> = second as ImmutableList<*>
                // Returns the settled page clamped into the ticket indices, for example page 5
                // with 3 tickets gives 2. The ticket list must be non-empty: with zero tickets the
                // bounds are 0 to -1 and coerceIn throws.
                pagerState.settledPage.coerceIn(0, tickets.lastIndex)
            }
            3.toByte() -> {
                val onTicketAction: Function1<EventTicket, Unit> = first as Function1<EventTicket, Unit>
                val ticket: EventTicket = second as EventTicket
                onTicketAction.invoke(ticket)
                Unit
            }
            // True only while the first state is true and the second flag is still false.
            4.toByte() -> (first as State<Boolean>).value && !(second as MutableState<Boolean>).value
            5.toByte() -> {
                val store: IncentiveProgramStatusSnapshotStore.SharedPreferencesImpl = first as IncentiveProgramStatusSnapshotStore.SharedPreferencesImpl
                val kind: IncentiveProgramStatusSnapshotStore.Kind = second as IncentiveProgramStatusSnapshotStore.Kind
                // Opens the preferences file whose name comes from the kind, using the store's
                // context. Mode 0 is Context.MODE_PRIVATE, so the file stays private to the app.
                store.context.getSharedPreferences(kind.preferencesName, 0)
            }
            6.toByte() -> {
                val onMessage: Function1<IncentiveProgramDetailsMessage, Unit> = first as Function1<IncentiveProgramDetailsMessage, Unit>
                val terms: IncentivePromotion.Terms = second as IncentivePromotion.Terms
                // Only the terms url is forwarded, wrapped in a terms-clicked message.
                onMessage.invoke(IncentiveProgramDetailsMessage.OnTermsClicked(terms.url))
                Unit
            }
            7.toByte() -> {
                val integration: IterateIntegrationImpl = first as IterateIntegrationImpl
                val deeplinkAction: Function0<*> = second as Function0<*>
                // The SDK is marked initialized before the deeplink action runs, so the action and
                // anything it triggers see the flag already set.
                integration.sdkInitState.isSdkInitialized = true
                deeplinkAction.invoke()
                Unit
            }
            8.toByte() -> {
                val tracker: ActionTracker = first as ActionTracker
                val onDismiss: Function0<*> = second as Function0<*>
                // Builds a dismiss click event on the previous icon and tags its UI origin. The
                // event is tracked before onDismiss runs, so it is recorded even if dismissal
                // tears down the caller.
                val event: TsmUserTicketsActionClick = TsmUserTicketsActionClick(
                    TsmEnumUserTicketsActionActivityType.DISMISS,
                    TsmEnumUserTicketsActionItemType.ICON_PREVIOUS,
                )
                event.ui_origin = TsmEnumUserTicketsActionUiOrigin.MLB_DIRECT_CONNECT
                tracker.track(event)
                onDismiss.invoke()
                Unit
            }
            9.toByte() -> {
                val onMessage: Function1<PayoutMessage, Unit> = first as Function1<PayoutMessage, Unit>
                val suggestion: PlaceSuggestion = second as PlaceSuggestion
                // The chosen place suggestion is sent as a field-update message, leaving any
                // address filling to the message handler.
                onMessage.invoke(PayoutMessage.FieldUpdateMessage.UserSelectedAutocompleteSuggestion(suggestion))
                Unit
            }
            10.toByte() -> {
                val fragment: PayoutMethodFragment = first as PayoutMethodFragment
                val payoutMethod: PayoutMethod = second as PayoutMethod
                // The fragment's bridge must be a SettingsActivity. Payouts are closed first, then
                // the success snackbar is shown on the activity's own parent view, which stays on
                // screen after the payout screen closes.
                val activity: SettingsActivity = fragment.bridge as SettingsActivity
                activity.onClosePayouts()
                Snackbar.make(
                    activity.snackBarViewParent,
                    R.string.sg_payout_added_success,
                    0,
                ).show()
                Unit
            }
            11.toByte() -> {
                val fragment: PayoutMethodSelectFragment = first as PayoutMethodSelectFragment
                // Looks up the tapped method by id in the current list, not by identity, so a
                // matching entry from the latest state is what gets selected.
                val payoutMethodId = (second as PayoutMethod).id
                val payoutMethods: List<PayoutMethod> = (fragment.fragmentState as PayoutMethodSelectFragment.State).payoutMethods
                val newPayoutSelection: PayoutMethod? = payoutMethods.firstOrNull { it.id == payoutMethodId }
                // Keeps the previous selection when no method in the list matches. For example,
                // with ids a and b and a selected, tapping b selects b, while a tap on an id
                // absent from the list leaves a selected.
                val selectedPayoutMethod = if (newPayoutSelection == null) (fragment.fragmentState as PayoutMethodSelectFragment.State).selectedPayoutMethod else newPayoutSelection
                // Replaces the whole state object, keeping the list and the eligible ids. It is
                // assigned before rebuildItems so the rebuild reads the new selection.
                fragment.fragmentState = PayoutMethodSelectFragment.State(payoutMethods, selectedPayoutMethod, (fragment.fragmentState as PayoutMethodSelectFragment.State).eligiblePayoutMethodIds)
                fragment.rebuildItems()
                Unit
            }
            12.toByte() -> {
                val repository: SellActivityListRepositoryImpl = first as SellActivityListRepositoryImpl
                val filter: ActivityListingFilter = second as ActivityListingFilter
                // Each call builds a new paging source over the repository's api and logger for
                // the given filter, so no source instance is reused between calls.
                SellActivityListPagingSource(repository.api, filter, repository.logger)
            }
            13.toByte() -> {
                val onFilterSelected: Function1<ActivityListingFilter, *> = first as Function1<ActivityListingFilter, *>
                val filter: ActivityListingFilter = second as ActivityListingFilter
                // Forwards the filter and ignores the callback's result.
                onFilterSelected(filter)
                Unit
            }
            14.toByte() -> {
                val fragment: BarcodeIngestionSelectGamesFragment = first as BarcodeIngestionSelectGamesFragment
                val eventViewModel: BarcodeIngestionSelectGamesFragment.Companion.EventViewModel = second as BarcodeIngestionSelectGamesFragment.Companion.EventViewModel
                // Subscribes to the view model's event stream, disposed through AutoDispose when
                // the fragment's lifecycle ends. Every invocation adds another subscription, each
                // feeding events through the consumer built from the fragment and event view
                // model.
                fragment.stateViewModel.events.`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(fragment),
                    ),
                ).subscribe(
                    SgStateStoreConsumer(
                        MapPrefFunction(fragment, eventViewModel, 19),
                        27,
                    ),
                )
                Unit
            }
            15.toByte() -> {
                val activity: BarcodePerformerSearchActivity = first as BarcodePerformerSearchActivity
                val selected: Performer = second as Performer
                val analytics: Analytics = activity.analytics
                // Tracks the selection with the performer id and name before leaving the screen.
                val event: TsmIngestionsPerformerSearchSelect = TsmIngestionsPerformerSearchSelect(selected.id)
                event.performer_name = selected.name
                analytics.track(event)
                // Launches ingestion for the chosen performer, passed as an extra under the
                // performer key. Because it is started for result, the outcome comes back to this
                // activity under request code 8289.
                val intent = Intent(activity, BarcodeIngestActivity::class.java)
                intent.putExtra("com.galrotro.android.extraKeys.extras.PERFORMER", selected)
                activity.startActivityForResult(intent, 8289)
                Unit
            }
            16.toByte() -> {
                val props: TrackingTabsProps = first as TrackingTabsProps
                val pagerState: PagerState = second as PagerState
                // Uses currentPage rather than settledPage, so a tap during a swipe reports the
                // page the pager currently treats as current.
                props.onAddClick.invoke(pagerState.currentPage)
                Unit
            }
            17.toByte() -> {
                val navController: NavHostController = first as NavHostController
                val navRoute: DayOfEventNavRoute.EditTransferTicketSelection = second as DayOfEventNavRoute.EditTransferTicketSelection
                // Returns to the transfer summary, carrying over the route's selected ticket ids
                // and recipient.
                goToSummary(navController, navRoute.selectedTicketIds, navRoute.recipient)
                Unit
            }
            18.toByte() -> {
                val navController: NavHostController = first as NavHostController
                val navRoute: DayOfEventNavRoute.EditTransferRecipientSelection = second as DayOfEventNavRoute.EditTransferRecipientSelection
                // Same summary navigation as the ticket-selection route, taking ids and recipient
                // from the recipient-selection route.
                goToSummary(navController, navRoute.selectedTicketIds, navRoute.recipient)
                Unit
            }
            19.toByte() -> {
                val props: TransferRecipientProps = first as TransferRecipientProps
                val query: MutableState<TextFieldValue> = second as MutableState<TextFieldValue>
                // Passes only the text, dropping the selection and composition range of the field
                // value.
                props.onQueryUpdated.invoke(query.value.text)
                Unit
            }
            20.toByte() -> {
                val onSelected: Function1<List<*>, *> = first as Function1<List<*>, *>
                val props: TicketSelectionProps.Loaded = second as TicketSelectionProps.Loaded
                // A null selection is sent as an empty list, so the callback never receives null.
                onSelected(props.selectedTicketIds ?: emptyList<Any?>())
                Unit
            }
            21.toByte() -> {
                val onUiEvent: Function2<Uri, Any?, *> = first as Function2<Uri, Any?, *>
                val deepLinkUri: Uri = second as Uri
                // The deep link is forwarded with null as its second argument.
                onUiEvent.invoke(deepLinkUri, null)
                Unit
            }
            22.toByte() -> {
                val context: Context = first as Context
                val dropdown: ListingSellerTypeDropdown = second as ListingSellerTypeDropdown
                // Returns a modal popup anchored to the dropdown and sharing its adapter, but does
                // not show it. The listeners get the dropdown with selector 0.
                ListPopupWindow(context).apply {
                    setAdapter(dropdown.adapter)
                    anchorView = dropdown
                    isModal = true
                    setOnItemClickListener(ListingSellerTypeDropdownItemClickListener(dropdown, this, 0))
                    setOnDismissListener(ListingSellerTypeDropdownDismissListener(dropdown, 0))
                    val rowHeight = dropdown.resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_row_height)
                    // Height fits every row plus the margin at both top and bottom. For example, 3
                    // rows of 48 px with an 8 px margin give 3 × 48 + 8 × 2 = 160 px.
                    height = dropdown.data.size * rowHeight + dropdown.resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin) * 2
                }
            }
            23.toByte() -> {
                val context: Context = first as Context
                val dropdown: GalroTroListingSortDropdown = second as GalroTroListingSortDropdown
                // Same popup set-up for the sort dropdown, except the item-click and dismiss
                // listeners get selector 1 instead of 0.
                ListPopupWindow(context).apply {
                    setAdapter(dropdown.adapter)
                    anchorView = dropdown
                    isModal = true
                    setOnItemClickListener(ListingSellerTypeDropdownItemClickListener(dropdown, this, 1))
                    setOnDismissListener(ListingSellerTypeDropdownDismissListener(dropdown, 1))
                    val rowHeight = dropdown.resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_row_height)
                    height = dropdown.data.size * rowHeight + dropdown.resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin) * 2
                }
            }
            24.toByte() -> {
                val screenHeightPx: MutableIntState = first as MutableIntState
                val scrollState: ScrollState = second as ScrollState
                val height: Int = screenHeightPx.intValue
                // Gives scroll progress as a fraction of screen height, clamped to 0 through 1.
                // For example, 600 px scrolled on a 1200 px screen gives 0.5, and 2400 px clamps
                // to 1.0. A height of 0, before it is measured, gives 0 instead of dividing by
                // zero.
                if (height != 0) ((scrollState.value.toFloat() / height.toFloat()).coerceIn(0.0f, 1.0f)) else 0f
            }
            25.toByte() -> {
                val eventCallbackState: MutableState<Function1<Event, *>> = first as MutableState<Function1<Event, *>>
                val event: Event = second as Event
                // The callback is read from state on each call, so the latest stored callback
                // handles the event.
                eventCallbackState.value.invoke(event)
                Unit
            }
            26.toByte() -> {
                val onAccepted: Function1<VenueConfig, Unit> = first as Function1<VenueConfig, Unit>
                val venueConfig: VenueConfig = second as VenueConfig
                // Hands the accepted venue config straight to the callback.
                onAccepted.invoke(venueConfig)
                Unit
            }
            27.toByte() -> {
                val onMessage: Function1<EventTicketsPresentation.TicketAcknowledgementsMessage, Unit> = first as Function1<EventTicketsPresentation.TicketAcknowledgementsMessage, Unit>
                val key: TicketAcknowledgementKey = second as TicketAcknowledgementKey
                // Wraps the key in a toggle message, so the handler decides whether it becomes
                // acknowledged or not.
                onMessage.invoke(EventTicketsPresentation.TicketAcknowledgementsMessage.OnAcknowledgementToggled(key))
                Unit
            }
            28.toByte() -> {
                val fulfilledProps: EventTicketsPresentation.Props.PostPurchaseConfirmationProps.PartiesProps? = first as EventTicketsPresentation.Props.PostPurchaseConfirmationProps.PartiesProps?
                val onMessage: Function1<Any, Unit> = second as Function1<Any, Unit>
                // When parties props are present, the parties modal is dismissed first. The
                // confirmation dismissal is then always sent, so null props produce one message
                // and non-null props produce two, in that order.
                fulfilledProps?.let {
                    onMessage(EventTicketsPresentation.PartiesPostPurchaseModalMessage.OnDismissed)
                }
                onMessage(EventTicketsPresentation.PostPurchaseConfirmationMessage.OnDismissed)
                Unit
            }
            else -> {
                // Handles every classId not matched above. onShown is called before the card's
                // flag is set to false, so the callback runs while the card is still marked as
                // shown.
                val props: EventTicketsNoticeCardProps = first as EventTicketsNoticeCardProps
                val isNoticeCardShown: MutableState<Boolean> = second as MutableState<Boolean>
                props.onShown.invoke()
                isNoticeCardShown.value = false
                Unit
            }
        }
}
