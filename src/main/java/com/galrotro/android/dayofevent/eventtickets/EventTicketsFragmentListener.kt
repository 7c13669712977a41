/*
 * Routes callbacks from the event tickets list into its host fragment. Most handlers first record
 * an analytics event and then hand off to the fragment's presenter, a dialog or a controller. The
 * listener holds only a reference to the fragment and reads the fragment's shared state
 * (presenter, analytics, media player, Snapchat objects, loaded response) at the moment each
 * callback runs. Snapchat sticker sharing is the one asynchronous path. It is launched on the IO
 * dispatcher in the fragment's lifecycleScope and switches to Main to show errors or send. The
 * Spotify callbacks turn player events into SpotifyAudioChange values passed to
 * fragment.updateSpotifyData.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.view.MotionEvent

import androidx.lifecycle.lifecycleScope

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.analytics.HelpAnalyticsData
import com.galrotro.android.dayofevent.eventtickets.analytics.WidgetClickType
import com.galrotro.android.dayofevent.eventtickets.mvp.hasTicketsWithGooglePay
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.navigation.ClickHandlerNavigatorImpl
import com.galrotro.android.dayofevent.orderstatus.OrderStatusDetailsFragment
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.spotify.compose.PlayPause
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsOutgoingTransfers
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUserType
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketBarcodeType
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketDisplayType
import com.galrotro.java.tracker.TsmSellClick
import com.galrotro.java.tracker.TsmSellItemClick
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.java.tracker.TsmUserTicketsTicketShow
import com.snap.creativekit.exceptions.SnapStickerSizeException
import com.snap.creativekit.media.SnapSticker
import com.snap.creativekit.models.SnapLiveCameraContent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the transformer's Listener for a single fragment and keeps no state of its own.
 * Handlers that use requireContext, getString or childFragmentManager must run while the fragment
 * is attached, since those calls throw otherwise.
 */
internal class EventTicketsFragmentListener(private val fragment: EventTicketsFragment) : EventTicketsEpoxyTransformer.Listener {

  override fun onClick(
    contentContext: GenericContentContext,
    action: GenericContent.Item.ItemAction.Action?
  ) {
    // Tracking happens before the action is inspected, so a click with a null action is still
    // recorded before it is only logged as a warning.
    fragment.eventTicketsAnalytics.onClickGenericContent(contentContext, action)
    when (action) {
      is GenericContent.Item.ItemAction.Action.CyneTor -> {
        // A CyneTor action without a config is dropped after it has been tracked.
        val cyneTorConfig = action.meta?.cyneTorConfig ?: return
        fragment.presenter.onCyneTorItemClicked(cyneTorConfig)
      }
      null -> fragment.logger.w("EventTicketsFragment", "Item clicked with no action: $contentContext")
      else -> GenericContentClickHandler.handleClick(
        host = fragment,
        navigator = ClickHandlerNavigatorImpl(fragment.customTabsController, fragment.authenticatedRedirector),
        action = action,
        callback = EventTicketsFragmentListenerOnClickCallback(fragment),
      )
    }
  }

  /**
   * Records up to two analytics events and then always forwards to the presenter. Example: EDIT on
   * an outgoing transfer tracks a user-tickets click with item type OUTGOING_TRANSFER and
   * transfer_id set, then a sell-item EDIT_BUTTON click. An action whose type is null tracks
   * nothing but still reaches the presenter.
   */
  override fun onClick(data: ListingTransferData, action: ListingTransferData.Action) {
    val activityType = when (action.type) {
      ListingTransferData.Action.Type.CANCEL -> TsmEnumUserTicketsActionActivityType.CANCEL
      ListingTransferData.Action.Type.DELIST -> TsmEnumUserTicketsActionActivityType.DELIST
      ListingTransferData.Action.Type.EDIT -> TsmEnumUserTicketsActionActivityType.EDIT
      ListingTransferData.Action.Type.LIST -> TsmEnumUserTicketsActionActivityType.LIST
      ListingTransferData.Action.Type.OPTIONS -> TsmEnumUserTicketsActionActivityType.OPTIONS
      null -> null
    }

    if (activityType != null) {
      // Only an EventTicketsOutgoingTransfers.Transfer is tracked as a transfer. Any other
      // ListingTransferData is tracked as a listing, with its id written to listing_id.
      val click = when (data) {
        is EventTicketsOutgoingTransfers.Transfer -> {
          TsmUserTicketsActionClick(
            activityType,
            TsmEnumUserTicketsActionItemType.OUTGOING_TRANSFER
          ).apply {
            transfer_id = data.id
          }
        }
        else -> {
          TsmUserTicketsActionClick(
            activityType,
            TsmEnumUserTicketsActionItemType.LISTING
          ).apply {
            listing_id = data.id
          }
        }
      }
      fragment.analytics.track(click)
    }

    if (action.type == ListingTransferData.Action.Type.EDIT) {
      fragment.analytics.track(TsmSellItemClick(TsmEnumSellItemItemType.EDIT_BUTTON))
    }

    fragment.presenter.onListingTransferActionClick(data, action)
  }

