/*
 * Draws the event tickets screen from asynchronous props: a loading header, a failure header with
 * an error view, or a lazy list of root items. The loaded path builds the item list with
 * updatedRootItemsProps, then lets RootItem dispatch each item on its data type. Hosted items go
 * one step further through HostedItem to the composable for their props. One HazeState is created
 * per loaded list and shared by every row, so the action bar can use it wherever it sits.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.dayofevent.orderstatus.OrderStatusComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsActionBarComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsHeaderComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsPartiesWidgetComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.transfers.view.compose.TransfersComposables
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.compose.ticketacknowledgment.TicketAcknowledgementBannerComposables
import com.galrotro.eventtickets.view.legacy.EventTicketsErrorStateView
import com.galrotro.eventtickets.view.legacy.EventTicketsListener
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.rally.view.compose.legacyinterop.ComposeEventTicketsItemProps
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.compose.legacyinterop.ComposeWidgetItemProps
import com.galrotro.rally.view.compose.widgets.RallyWidgetListItem
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import dev.chrisbanes.haze.HazeState

/**
 * The event tickets screen: the header with a spinner while loading, the header with a retry on
 * a total failure, and the ticket list once at least part of the screen has loaded. Close and go
 * back both go through the legacy listener.
 */
@Composable
fun EventTicketsScreenComposables.EventTicketsScreen(
  props: EventTicketsScreenComposables.CombinedProps,
  eventTicketsResponse: EventTicketsResponse?,
  bottomContentPadding: Dp,
  modifier: Modifier = Modifier,
) {
  val header = props.legacyViewModel?.header?.data
  // The elvis turns a missing listener into a no-op, so the lambda always returns Unit and fits
  // the () -> Unit parameters below.
  val onClose = { props.legacyListener?.onCloseClicked() ?: Unit }
  // Binding asyncProps in the subject lets each branch smart-cast it, e.g. reading error on
  // Failure and data on Success.
  when (val asyncProps = props.props.asyncProps) {
    AsyncProps.Loading -> EventTicketsLoading(header, onClose, modifier)

    is AsyncProps.Failure -> EventTicketsTotalFailure(
      header,
      // Only a restricted-network failure carries a retry.
      retry = {
        (asyncProps.error as? EventTicketsPresentation.Props.TotalFailure.EventTicketsRestrictedNetworkFailure)
          ?.retry
          ?.invoke()
      },
      goBack = onClose,
      modifier = modifier,
    )

    is AsyncProps.Success -> EventTicketsContentLoaded(
      props = asyncProps.data as EventTicketsPresentation.Props.AtLeastPartiallyLoadedProps,
      legacyViewModel = props.legacyViewModel,
      legacyListener = props.legacyListener,
      legacyOnGenericListRowItemTrackClick = props.legacyOnGenericListRowItemTrackClick,
      title = eventTicketsResponse?.displayInfo?.title?.primary.orEmpty(),
      bottomContentPadding = bottomContentPadding,
      modifier = modifier,
    )
  }
}

/**
 * Stacks the header, padded to the list item inset, above a full-width spinner; the header's close
 * button calls onClose.
 */
@Composable
fun EventTicketsScreenComposables.EventTicketsLoading(
  data: EventTicketContent?,
  onClose: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier.fillMaxSize()) {
    EventTicketsHeaderComposables.EventTicketsHeaderView(
      EventTicketsHeaderComposables.EventTicketsHeaderProps(onClose, data),
      Modifier.padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
    )
    Loading(Modifier.fillMaxWidth())
  }
}

/**
 * Same layout as the loading state, with the error view in place of the spinner; its retry calls
 * retry, which does nothing for failures other than the restricted-network one.
 */
@Composable
fun EventTicketsScreenComposables.EventTicketsTotalFailure(
  data: EventTicketContent?,
  retry: () -> Unit,
  goBack: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier.fillMaxSize()) {
    EventTicketsHeaderComposables.EventTicketsHeaderView(
      EventTicketsHeaderComposables.EventTicketsHeaderProps(goBack, data),
      Modifier.padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
    )
    EventTicketsErrorStateView(onClickRetry = retry)
  }
}

/**
 * The ticket list: header, action bar, tickets, hosted items and widgets, as built by
 * [updatedRootItemsProps]. Every item but the first gets the standard gap above it.
 */
