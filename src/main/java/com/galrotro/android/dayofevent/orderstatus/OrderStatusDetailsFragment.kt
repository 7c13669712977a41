/*
 * Shows the details of one order's status in a dialog. Each start logs an analytics event,
 * subscribes to the event's ticket data, and then asks the repository to load it. Each content
 * emission is reduced to the status whose orderId matches this fragment's. That status is turned
 * on the main thread into a header spec and a generic-content spec, which are published to
 * itemSpecs. Both subscriptions are disposed with the fragment's lifecycle through AutoDispose,
 * and the observer is attached before loadData is called.
 */
package com.galrotro.android.dayofevent.orderstatus

import android.os.Bundle
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.view.secondaryDisplayText
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.java.tracker.TsmUserTicketsOrderDetailsShow
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

public class OrderStatusDetailsFragment : BaseOrderStatusDetailsDialogFragment() {
  override fun onStart() {
    super.onStart()

    // A non-numeric eventId becomes a null id, and a missing orderStatus is tracked with empty
    // text.
    analytics.track(
      TsmUserTicketsOrderDetailsShow(
        eventId.toLongOrNull(),
        orderId,
        orderStatus?.text ?: ""
      ).apply {
        // The parent event id is set after construction to the same parsed value as the event id.
        parent_event_id = eventId.toLongOrNull()
      }
    )

    // ofType drops every emission that is not DayOfEventData.Content, and the order lookup then
    // runs on the computation scheduler.
    eventTicketsRepository.observeData(eventId)
      .ofType(DayOfEventData.Content::class.java)
      .observeOn(Schedulers.computation())
      .flatMapMaybe { content ->
        // Completes empty when this fragment's order is not part of the loaded data
        Maybe.fromCallable<Pair<OrderStatus, List<GenericContent.Item>>> {
          (content.response as EventTicketsResponse?)?.orderStatuses
            ?.firstOrNull { it.orderId == orderId }
            ?.let { orderStatus -> orderStatus to orderStatus.orderDetails }
        }
      }
      .map {
        // Content.props requires an ImmutableList, so the details are converted here, off the main
        // thread.
        Pair(it.first, it.second.toImmutableList())
      }
      .observeOn(AndroidSchedulers.mainThread())
      .map {
        // Specs are built on the main thread because secondaryDisplayText reads the fragment's
        // resources.
        val orderStatus = it.first

        listOf(
          OrderStatusDetailsItemSpec.Header(
            OrderStatusHeaderViewProps(
              onClick = null,
              indicatorColor = orderStatus.status?.color,
              indicatorText = orderStatus.status?.text,
              primaryText = orderStatus.message?.primary,
              secondaryText = orderStatus.message?.secondaryDisplayText(resources),
              itemsToShow = persistentListOf(),
              itemsListener = null,
              hideBottomKeyline = true,
              details = OrderStatusHeaderViewProps.Details(
                primaryText = orderStatus.title?.primary,
                secondaryText = orderStatus.title?.secondaryDisplayText(resources),
                onClick = null
              )
            )
          ),
          OrderStatusDetailsItemSpec.Content(
            props = it.second,
            onClickAction = { action ->
              itemsListener.onClick(GenericContentContext.OrderStatusDetails(), action)
            }
          )
        )
      }
      .onErrorResumeNext(Observable.just(emptyList()))
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribe {
        // After an upstream error this receives a single empty list and the stream completes, so
        // the screen clears and ignores later repository updates.
        itemSpecs.value = it.toImmutableList()
      }

    // Both callbacks are empty, so load failures are swallowed and the screen changes only through
    // the observeData subscription above.
    eventTicketsRepository.loadData(eventId, null, true)
      .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))
      .subscribe({}, {})
  }

  public companion object {
    public fun newInstance(eventId: String, orderStatus: OrderStatus): OrderStatusDetailsFragment {
      val fragment = OrderStatusDetailsFragment()

      val args = Bundle().apply {
        this.putString(EXTRA_EVENT_ID, eventId)
        // The ticket group id is stored as null for this screen.
        this.putString(EXTRA_TICKET_GROUP_ID, null)
        this.putString(EXTRA_ORDER_ID, orderStatus.orderId)
        // Only the status part of the order is parcelled; the rest is found again by orderId in
        // the loaded data.
        this.putParcelable(EXTRA_ORDER_STATUS, orderStatus.status)
      }
      fragment.arguments = args

      return fragment
    }
  }
}