  /**
   * Runs on the IO dispatcher, started from onSnapchatUnlockStickerButtonClicked. Each failure
   * branch switches to Main to show the generic error and returns, so nothing is sent. When
   * snapMediaFactory is null, the let yields null and the elvis return leaves silently without
   * showing an error.
   */
  private suspend fun generateSnapchatSticker(
    meta: WidgetsResponse.Widget.Snapchat.Data.Button.Value.Meta?,
  ) {
    val stickerFile = try {
      fragment.snapchatDiskCache.getSnapchatStickerFile(meta?.stickerUrl)
    } catch (ignored: Exception) {
      withContext(Dispatchers.Main) {
        FragmentUtils.showError(fragment, R.string.common_generic_error_message)
      }
      return
    }

    val snapSticker = try {
      fragment.snapMediaFactory?.let { factory ->
        // Stickers must be smaller than 1 MiB
        if (stickerFile.length() >= 1048576L) {
          factory.a.a("exceptionStickerSize")
          throw SnapStickerSizeException()
        }
        SnapSticker(stickerFile)
      }
    } catch (ignored: Exception) {
      withContext(Dispatchers.Main) {
        FragmentUtils.showError(fragment, R.string.common_generic_error_message)
      }
      return
    } ?: return

    // Width, height, x, y and rotation of the sticker
    meta?.let {
      // Skipped when meta is null, so the sticker then keeps its own default geometry.
      snapSticker.apply {
        g = it.width
        h = it.height
        c = it.posX
        d = it.posY
        b = it.rotation
      }
    }

    // Sticker and attachment URL
    val snapLiveCameraContent = SnapLiveCameraContent().apply {
      a = snapSticker
      b = meta?.attachmentUrl
    }

    // Share to Snapchat on the main thread
    withContext(Dispatchers.Main) {
      // The API is read and null-checked again here even though the click handler checked it,
      // because this block runs later, after the IO work, and reads the fragment property afresh.
      val snapApi = fragment.snapCreativeKitApi
      if (snapApi == null) {
        FragmentUtils.showError(fragment, R.string.common_generic_error_message)
      } else {
        snapApi.send(snapLiveCameraContent)
      }
    }
  }

  /**
   * Wraps the new index and URL in a CurrentSongUrlChanged change for the fragment. No analytics
   * or presenter call happens here.
   */
  override fun currentSongChanged(newSongIndex: Int, newSongAudioUrl: String?) {
    fragment.updateSpotifyData(
      EventTicketsFragment.SpotifyAudioChange.CurrentSongUrlChanged(newSongAudioUrl = newSongAudioUrl, currentSongIndex = newSongIndex)
    )
  }

  /**
   * Analytics need widget data and navigation needs a URL. Each check is independent, so either
   * can happen without the other.
   */
  override fun navigateToSpotifyApp(spotifyUrl: String?, widgetData: WidgetData?) {
    if (widgetData != null) {
      fragment.eventTicketsAnalytics.onClickWidget(
        GenericContentContext.Widgets(widgetData.widget, widgetData.eventId),
        WidgetClickType.SPOTIFY
      )
    }

    if (spotifyUrl != null) {
      fragment.presenter.navigateToSpotifyApp(spotifyUrl)
    }
  }

