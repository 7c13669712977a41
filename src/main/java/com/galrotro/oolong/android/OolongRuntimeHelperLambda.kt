/*
 * Holds two captured values and a byte tag, and is called with no arguments. `invoke` branches on
 * the tag, casts the two values to the types that branch expects and runs one action. Most actions
 * forward a click or message, navigate, or track, and then return Unit. Tags 0, 2, 6, 15 and 27
 * instead return a value: a model, a scroll offset, visibility props, a subscriber builder, or a
 * model and effect pair. A value that does not match its tag's cast throws ClassCastException only
 * when the lambda is invoked.
 */
package com.galrotro.oolong.android

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.eldarix.android.Affirm
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.rx.modular2.NextActionModule
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.ui.list.ListSectionFooterListener
import com.galrotro.android.ui.list.ListSectionFooterState
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.domain.common.model.listings.SeatFeatureAsset
import com.galrotro.domain.common.model.party.PartyUserResponse
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.eventtickets.view.EventTicketsFragmentOnCreateCustomView1
import com.galrotro.eventtickets.view.compose.EventTicketsNoticeCardProps
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables
import com.galrotro.eventtickets.view.legacy.EventTicketsItemSpecFactory
import com.galrotro.eventtickets.view.legacy.EventTicketsListener
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragmentListener1
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselPresenterImpl
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellControllerImpl
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.listingdetail.core.model.ThumbnailAsset
import com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination
import com.galrotro.listingdetail.presentation.ListingDetailMessage
import com.galrotro.listingdetail.presentation.Model
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps
import com.galrotro.listingdetail.presentation.props.ListingDetailUgcProps
import com.galrotro.media.presentation.VideoPlayerMessage
import com.galrotro.media.presentation.VideoPlayerModel
import com.galrotro.notification.presentation.DeviceSyncPresentation
import com.galrotro.notification.view.DeviceSyncAppFeature
import com.galrotro.parties.presentation.PartiesCreationProps
import com.galrotro.parties.presentation.PartiesRemoveGuestsMessage
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Ref
import oolong.Effect
import oolong.effect.batch

/**
 * Shared no-argument closure; [classId] selects which action runs with the two captured values.
 */
