/*
 * Turns clicks on the event tickets screen into analytics events and then into the matching
 * action. Widget content actions are tracked by type and passed to GenericContentClickHandler,
 * with a navigator built from the fragment's services and FragmentClickCallback as the fallback.
 * Ticket buttons track the click, then either start a step on the fragment's lifecycleScope or
 * defer to the legacy EventTicketsPresenterImpl, reached by casting fragment.presenter. Listing
 * and transfer actions record a per-item event, then edit, cancel, delist or show marketplace
 * options through the presenter's transfer/sell controller. Snapchat unlock builds a sticker on
 * the IO dispatcher and switches back to Main for errors and launching.
 */
package com.galrotro.eventtickets.view

import androidx.lifecycle.lifecycleScope

import com.galrotro.android.R
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.EventTicketsOutgoingTransfers
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.presentation.TicketActionType
import com.galrotro.eventtickets.view.legacy.EventTicketsListener
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsView
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewCommand
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellPendingCancel
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCacheImpl
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumTicketGroupsSelectorUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmSellItemClick
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.rally.view.legacy.widgets.generic.ClickHandlerNavigatorImpl
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentClickHandler
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.snap.creativekit.exceptions.SnapStickerSizeException
import com.snap.creativekit.media.SnapSticker
import com.snap.creativekit.models.SnapLiveCameraContent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Has no state of its own: every handler reads services, scopes and the presenter from the
 * fragment passed in, so each call reflects that fragment's current state.
 */