  override fun onClickCollapsedButton(data: ListingTransferData) {
    fragment.presenter.onTransferListingMultiActionClick(data)
  }

  override fun onClickDetails(data: OrderStatus) {
    // Opens the same order status details dialog as onClickHeader for the fragment's event id,
    // shown through childFragmentManager with a null tag.
    OrderStatusDetailsFragment
      .newInstance(fragment.eventId, data)
      .show(fragment.childFragmentManager, null)
  }

  override fun onClickHeader(data: OrderStatus) {
    OrderStatusDetailsFragment
      .newInstance(fragment.eventId, data)
      .show(fragment.childFragmentManager, null)
  }

  override fun onClickHelpHeaderTab(action: EventTicketsResponse.Action?) {
    // A null action is ignored entirely. Navigation runs before analytics, and the analytics call
    // is skipped when the fragment has no loaded response. When it runs, it is tagged with the
    // help pill origin.
    action ?: return
    fragment.presenter.navigateToHelpfulLink(action)
    val response = fragment.response() ?: return
    fragment.onHelpfulLinkClick(action, HelpAnalyticsData.from(response), SupportOrigin.EVENT_TICKETS_HELP_PILL)
  }

  override fun onClickHelpfulLink(action: EventTicketsResponse.Action) {
    // CALENDAR is the only type handled by the fragment itself. Every other type, including null
    // and UNKNOWN, goes to the presenter. Analytics then follow with the EVENT_TICKETS origin,
    // again only when a response is loaded.
    when (action.type) {
      null,
      EventTicketsResponse.Action.Type.DIRECTIONS,
      EventTicketsResponse.Action.Type.SUPPORT,
      EventTicketsResponse.Action.Type.VIEW_PDF,
      EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES,
      EventTicketsResponse.Action.Type.VENUE_NEXT,
      EventTicketsResponse.Action.Type.ENABLE_NOTIFICATIONS,
      EventTicketsResponse.Action.Type.RETURN_TICKETS,
      EventTicketsResponse.Action.Type.UNKNOWN -> {
        fragment.presenter.navigateToHelpfulLink(action)
      }
      EventTicketsResponse.Action.Type.CALENDAR -> {
        fragment.onClickCalendar()
      }
    }.let { /* Intentionally empty: force when to be exhaustive */ }

    val response = fragment.response() ?: return
    fragment.onHelpfulLinkClick(action, HelpAnalyticsData.from(response), SupportOrigin.EVENT_TICKETS)
  }

  override fun onClickWidget(widgetContext: GenericContentContext.Widgets) {
    // Every widget click reaching this handler is tracked as LYFT, whatever widget the context
    // holds.
    fragment.eventTicketsAnalytics.onClickWidget(widgetContext, WidgetClickType.LYFT)
  }

  override fun onErrorRetryClick() {
    fragment.presenter.reload()
  }

  override fun onGenericListViewMoreClick(
    contentContext: GenericContentContext.Widgets,
    bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
    items: List<WidgetsResponse.Widget.GenericList.Item>
  ) {
    fragment.eventTicketsAnalytics.onClickGenericListViewMore(contentContext)
    fragment.presenter.onGenericListViewMoreClicked(contentContext.widget, fragment.eventId, bannerData, items)
  }

  override fun onGooglePayPassesClick(action: EventTicketsResponse.Action) {
    fragment.presenter.onGooglePayPassesClicked(action)
  }

  override fun onHeaderLoaded() {
    // Lets the fragment start the enter transition it postponed, once the header reports it has
    // loaded.
    fragment.runPostponedEnterTransition()
  }

  override fun onItemTapped(ticket: EventTicket?, ticketGroup: EventTicketGroup) {
    fragment.presenter.onItemTapped(ticket, ticketGroup)
  }

  override fun onLyftDataLoaded(costEstimate: LyftCostEstimate?, eta: LyftEta?) {
    fragment.presenter.updateLyftData(costEstimate, eta)
  }