@Composable
fun EventTicketsScreenComposables.EventTicketsContentLoaded(
  props: EventTicketsPresentation.Props.AtLeastPartiallyLoadedProps,
  legacyViewModel: EventTicketsViewModel?,
  legacyListener: EventTicketsListener?,
  legacyOnGenericListRowItemTrackClick: (GenericContentContext, Int) -> Unit,
  title: String,
  bottomContentPadding: Dp,
  modifier: Modifier = Modifier,
) {
  // The context is read here because updatedRootItemsProps is not composable and cannot read
  // LocalContext itself.
  val context = LocalContext.current
  val listState = rememberLazyListState()
  // Remembered so the same HazeState survives recomposition; a new one per pass would reset what
  // the action bar shares through it.
  val hazeState = remember { HazeState() }
  // derivedStateOf recomputes on every scroll change but only notifies when the boolean flips. At
  // index 0 with offset 0 it is false; at offset 12, or any index above 0, it is true, so
  // scrolling further does not rebuild the items.
  val isScrolled by remember {
    derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
  }
  val items = updatedRootItemsProps(
    legacyViewModel,
    title,
    isScrolled,
    props,
    context,
    legacyOnGenericListRowItemTrackClick,
    // The fragment sets its listener before the first content; the cast fails without one.
    legacyListener as EventTicketsListener,
  )
  // The bottom content padding lets the last item scroll clear of whatever the caller overlays at
  // the bottom.
  LazyColumn(
    modifier = modifier.fillMaxSize(),
    state = listState,
    contentPadding = PaddingValues(bottom = bottomContentPadding),
  ) {
    // Every item must carry a Compose spec, since both lambdas and the row cast to it. Keys must
    // be unique in the list, as LazyColumn requires, and keep each row's state with its item when
    // the list changes; contentType lets rows of the same kind reuse compositions.
    itemsIndexed(
      items,
      key = { _, item -> (item.spec as ComposeRallyItemSpec.Compose).key },
      contentType = { _, item -> (item.spec as ComposeRallyItemSpec.Compose).data.contentTypeKey },
    ) { index, item ->
      val spacing = if (index == 0) 0.dp else DesignSystemTheme.dimensions.contentVerticalMargin
      // The gap is top padding on a wrapper, so the first row sits flush with the list top while
      // later rows get the standard margin.
      Box(modifier = Modifier.padding(top = spacing), contentAlignment = Alignment.TopStart) {
        RootItem(item.spec as ComposeRallyItemSpec.Compose, hazeState)
      }
    }
  }
}

/**
 * Picks the composable for one root item by its data type. Only the header, generic error and
 * parties widget get the horizontal inset here; widgets, the action bar, hosted items and the
 * spinner lay out at full width.
 */
@Composable
private fun RootItem(spec: ComposeRallyItemSpec.Compose, hazeState: HazeState) {
  val horizontalPadding = Modifier.padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing)
  when (val data = spec.data) {
    ComposeEventTicketsItemProps.Loading -> EventTicketsScreenComposables.Loading(Modifier.fillMaxWidth())
    is ComposeEventTicketsItemProps.Header -> EventTicketsHeaderComposables.EventTicketsHeaderView(data.props, horizontalPadding)
    is ComposeEventTicketsItemProps.AcknowledgementsBanner -> {
      // Keyed on data, so the banner props are rebuilt only when the item's data changes, not on
      // every recomposition.
      val bannerProps = remember(data) {
        EventTicketsPresentation.Props.TicketAcknowledgementsProps.BannerProps(data.title, data.body, data.onReviewTermsClicked)
      }
      TicketAcknowledgementBannerComposables.TicketAcknowledgementsBanner(bannerProps)
    }
    is ComposeWidgetItemProps -> RallyWidgetListItem(data, Modifier)
    is ComposeEventTicketsItemProps.GenericError -> EventTicketsScreenComposables.GenericError(data.onRetryClicked, horizontalPadding)
    is ComposeEventTicketsItemProps.TicketsActionBar -> EventTicketsActionBarComposables.TicketActionsBar(data.props, hazeState)
    is ComposeEventTicketsItemProps.PartiesWidget -> EventTicketsPartiesWidgetComposables.PersistentPartiesShareWidget(data.state, horizontalPadding)
    is ComposeEventTicketsItemProps.Hosted -> EventTicketsScreenComposables.HostedItem(
      data.item,
      Modifier.testTag("event_tickets_list_item_%s".format(spec.key)),
    )
  }
}

/**
 * An inline error in the list, with a retry.
 */
@Composable
fun EventTicketsScreenComposables.GenericError(onRetryClicked: () -> Unit, modifier: Modifier = Modifier) {
  // The wrapper Box takes the caller's modifier, so the horizontal inset applies to the error
  // view.
  Box(modifier = modifier) {
    EventTicketsErrorStateView(onClickRetry = onRetryClicked)
  }
}

/**
 * Draws a hosted item with the composable made for its props.
 */
@Composable
fun EventTicketsScreenComposables.HostedItem(item: EventTicketsHostedItem, modifier: Modifier = Modifier) {
  // The modifier goes on the wrapper, so the test tag applies to every hosted item type.
  Box(modifier = modifier) {
    // The when covers each hosted item type; a new type needs a branch here to be drawn.
    when (item) {
      is EventTicketsHostedItem.ListingTransferCarousel ->
        EventTicketsListingTransferComposables.EventTicketsListingTransferCarouselView(item.props)
      is EventTicketsHostedItem.Notice -> EventTicketsNoticeCard(item.props)
      is EventTicketsHostedItem.HelpfulLinks -> EventTicketsHelpfulLinksComposables.EventTicketsHelpfulLinksView(item.props)
      is EventTicketsHostedItem.PickupDetails -> EventTicketsPickupDetailsComposables.EventTicketsPickupDetails(item.props)
      is EventTicketsHostedItem.GhostTicket -> GhostTicketItemComposables.GhostTicketItem(item.props)
      is EventTicketsHostedItem.OrderStatusHeaderCard -> OrderStatusComposables.OrderStatusHeaderCardView(item.props)
      is EventTicketsHostedItem.OrderStatusMultipleParent -> OrderStatusComposables.OrderStatusMultipleParentView(item.props)
      is EventTicketsHostedItem.TransferManager -> TransfersComposables.TransferManagerView(item.props)
    }
  }
}