class OolongRuntimeHelperLambda(
  private val first: Any?,
  private val second: Any?,
  private val classId: Byte,
) : () -> Any? {

  /**
   * Swaps the arguments: the value is stored as `first` and the function as `second`. For example,
   * `OolongRuntimeHelperLambda(f, group, 7)` makes tag 7 call `f(group)`. Tags that read `first`
   * as the function (11, 12) must use the primary constructor.
   */
  constructor(function: Function1<*, *>, value: Any?, classId: Byte) : this(value, function, classId)

  /**
   * Generic function and list types cannot be checked at runtime, so these casts only verify the
   * raw class.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? = when (classId) {
    // Returns the last model the view proxy captured. If the view has not captured one yet, it
    // builds a fresh model with no restored state, as the saved-state provider in
    // `OolongRuntimeHelper` does.
    0.toByte() -> {
      val viewProxy = first as ModelCapturingViewProxy<*, *, *>
      val initialModel = second as (Any?) -> Any?
      viewProxy.lastModel ?: initialModel(null)
    }
    // Runs the captured click handler first, then the notice card's own button callback.
    1.toByte() -> {
      val onClick = first as () -> Any?
      val props = second as EventTicketsNoticeCardProps
      onClick()
      props.onButtonClick()
      Unit
    }
    // While the list's first item is at index 0, returns its scroll offset negated; for example,
    // an offset of 40 gives -40f. Once that item scrolls off, returns the value held in the float
    // state.
    2.toByte() -> {
      val state = first as LazyListState
      val offset = second as MutableFloatState
      if (state.firstVisibleItemIndex == 0) -state.firstVisibleItemScrollOffset.toFloat() else offset.floatValue
    }
    // Requires the props' legacy listener to be `EventTicketsFragmentOnCreateCustomView1`, which
    // supplies the fragment. It navigates to help with the help-pill origin, then tracks the link
    // click.
    3.toByte() -> {
      val props = first as EventTicketsScreenComposables.CombinedProps
      val action = second as EventTicketsResponse.Action
      val fragment = (props.legacyListener as EventTicketsFragmentOnCreateCustomView1).fragment
      fragment.navigateToHelp(action, SupportOrigin.EVENT_TICKETS_HELP_PILL)
      fragment.trackHelpfulLinkClick(action)
      Unit
    }
    // The function receives null when there is no legacy view model or no ticket data.
    4.toByte() -> {
      val function = second as (Any?) -> Any?
      val legacyViewModel = (first as EventTicketsScreenComposables.CombinedProps).legacyViewModel
      function(legacyViewModel?.eventTicketsData?.invoke() as EventTicketsResponse?)
      Unit
    }
    // Same help-pill navigation and tracking as tag 3, but the listener is captured directly
    // instead of read from props.
    5.toByte() -> {
      val listener = first as EventTicketsListener
      val action = second as EventTicketsResponse.Action
      val fragment = (listener as EventTicketsFragmentOnCreateCustomView1).fragment
      fragment.navigateToHelp(action, SupportOrigin.EVENT_TICKETS_HELP_PILL)
      fragment.trackHelpfulLinkClick(action)
      Unit
    }
    6.toByte() -> {
      val state = first as LazyListState
      val list = second as ImmutableList<*>
      val index = state.firstVisibleItemIndex
      // The upper bound is the visible count added to the first index, so the range ends one past
      // the last visible item. For example, index 3 with 4 visible items gives 3..7.
      val lastIndex = state.layoutInfo.visibleItemsInfo.size + index
      // Hashing the visible item keys gives one number that changes whenever the set or order of
      // visible items changes.
      val keys = state.layoutInfo.visibleItemsInfo.map { it.key }
      EventTicketsScreenComposables.VisibilityTrackingProps(
        list,
        keys.hashCode(),
        state.layoutInfo.totalItemsCount,
        IntRange(index, lastIndex),
      )
    }
    7.toByte() -> {
      (second as (Any?) -> Any?)(first as EventTicketGroup)
      Unit
    }
    8.toByte() -> {
      val props = first as TicketsCarouselTicketCardComposables.BarcodeFooterProps.HasCover
      props.onCoverToggled(second as String)
      Unit
    }
    // Does nothing when the factory has no listener. Otherwise HELP opens help, CALENDAR opens the
    // calendar, and any other type opens the helpful link through the presenter; all three are
    // then tracked.
    9.toByte() -> {
      val factory = first as EventTicketsItemSpecFactory
      val action = second as EventTicketsResponse.Action
      val listener = factory.listener
      if (listener != null) {
        val fragment = (listener as EventTicketsFragmentOnCreateCustomView1).fragment
        when (action.type) {
          EventTicketsResponse.Action.Type.HELP -> fragment.navigateToHelp(action, SupportOrigin.EVENT_TICKETS)
          EventTicketsResponse.Action.Type.CALENDAR -> fragment.onClickCalendar()
          else -> (fragment.presenter as EventTicketsPresenterImpl).navigateToHelpfulLink(action)
        }
        fragment.trackHelpfulLinkClick(action)
      }
      Unit
    }
    // Only the event is read from the transfers. Navigation to the transfer manager is skipped
    // when the factory has no listener.
    10.toByte() -> {
      val factory = first as EventTicketsItemSpecFactory
      val transfers = second as EventTicketsResponse.TransferInitiationTransfers
      val listener = factory.listener
      if (listener != null) {
        val event = transfers.event
        val fragment = (listener as EventTicketsFragmentOnCreateCustomView1).fragment
        val presenter = fragment.presenter as EventTicketsPresenterImpl
        val pageViewIdentifier = fragment.pageViewIdentifier
        presenter.dayOfEventNavigator.navigate(
          DayOfEventScreen.Fragment.TransferManager(event, pageViewIdentifier),
        )
      }
      Unit
    }
    // Here the function is `first`, unlike tag 7, so these lambdas come from the primary
    // constructor.
    11.toByte() -> {
      (first as (Any?) -> Any?)(second as EventTicketGroup)
      Unit
    }
    12.toByte() -> {
      (first as (Any?) -> Any?)(second as EventTicket)
      Unit
    }
    // The Google Pay pass click is tracked before the ticket is checked, so it is recorded even
    // when the ticket is null.
    13.toByte() -> {
      val fragment = first as TicketsCarouselFragment
      val ticket = second as EventTicket?
      val tracker = fragment.analytics
      val click = TsmUserTicketsActionClick(
        TsmEnumUserTicketsActionActivityType.GOOGLE_PAY_PASS,
        TsmEnumUserTicketsActionItemType.TICKET_GROUP,
      )
      click.ticket_group_id = fragment.ticketGroupId
      // An event id that does not parse as a Long is tracked as -1.
      click.event_id = fragment.eventId.toLongOrNull() ?: -1L
      tracker.track(click)
      if (ticket != null) {
        val presenter = fragment.presenter as TicketsCarouselPresenterImpl
        val googleWalletUrl = ticket.googleWalletUrl
        // Without a wallet URL the view shows a wallet error instead of requesting a URI.
        if (googleWalletUrl != null) {
          presenter.googleWalletRepository.getGoogleWalletUri(googleWalletUrl)
        } else {
          presenter.sendToView { it.showGoogleWalletError() }
        }
      }
      Unit
    }
    14.toByte() -> {
      val fragment = (first as TicketsCarouselFragmentListener1).fragment
      val group = second as EventTicketGroup
      val presenter = fragment.presenter as TicketsCarouselPresenterImpl
      val eventId = fragment.eventId
      val pageViewIdentifier = fragment.pageViewIdentifier
      presenter.dayOfEventNavigator.navigate(
        DayOfEventScreen.Fragment.EventTickets.AdditionalNotes(eventId, group, pageViewIdentifier),
      )
      Unit
    }
    15.toByte() -> {
      // Returns the configured builder rather than a subscriber. Each next action goes to the
      // controller, and analytics errors are tracked together with the transfer data.
      val controller = first as EventTicketsTransferSellControllerImpl
      val data = second as ListingTransferData
      val builder = GalroTroSubscriber2.builder("EventTicketsTransferSellControllerImpl", controller.logger)
      builder.modules.add(NextActionModule { controller.onNextAction(it) })
      builder.onAnalyticsError { error -> controller.trackTransferSellError(data, error) }
      builder
    }
    // Drops the id from both the pending-cancel and map collections before asking for a refresh.
    16.toByte() -> {
      val controller = first as EventTicketsTransferSellControllerImpl
      val id = second as String
      controller.pendingCancels.remove(id)
      controller.map.remove(id)
      controller.dayOfEventUpdateNotifier.automaticRefresh()
      Unit
    }
    17.toByte() -> {
      val function = second as (Any?) -> Any?
      val event = (first as Model).args.event
      function(ListingDetailMessage.Navigation.Request.ShareEvent(event))
      Unit
    }
    18.toByte() -> {
      val function = second as (Any?) -> Any?
      val props = first as ListingDetailUgcProps
      // Counts 0 images unless the props are `Displayed`.
      val imageCount = (props as? ListingDetailUgcProps.Displayed)?.images?.size ?: 0
      function(ListingDetailMessage.ListingShown(imageCount))
      Unit
    }
    // Clears the boolean state before launching the phone-number permission request.
    19.toByte() -> {
      val launcher = first as ManagedActivityResultLauncher<String, *>
      (second as MutableState<Boolean>).value = false
      launcher.launch("android.permission.READ_PHONE_NUMBERS")
      Unit
    }
    // Does nothing unless both the activity and the promo data are present.
    20.toByte() -> {
      val activity = first as Activity?
      val data = second as Affirm.PromoRequestData?
      if (activity != null && data != null) {
        Affirm.onPromotionClick(activity, data, true)
      }
      Unit
    }
    21.toByte() -> {
      val asset = first as SeatFeatureAsset
      val function = second as (Any?) -> Any?
      val thumbnailUrl = asset.thumbnailUrl
      // A blank thumbnail URL falls back to the asset's full URL.
      function(if (thumbnailUrl.isBlank()) asset.url else thumbnailUrl)
      Unit
    }
    22.toByte() -> {
      val feature = first as SeatFeature
      (second as (Any?) -> Any?)(AssetGalleryScrollDestination.PerkSectionHeader(feature.key))
      Unit
    }
    23.toByte() -> {
      val selection = first as ListingDetailBottomSheetProps.SeatSelection
      selection.onSeatsSelected(second as ImmutableList<Nothing>)
      Unit
    }
    24.toByte() -> {
      (second as (Any?) -> Any?)(((first as ImmutableList<*>).first() as ThumbnailAsset).thumbnailUrl)
      Unit
    }
    25.toByte() -> {
      val function = second as (Any?) -> Any?
      val videoAsset = (first as VideoPlayerModel).videoAsset
      function(VideoPlayerMessage.LoadVideo(videoAsset))
      Unit
    }
    26.toByte() -> {
      (first as ListSectionFooterListener).onClickActionOne(second as ListSectionFooterState)
      Unit
    }
    // Builds a model with all three async fields Loading and both flags false. It then batches the
    // presentation's init effect ahead of the captured effect, giving the same model and effect
    // pair shape as the runtime's init block in `OolongRuntimeHelper`.
    27.toByte() -> {
      val feature = first as DeviceSyncAppFeature.Impl
      val effect = second as Effect<Any?>
      val loading = Async.Loading
      val model = DeviceSyncPresentation.Model(loading, loading, loading, false, false)
      val initEffect = feature.deviceSyncPresentation.init(model) as Effect<Any?>
      Pair(model, batch(arrayOf(initEffect, effect).asIterable()))
    }
    28.toByte() -> {
      val function = second as (Any?) -> Any?
      val id = ((first as Map.Entry<*, *>).key as PartyUserResponse).id
      function(PartiesRemoveGuestsMessage.OnToggleUserSelection(id))
      Unit
    }
    else -> {
      val shown = first as Ref.BooleanRef
      val props = second as PartiesCreationProps
      shown.element = false
      props.onDismissed()
      Unit
    }
  }
}