  override fun onMapFrameClicked(
    widgetData: WidgetData,
    directionsData: WidgetsResponse.Widget.Directions.Data,
    event: MotionEvent?
  ) {
    // Nothing happens when the fragment has no map hover view. Otherwise the motion event goes to
    // simulateClick, along with a callback holding the fragment, widget data and directions data.
    fragment.mapHoverView?.simulateClick(
      event = event,
      callback = EventTicketsFragmentListenerOnMapFrameClickedCallback(
        fragment,
        widgetData,
        directionsData,
      )
    )
  }

  override fun onPermissionsButtonClicked(widgetData: WidgetData) {
    fragment.eventTicketsAnalytics.trackWidgetClick(widgetData)
    // Asks for fine location through the fragment's launcher. The result goes to whatever callback
    // that launcher was registered with.
    fragment.requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
  }

  override fun onSnapchatUnlockStickerButtonClicked(
    meta: WidgetsResponse.Widget.Snapchat.Data.Button.Value.Meta?,
    data: WidgetData?
  ) {
    // All three prerequisites are checked up front, before any tracking. A missing factory, API or
    // meta shows the generic error and records no widget click.
    if (arrayOf(fragment.snapMediaFactory, fragment.snapCreativeKitApi, meta).any { it == null }) {
      FragmentUtils.showError(fragment, R.string.common_generic_error_message)
      return
    }

    data?.let {
      fragment.eventTicketsAnalytics.onClickWidget(
        GenericContentContext.Widgets(it.widget, it.eventId),
        WidgetClickType.SNAPCHAT
      )
    }

    // Load and build the sticker off the main thread
    fragment.lifecycleScope.launch(context = Dispatchers.IO) {
      // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled if that
      // lifecycle is destroyed before sharing finishes.
      generateSnapchatSticker(meta)
    }
  }

  override fun onTicketShown(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
    // Tracks a ticket-shown event only when the loaded response has an eventId and the display
    // mode maps to a display type. PASSES and ENHANCED map to null, and the elvis return leaves
    // the whole function without tracking.
    fragment.response()?.eventId?.also { eventId ->
      val displayType = when (ticketGroup.displayMode) {
        EventTicketGroup.DisplayMode.PDF -> TsmEnumUserTicketsTicketDisplayType.PDF
        EventTicketGroup.DisplayMode.BARCODE_SQUARE,
        EventTicketGroup.DisplayMode.BARCODE_RECTANGLE,
        EventTicketGroup.DisplayMode.EXTENDED -> TsmEnumUserTicketsTicketDisplayType.BARCODE
        EventTicketGroup.DisplayMode.SCREENSHOT -> TsmEnumUserTicketsTicketDisplayType.SCREENSHOT
        EventTicketGroup.DisplayMode.PASSES,
        EventTicketGroup.DisplayMode.ENHANCED -> null
        EventTicketGroup.DisplayMode.PLACEHOLDER -> TsmEnumUserTicketsTicketDisplayType.PLACEHOLDER
      } ?: return

      fragment.analytics.track(
        TsmUserTicketsTicketShow(
          displayType,
          ticketGroup.parentIdOrFallback(eventId),
          ticketGroup.id,
          eventTicket.id
        ).apply {
          // The barcode type is matched by serialized name. A ticket whose barcode name matches no
          // tracker constant is recorded as NONE.
          barcode_type = TsmEnumUserTicketsTicketBarcodeType.values()
            .firstOrNull { it.serializedName == eventTicket.barcode?.type?.serializedName }
            ?: TsmEnumUserTicketsTicketBarcodeType.NONE

          ticket_type = ticketGroup.displayMode.serializedName
          // A non-numeric event id is recorded as -1 instead of failing, e.g. an id of "abc" gives
          // -1.
          parent_event_id = eventId.toLongOrNull() ?: -1L
          google_pay_pass_button_shown = ticketGroup.hasTicketsWithGooglePay()
        }
      )
    }
  }

  override fun onTrackClick(contentContext: GenericContentContext, isTracked: Boolean) {
    fragment.eventTicketsAnalytics.onClickTrackingHeart(contentContext, isTracked)
  }