class CustomViewEventTicketsListener(
    override val fragment: EventTicketsFragment,
) : EventTicketsListener {

    /**
     * Analytics run before the null check, so a click with no action still reaches
     * handleAnalytics, which returns early for null; the click is then only logged as a warning
     * and nothing is navigated.
     */
    override fun onClick(context: GenericContentContext, action: GenericContent.Item.ItemAction.Action?) {
        handleAnalytics(context, action)

        if (action == null) {
            fragment.logger.w("EventTicketsFragment", "Item clicked with no action: $context")
            return
        }

        // A new navigator is built on every click from the fragment's current custom tabs
        // controller, redirector and review prompt requester, so later changes to those fragment
        // fields take effect on the next click.
        GenericContentClickHandler.handleClick(
            fragment,
            ClickHandlerNavigatorImpl(
                customTabsController = fragment.customTabsController,
                authenticatedRedirector = fragment.authenticatedRedirector,
                reviewPromptRequester = fragment.reviewPromptRequester,
            ),
            action,
            FragmentClickCallback(fragment),
        )
    }

    /**
     * The when is used as an expression, so it must cover every Action subtype; a new subtype will
     * not compile until it is mapped to an activity type or returned from here.
     */
    private fun handleAnalytics(context: GenericContentContext, action: GenericContent.Item.ItemAction.Action?) {
        val actionType = when (action) {
            is GenericContent.Item.ItemAction.Action.WebView -> TsmEnumUserTicketsActionActivityType.WEBVIEW
            is GenericContent.Item.ItemAction.Action.Copy -> TsmEnumUserTicketsActionActivityType.COPY
            is GenericContent.Item.ItemAction.Action.Faq -> TsmEnumUserTicketsActionActivityType.FAQ
            is GenericContent.Item.ItemAction.Action.Route -> TsmEnumUserTicketsActionActivityType.ROUTE
            is GenericContent.Item.ItemAction.Action.Link -> TsmEnumUserTicketsActionActivityType.LINK
            is GenericContent.Item.ItemAction.Action.Track -> TsmEnumUserTicketsActionActivityType.TRACK
            is GenericContent.Item.ItemAction.Action.Share -> TsmEnumUserTicketsActionActivityType.SHARE
            is GenericContent.Item.ItemAction.Action.EnableNotifications -> return
            is GenericContent.Item.ItemAction.Action.CyneTor -> return
            // EnableNotifications, CyneTor and a null action record no analytics event.
            null -> return
        }

        // Only widget contexts are tracked, because the widget id, version and configuration
        // fields come from context.widget; any other context kind sends no event.
        if (context !is GenericContentContext.Widgets) return

        val widget = context.widget

        val event = TsmUserTicketsActionClick(actionType, TsmEnumUserTicketsActionItemType.WIDGET)
        // toLongOrNull turns a missing or non-numeric event id, such as "abc", into null instead
        // of throwing.
        event.event_id = context.eventId?.toLongOrNull()
        event.widget_id = widget.id
        event.version_id = widget.version
        event.configuration_id = widget.configurationId?.toLong()
        event.configuration_name = widget.configurationName
        // action is non-null here because null returned above, so only a missing meta or url makes
        // target_url null.
        event.target_url = action?.meta?.url
        fragment.analytics.track(event)
    }

    /**
     * Checks the Snapchat dependencies and meta, records a SNAPCHAT widget click, then builds the
     * sticker on a background coroutine.
     */
    override fun onSnapchatUnlockStickerButtonClicked(meta: WidgetsResponse.Widget.Snapchat.Data.Button.Value.Meta?, data: WidgetData) {
        // check for null as early as possible
        val requeredDataList =
            listOf(fragment.snapMediaFactory, fragment.snapCreativeKitApi, meta)

        // If either Snap dependency is missing from the fragment or the button carries no meta,
        // the error is shown and no analytics event is sent.
        if (requeredDataList.any { it == null }) {
            return FragmentUtils.showError(fragment, R.string.sg_open_snapchat_general_error)
        }

        val widget = data.widget
        with(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.SNAPCHAT,
                TsmEnumUserTicketsActionItemType.WIDGET
            )
        ) {
            // These are the same widget fields handleAnalytics fills, but no target_url is set for
            // this event.
            event_id = data.eventId?.toLongOrNull()
            widget_id = widget.id
            version_id = widget.version
            configuration_id = widget.configurationId?.toLong()
            configuration_name = widget.configurationName
            // Inside with, this is the event being built, so the fully populated object is
            // tracked.
            fragment.analytics.track(this)
        }

        // The sticker comes from a disk cache file, so generation runs on Dispatchers.IO; being in
        // lifecycleScope, it is cancelled when the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            generateSnapchatSticker(meta)
        }
    }

    /**
     * The single group is wrapped in a list only so the shared tracking call can take it;
     * SellTicketsForGroup is then constructed and invoked at once inside a coroutine on
     * lifecycleScope.
     */
    override fun onTicketActionsSellTickets(group: EventTicketGroup) {
        val ticketGroups = listOf(group)

        fragment.trackTicketActionsButtonClick(
            textResId = R.string.sg_ticket_sell,
            type = TsmEnumUserTicketsActionActivityType.SELL,
            ticketGroups = ticketGroups
        )

        fragment.lifecycleScope.launch {
            SellTicketsForGroup(
                ticketGroup = group,
                fragment = fragment
            )()
        }
    }

    override fun showMultiTicketGroupSelector(type: TicketActionType, ticketGroups: List<EventTicketGroup>) {
        // For VIEW, a ticket stack the fragment manages to open replaces the selector entirely, so
        // the click is tracked and the method returns before the selector tracking and presenter
        // below.
        if (type == TicketActionType.VIEW) {
            if (fragment.openTicketStackIfEligible()) {
                // Call this here because `presenter.showMultiTicketGroupSelector` isn't getting called
                fragment.trackTicketActionsButtonClick(
                    textResId = R.string.sg_tickets,
                    type = TsmEnumUserTicketsActionActivityType.VIEW_TICKETS,
                    ticketGroups = ticketGroups
                )
                return
            }
        }

        // Each type tracks the button click with its own string and activity type, then a
        // selector-shown event with the matching drawer origin; for example TRANSFER with two
        // groups tracks TRANSFER and EVENT_TICKET_DRAWER_TRANSFER with both groups.
        when (type) {
            TicketActionType.VIEW -> {
                fragment.trackTicketActionsButtonClick(
                    textResId = R.string.sg_tickets,
                    type = TsmEnumUserTicketsActionActivityType.VIEW_TICKETS,
                    ticketGroups = ticketGroups
                )

                // ArrayList(ticketGroups) passes a fresh mutable copy of the list, so the caller's
                // list is not shared.
                fragment.trackTicketGroupsShow(
                    ArrayList(ticketGroups),
                    TicketActionType.VIEW,
                    TsmEnumTicketGroupsSelectorUiOrigin.EVENT_TICKET_DRAWER_VIEW
                )
            }
            TicketActionType.SELL -> {
                fragment.trackTicketActionsButtonClick(
                    textResId = R.string.sg_ticket_sell,
                    type = TsmEnumUserTicketsActionActivityType.SELL,
                    ticketGroups = ticketGroups
                )

                fragment.trackTicketGroupsShow(
                    ArrayList(ticketGroups),
                    TicketActionType.SELL,
                    TsmEnumTicketGroupsSelectorUiOrigin.EVENT_TICKET_DRAWER_SELL
                )
            }
            TicketActionType.TRANSFER -> {
                fragment.trackTicketActionsButtonClick(
                    textResId = R.string.sg_ticket_transfer,
                    type = TsmEnumUserTicketsActionActivityType.TRANSFER,
                    ticketGroups = ticketGroups
                )

                fragment.trackTicketGroupsShow(
                    ArrayList(ticketGroups),
                    TicketActionType.TRANSFER,
                    TsmEnumTicketGroupsSelectorUiOrigin.EVENT_TICKET_DRAWER_TRANSFER
                )
            }
        }

        // The cast throws ClassCastException if the fragment holds any other presenter
        // implementation; the presenter then shows the selector for the same type.
        val presenter = fragment.presenter as EventTicketsPresenterImpl
        presenter.showMultiTicketGroupSelector(type)
    }

    /**
     * Back navigation goes through the presenter's navigator with GoBackNavDestination rather than
     * through the fragment directly.
     */
    override fun onCloseClicked() {
        val presenter = fragment.presenter as EventTicketsPresenterImpl
        presenter.navigator.navigate(GoBackNavDestination)
    }

    /**
     * Tracks the action, then dispatches on its type: EDIT starts the edit flow, CANCEL and DELIST
     * send a cancel request, OPTIONS shows marketplace choices, and LIST or a null type do nothing
     * more.
     */
    override fun onClick(data: ListingTransferData, action: ListingTransferData.Action) {
        // A null action type maps to null, so no click event is tracked, though the dispatch below
        // still runs.
        val eventTicketsActivityType = when (action.type) {
            ListingTransferData.Action.Type.DELIST -> {
                TsmEnumUserTicketsActionActivityType.DELIST
            }
            ListingTransferData.Action.Type.CANCEL -> {
                TsmEnumUserTicketsActionActivityType.CANCEL
            }
            ListingTransferData.Action.Type.EDIT -> {
                TsmEnumUserTicketsActionActivityType.EDIT
            }
            ListingTransferData.Action.Type.OPTIONS -> {
                TsmEnumUserTicketsActionActivityType.OPTIONS
            }
            ListingTransferData.Action.Type.LIST -> {
                TsmEnumUserTicketsActionActivityType.LIST
            }
            null -> null
        }

        // Outgoing transfers are tracked as OUTGOING_TRANSFER with transfer_id; every other data
        // kind, listings included, is tracked as LISTING with listing_id.
        eventTicketsActivityType?.let { eventTicketsActivityType ->
            val event = if (data is EventTicketsOutgoingTransfers.Transfer) {
                TsmUserTicketsActionClick(
                    eventTicketsActivityType,
                    TsmEnumUserTicketsActionItemType.OUTGOING_TRANSFER
                ).apply {
                    transfer_id = data.id
                }
            } else {
                TsmUserTicketsActionClick(
                    eventTicketsActivityType,
                    TsmEnumUserTicketsActionItemType.LISTING
                ).apply {
                    listing_id = data.id
                }
            }
            fragment.analytics.track(event)
        }

        // EDIT returns from this block, so the EDIT branch of the when below is never reached
        // through this path; the SellItemClick event is sent in addition to the click event above.
        if (action.type == ListingTransferData.Action.Type.EDIT) {
            fragment.analytics.track(TsmSellItemClick(TsmEnumSellItemItemType.EDIT_BUTTON))
            // The edit flow expects listing data; the cast supplies the listing id that
            // EditListingSale is launched with on lifecycleScope.
            val listingId = (data as EventTicketListings.Listing).id
            fragment.lifecycleScope.launch {
                EditListingSale(fragment, listingId)()
            }

            return
        }

        val presenter = fragment.presenter as EventTicketsPresenterImpl
        when (val actionType = action.type) {
            ListingTransferData.Action.Type.CANCEL, ListingTransferData.Action.Type.DELIST -> {
                val transferSellController = presenter.transferSellController
                val transferListener = presenter.transferListener
                val id = data.id
                // skip if a cancel for this id is already pending
                if (!transferSellController.pendingCancels.containsKey(id)) {
                    // The pending entry is stored before the request starts, keyed by id with the
                    // action's meta path or an empty string, so a repeat tap for the same id skips
                    // this block while the entry stays in pendingCancels.
                    transferSellController.updateModel(id to EventTicketsTransferSellPendingCancel(action.meta?.path.orEmpty()))
                    // Both subscriber builders are lazy, so only the one chosen for the action
                    // type is ever created.
                    val cancelTransferSubscriber by lazy { transferSellController.cancelTransferSubscriber(data) }
                    val delistSubscriber by lazy { transferSellController.delistSubscriber() }
                    // fromCallable defers building the request until subscription; creating and
                    // executing it run on the controller's api scheduler and results are delivered
                    // on the Android main thread.
                    val observable = Observable.fromCallable { transferSellController.createCancelRequest(data, actionType) }
                        .flatMap { transferSellController.executeRequest(it) }
                        .subscribeOn(transferSellController.rxSchedulerFactory.api())
                        .observeOn(AndroidSchedulers.mainThread())
                    // CANCEL uses the transfer subscriber built for this data; DELIST, the only
                    // other type that reaches this branch, uses the delist subscriber.
                    val builder = when (actionType) {
                        ListingTransferData.Action.Type.CANCEL -> cancelTransferSubscriber
                        else -> delistSubscriber
                    }
                    // Handlers are attached before subscribing: an unauthorized response logs out,
                    // success notifies the transfer listener, and errors go to onCancelError with
                    // the id so it can act on the pending state.
                    builder.onUnauthorized { transferSellController.logOut() }
                    builder.onNext { transferListener.onActionSuccess(data, actionType) }
                    builder.onError({ transferSellController.onCancelError(id, transferListener, data, actionType, it) }, true)
                    // andFinally adds onCancelFinished(id) to the builder as the final handler
                    // before the observable is subscribed.
                    val subscriber = observable.subscribeWith(
                        builder.andFinally { transferSellController.onCancelFinished(id) }
                    )
                    // The live subscription is kept in the controller's map under the same id as
                    // the pendingCancels entry.
                    transferSellController.map.put(id, subscriber)
                }
            }
            ListingTransferData.Action.Type.EDIT -> {
                presenter.crashReporter.failsafe(IllegalArgumentException("Editing listings in this manner is no longer supported. This action is handled at a higher level so it should be impossible to reach this state."))
            }
            ListingTransferData.Action.Type.OPTIONS -> {
                // Non-listing data returns here, so neither command is sent and the sheet is not
                // dismissed.
                val listing = data as? EventTicketListings.Listing ?: return
                val editMarketplaceData = TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData.from(listing)
                // A listing with a next marketplace sends its edit-marketplace data to the view;
                // otherwise a MORE_PARTNERS_BUTTON click is tracked and the listing itself is
                // sent.
                if (editMarketplaceData.nextMarketplace != null) {
                    presenter.sendToView(EventTicketsViewCommand(2, editMarketplaceData))
                } else {
                    presenter.analytics.track(TsmSellItemClick(TsmEnumSellItemItemType.MORE_PARTNERS_BUTTON))
                    presenter.sendToView(EventTicketsViewCommand(3, listing))
                }
                // Queued after the option command in both branches, so the transfer/sell sheet
                // closes whichever option view follows.
                presenter.sendToView(FragmentViewCallback.OnCancelTicketAttempted)
            }
            null, ListingTransferData.Action.Type.LIST -> Unit
        }
    }

    /**
     * Loads the sticker file, checks its size, copies placement from meta and hands the content to
     * SnapchatStickerLauncher; every failure ends in the same general error shown on Main.
     */
    suspend fun generateSnapchatSticker(meta: WidgetsResponse.Widget.Snapchat.Data.Button.Value.Meta?) {
        val snapSticker: SnapSticker
        val bitmap: File
        try {
            // The !! makes a null meta or stickerUrl throw inside this try, and a disk cache that
            // is not SnapchatDiskCacheImpl fails the cast there too, so both end in the general
            // error like any cache failure.
            bitmap = (fragment.snapchatDiskCache as SnapchatDiskCacheImpl).getSnapchatStickerFile(stickerUrl = meta?.stickerUrl!!)
        } catch (e: Exception) {
            // This runs on the IO dispatcher, so the error UI is shown after switching to Main.
            return withContext(Dispatchers.Main) { FragmentUtils.showError(fragment, R.string.sg_open_snapchat_general_error) }
        }

        try {
            // A factory that has become null since the click returns silently, with no error
            // shown.
            val snapMediaFactory = fragment.snapMediaFactory ?: return
            // sticker files must be under 1MB
            if (bitmap.length() >= 1048576L) {
                snapMediaFactory.a.a("exceptionStickerSize")
                // The thrown exception is caught just below, so the user only ever sees the
                // general error.
                throw SnapStickerSizeException("Sticker file size should be under 1MB")
            }
            snapSticker = SnapSticker(bitmap)
        } catch (e: Exception) {
            return withContext(Dispatchers.Main) { FragmentUtils.showError(fragment, R.string.sg_open_snapchat_general_error) }
        }

        // meta is always non-null by this point, since a null meta already threw at the !! above
        // and returned; the check still guards the field copies.
        if (meta != null) {
            snapSticker.g = meta.width
            snapSticker.h = meta.height
            snapSticker.c = meta.posX
            snapSticker.d = meta.posY
            snapSticker.b = meta.rotation
        }

        val liveCameraContent = SnapLiveCameraContent().apply {
            a = snapSticker
            b = meta?.attachmentUrl
        }

        // Switches back to Main before SnapchatStickerLauncher is constructed with the fragment
        // and content and invoked.
        withContext(Dispatchers.Main) {
            SnapchatStickerLauncher(fragment, liveCameraContent)()
        }
    }
}

/**
 * View actions this listener sends through the legacy presenter.
 */
sealed class FragmentViewCallback : (EventTicketsView) -> Unit {
    /**
     * Once a listing's options have been handled, the transfer/sell sheet they came from is closed.
     */
    data object OnCancelTicketAttempted : FragmentViewCallback() {
        /**
         * Sent through presenter.sendToView, so the view must be an EventTicketsFragment for the
         * cast; the safe call makes dismissal a no-op when no sheet is shown, and the field is
         * cleared afterwards.
         */
        override fun invoke(view: EventTicketsView) {
            val fragment = view as EventTicketsFragment
            fragment.transferSellBottomSheet?.dismiss()
            fragment.transferSellBottomSheet = null
        }
    }
}

/**
 * Fallback for a widget action that could not be opened: shows the unknown error.
 */
class FragmentClickCallback(
    private val fragment: EventTicketsFragment,
) : () -> Unit {
    /**
     * Used as the fallback passed to GenericContentClickHandler in onClick; each invocation shows
     * error_unknown in a snackbar.
     */
    override fun invoke() {
        fragment.showErrorSnackbar(R.string.error_unknown)
    }
}
