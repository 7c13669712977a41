/*
 * Shows a dialog listing the additional-info items of one ticket group, built on
 * BaseOrderStatusDetailsDialogFragment. newInstance packs the items, display type, page
 * identifiers and a click flag into the argument bundle, along with event and ticket-group ids
 * under the base class's keys. The lazy properties read these back on first use. In onStart the
 * fragment may send an analytics event, then reads the items off the main thread and wraps them in
 * a leading space and a content spec. It publishes the result to itemSpecs on the main thread, and
 * AutoDispose disposes the subscription at ON_STOP, the lifecycle event that matches onStart.
 */
package com.galrotro.eventtickets.view.legacy

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.dayofevent.orderstatus.OrderStatusDetailsItemSpec
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import com.galrotro.android.utilities.Bundles
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.java.tracker.TsmUserTicketsTicketGroupNotesShow
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.collections.immutable.toImmutableList

public class EventTicketsAdditionalInfoFragment : BaseOrderStatusDetailsDialogFragment() {

    /**
     * Read lazily, so requireArguments throws IllegalStateException if this is touched before
     * arguments are set.
     */
    private val ticketGroupDisplayType: String by lazy { Bundles.requireString(requireArguments(), EXTRA_TICKET_GROUP_DISPLAY_TYPE) }
    private val pageViewId: PageViewId by lazy { Bundles.requireParcelable(requireArguments(), PAGE_VIEW_ID) }

    /**
     * The !! throws NullPointerException if PAGE_NAME is absent; newInstance always stores
     * EVENT_TICKETS_EXPANDED.
     */
    private val pageName: PageName by lazy { BundleCompat.getSerializable(requireArguments(), PAGE_NAME, PageName::class.java)!! }
    /**
     * Defaults to true when the key is absent, so a fragment built without newInstance still
     * tracks and forwards clicks.
     */
    private val trackAndHandleClicks: Boolean by lazy { requireArguments().getBoolean(EXTRA_TRACK_AND_HANDLE_CLICKS, true) }

    override fun onStart() {
        super.onStart()

        // When false, both this analytics event and the item click forwarding below are skipped.
        if (trackAndHandleClicks) {
            // A non-numeric eventId such as "abc" becomes null through toLongOrNull rather than
            // failing.
            analytics.withPageIdentifiers(pageViewId.value, pageName)
                .track(
                    TsmUserTicketsTicketGroupNotesShow(
                        ticketGroupId,
                        eventId.toLongOrNull(),
                    ).apply {
                        ticket_type = ticketGroupDisplayType
                    },
                )
        }

        // fromCallable defers the bundle read until subscription, which subscribeOn moves to the
        // computation scheduler; a missing key yields null, which RxJava turns into an error.
        Observable.fromCallable {
            // The detail items are handed over through the fragment arguments.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            requireArguments().getSerializable(EXTRA_DETAIL_ITEMS) as List<GenericContent.Item>
        }
            .map { contents ->
                if (contents.isEmpty()) {
                    // An empty list is only logged, and it still produces the space and an empty
                    // content spec.
                    logger.w(TAG, "No notes to show for eventId=$eventId, ticketGroupId=$ticketGroupId")
                }

                // The items are mapped to widget props where the list is drawn.
                val itemList = contents.toImmutableList()
                // The result always has two specs: a Space first, then Content holding every item
                // and the click handler.
                listOf(
                    OrderStatusDetailsItemSpec.Space,
                    OrderStatusDetailsItemSpec.Content(
                        onClickAction = { action ->
                            if (trackAndHandleClicks) {
                                // Each action goes to itemsListener with the AdditionalInfo
                                // context, and only when trackAndHandleClicks is true.
                                itemsListener.onClick(GenericContentContext.AdditionalInfo(), action)
                            }
                        },
                        props = itemList,
                    ),
                )
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                // This runs on the main thread because of observeOn and replaces the whole spec
                // list at once.
                itemSpecs.value = it.toImmutableList()
            }
    }

    public companion object {

        private const val EXTRA_DETAIL_ITEMS = "EXTRA_DETAIL_ITEMS"
        private const val EXTRA_TICKET_GROUP_DISPLAY_TYPE = "EXTRA_TICKET_GROUP_DISPLAY_TYPE"
        private const val PAGE_VIEW_ID = "PAGE_VIEW_ID"
        private const val PAGE_NAME = "PAGE_NAME"
        private const val EXTRA_TRACK_AND_HANDLE_CLICKS = "EXTRA_TRACK_AND_HANDLE_CLICKS"

        public fun newInstance(
            eventId: String,
            detailItems: List<GenericContent.Item>,
            ticketGroupId: String,
            displayType: EventTicketGroup.DisplayMode,
            pageViewId: PageViewId,
            trackAndHandleClicks: Boolean,
        ): EventTicketsAdditionalInfoFragment {
            return EventTicketsAdditionalInfoFragment().apply {
                // bundleOf picks the put method by runtime type, so detailItems must be a
                // Serializable list or it throws IllegalArgumentException; onStart reads it back
                // with getSerializable.
                arguments = bundleOf(
                    EXTRA_DETAIL_ITEMS to detailItems,
                    EXTRA_TICKET_GROUP_DISPLAY_TYPE to displayType.serializedName,
                    PAGE_VIEW_ID to pageViewId,
                    PAGE_NAME to PageName.EVENT_TICKETS_EXPANDED,
                    EXTRA_TRACK_AND_HANDLE_CLICKS to trackAndHandleClicks,
                ).apply {
                    // The base class keys are filled here, and order id and order status are
                    // stored as null, so those keys exist but carry no value.
                    putString(EXTRA_EVENT_ID, eventId)
                    putString(EXTRA_TICKET_GROUP_ID, ticketGroupId)
                    putString(EXTRA_ORDER_ID, null)
                    putParcelable(EXTRA_ORDER_STATUS, null)
                }
            }
        }

        private const val TAG: String = "EventTicketsAdditionalInfoFragment"
    }
}