  override fun onTransitButtonClicked(widgetData: WidgetData, transitType: TransitType) {
    fragment.eventTicketsAnalytics.trackWidgetClick(widgetData)
    // Pushes the chosen transit type to the map widget controller's updateTransitTypeRequests
    // consumer after tracking the widget click.
    fragment.mapWidgetController.updateTransitTypeRequests.accept(transitType)
  }

  override fun onWeatherAttributionClicked() {
    // Opens the attribution URL held in string resources through safeOpen, using the fragment's
    // activity as the context.
    fragment.customTabsController.safeOpen(
      context = fragment.activity as Activity,
      uri = Uri.parse(fragment.requireContext().getString(R.string.sg_weatherkit_url))
    )
  }

  override fun openAdditionalInfo(ticketGroup: EventTicketGroup) {
    fragment.presenter.navigateToAdditionalNotes(ticketGroup, fragment.eventId)
  }

  override fun openAvailableOffline() {
    EventTicketsAvailableOfflineFragment.show(fragment.childFragmentManager)
  }

  override fun openEventDetails(eventId: Long) {
    fragment.presenter.navigateToEventDetails(eventId)
  }

  override fun openPartyClaimTickets(partyShareUrl: String) {
    fragment.presenter.navigateToPartyClaimTickets(partyShareUrl)
  }

  override fun openPartyCreation() {
    // Returns without tracking or navigating when the fragment has no event id. The tracked
    // event_id falls back to -1 when the id is not numeric.
    val eventId = fragment.eventId ?: return

    fragment.analytics.track(
      TsmUserTicketsActionClick(
        TsmEnumUserTicketsActionActivityType.INVITE,
        TsmEnumUserTicketsActionItemType.BUTTON
      ).apply {
        this.event_id = eventId.toLongOrNull() ?: -1L
        display_value = fragment.getString(R.string.details_invite_friends_cta)
        ui_origin = TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS
        user_type = TsmEnumUserTicketsActionUserType.HOST
      }
    )

    fragment.presenter.navigateToPartyCreation(eventId.toLong())
  }

  override fun openPartyOverview(eventId: Long, partyId: Long, isPartyHost: Boolean) {
    val uiOrigin = TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS
    val itemType = TsmEnumUserTicketsActionItemType.BUTTON

    // Host and guest clicks differ in activity type, call-to-action label and user type. Both
    // share the button item type and the event-tickets origin, then open the same party overview.
    if (isPartyHost) {
      fragment.analytics.track(
        TsmUserTicketsActionClick(
          TsmEnumUserTicketsActionActivityType.MANAGE_PARTY,
          itemType
        ).apply {
          display_value = fragment.requireContext().getString(R.string.details_manage_party_cta)
          party_id = partyId
          ui_origin = uiOrigin
          user_type = TsmEnumUserTicketsActionUserType.HOST
        }
      )
    } else {
      fragment.analytics.track(
        TsmUserTicketsActionClick(
          TsmEnumUserTicketsActionActivityType.VIEW_PARTY,
          itemType
        ).apply {
          display_value = fragment.requireContext().getString(R.string.details_view_party_cta)
          party_id = partyId
          ui_origin = uiOrigin
          user_type = TsmEnumUserTicketsActionUserType.GUEST
        }
      )
    }

    fragment.presenter.navigateToPartyOverview(eventId, partyId)
  }

  override fun openPartyOverviewAvatar(eventId: Long, partyId: Long, isPartyHost: Boolean) {
    // Tracked as a DETAILS click on the icon group, with no display value. It then opens the same
    // overview as openPartyOverview.
    fragment.analytics.track(
      TsmUserTicketsActionClick(
        TsmEnumUserTicketsActionActivityType.DETAILS,
        TsmEnumUserTicketsActionItemType.ICON_GROUP
      ).apply {
        party_id = partyId
        ui_origin = TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS
        user_type = if (isPartyHost) {
          TsmEnumUserTicketsActionUserType.HOST
        } else {
          TsmEnumUserTicketsActionUserType.GUEST
        }
      }
    )

    fragment.presenter.navigateToPartyOverview(eventId, partyId)
  }

  override fun openPartyShareSheet(party: PartyResponse) {
    // Tracked as a host INVITE button click carrying the party id and the send-invite label,
    // before the presenter opens the share sheet.
    fragment.analytics.track(
      TsmUserTicketsActionClick(
        TsmEnumUserTicketsActionActivityType.INVITE,
        TsmEnumUserTicketsActionItemType.BUTTON
      ).apply {
        display_value = fragment.getString(R.string.party_send_invite_link_cta)
        party_id = party.id
        ui_origin = TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS
        user_type = TsmEnumUserTicketsActionUserType.HOST
      }
    )

    fragment.presenter.openPartyShareSheet(party)
  }

  override fun openSell(
    parent: EventTicketsResponse,
    ticketGroup: EventTicketGroup,
    tickets: List<EventTicket>,
    isPartialListing: Boolean
  ) {
    // Two events are tracked. The sell click leaves event_id null when the group's event id is
    // missing or non-numeric, while the user-tickets SELL click records that same case as -1.
    fragment.analytics.track(
      TsmSellClick().apply {
        event_id = ticketGroup.eventId?.toLongOrNull()
        ui_origin = TsmEnumSellUiOrigin.MY_TICKETS_TICKET
      }
    )
    fragment.analytics.track(
      TsmUserTicketsActionClick(
        TsmEnumUserTicketsActionActivityType.SELL,
        TsmEnumUserTicketsActionItemType.TICKET_GROUP
      ).apply {
        ticket_group_id = ticketGroup.id
        event_id = ticketGroup.eventId?.toLongOrNull() ?: -1L
      }
    )

    fragment.presenter.navigateToSell(parent, ticketGroup, tickets, isPartialListing)
  }

  override fun openSend(ticketGroup: EventTicketGroup, tickets: List<Ticket>, isPartialTransfer: Boolean) {
    // Tracked as a SEND click on the ticket group, with event_id falling back to -1, before the
    // presenter opens the send flow.
    fragment.analytics.track(
      TsmUserTicketsActionClick(
        TsmEnumUserTicketsActionActivityType.SEND,
        TsmEnumUserTicketsActionItemType.TICKET_GROUP
      ).apply {
        ticket_group_id = ticketGroup.id
        event_id = ticketGroup.eventId?.toLongOrNull() ?: -1L
      }
    )

    fragment.presenter.navigateToSend(ticketGroup, tickets, isPartialTransfer)
  }

  override fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
    // The event id given to analytics is null when no response is loaded. The presenter opens the
    // ticket regardless.
    fragment.eventTicketsAnalytics.onOpenTicket(fragment.response()?.eventId, eventTicket, ticketGroup)
    fragment.presenter.openTicket(eventTicket, ticketGroup)
  }

  override fun openTransferDetails(event: Event, ticket: Ticket) {
    fragment.presenter.openTransferDetails(event, ticket)
  }

  override fun openTransferManager(event: Event, ticketGroups: List<TicketGroup>) {
    fragment.presenter.openTransferManager(event, ticketGroups)
  }

  override fun songStateChanged(playPauseState: PlayPause.State, newSongAudioUrl: String?) {
    // Reports a play/pause change together with the current audio URL so the fragment can update
    // its Spotify state.
    fragment.updateSpotifyData(
      EventTicketsFragment.SpotifyAudioChange.StateChanged(
        playPauseState = playPauseState,
        newSongAudioUrl = newSongAudioUrl,
      )
    )
  }

  override fun viewRecycledUpdateState() {
    // Reports the recycled state with no URL first, then pauses the media player only if it is
    // currently playing, leaving a stopped player untouched.
    fragment.updateSpotifyData(
      EventTicketsFragment.SpotifyAudioChange.StateChanged(
        playPauseState = PlayPause.State.INITIAL_RECYCLED,
        newSongAudioUrl = null,
      )
    )

    if (fragment.mediaPlayer.isPlaying) {
      fragment.mediaPlayer.pause()
    }
  }
}
