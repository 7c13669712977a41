/*
 * Runs the tap and impression handlers for feed items as zero-argument callbacks, and the kind
 * byte chooses which handler runs. Each kind expects one content subtype and casts to it, so kind
 * and content must be paired as TransformerAdder pairs them; a mismatch throws ClassCastException
 * at the cast. Handlers reach analytics, the crash reporter and the presenter, which must be a
 * MyTicketsPresenterImpl, through the transformer's listener. Depending on kind, a handler tracks
 * an event, posts a navigation event, calls the dismiss endpoint or declines a transfer.
 */
package com.galrotro.mytickets.legacy

import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentIngestion
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.mytickets.MyTicketsCard
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.java.tracker.TsmUserTicketsCardShow
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenterImpl
import com.galrotro.mytickets.legacy.mvp.OnNavigationClickEvent
import io.reactivex.schedulers.Schedulers

class ItemSpecAction(
    private val transformer: MyTicketsItemSpecTransformer,
    private val content: MyTicketsBuzzfeedContent,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        // 0 dismisses an ingestion, 1 and 2 open an event tickets pointer, 3 declines an incoming
        // transfer and 4 handles a card's call to action. Any other value tracks that a card was
        // shown.
        when (kind) {
            0.toByte() -> {
                content as MyTicketsBuzzfeedContentIngestion

                transformer.listener.analytics.track(
                    TsmUserTicketsActionClick(
                        TsmEnumUserTicketsActionActivityType.DISMISS,
                        TsmEnumUserTicketsActionItemType.INGESTION,
                    )
                )

                val ingestionsController = (transformer.listener.presenter as MyTicketsPresenterImpl).ingestionsController
                // Only the first DISMISS action is used. If actions are null, no DISMISS action
                // exists, or its meta or url is null, both the request and the hiding are skipped,
                // though the click was already tracked.
                val dismissUrl = content.data.actions
                    ?.firstOrNull { it.type == MyTicketsBuzzfeedContentIngestion.Data.Action.Type.DISMISS }
                    ?.meta
                    ?.url
                if (dismissUrl != null) {
                    // The request runs on the io scheduler and is held in the controller's
                    // composite disposable, so disposing that composite cancels it. Its result
                    // changes no state here.
                    ingestionsController.compositeDisposable.add(
                        (ingestionsController.coreGalroTroApi as GalroTroApiV2).apiService
                            .dismissIngestion(dismissUrl)
                            .subscribeOn(Schedulers.io())
                            .subscribe({ }, { })
                    )
                    // hide the dismissed ingestion right away
                    val removedIds = ingestionsController.removedIngestionIds.value
                    // The id is added to the relay's current set. If the relay holds no value yet,
                    // the item is not hidden.
                    if (removedIds != null) {
                        ingestionsController.removedIngestionIds.accept(removedIds + content.id)
                    }
                }
            }
            // Kinds 1 and 2 post the same navigation event. TransformerAdder gives 1 to compact
            // pointers and 2 to featured ones.
            1.toByte() -> {
                content as MyTicketsBuzzfeedContentEventTicketsPointer

                (transformer.listener.presenter as MyTicketsPresenterImpl).onNavigationClickEventRelay.accept(OnNavigationClickEvent.EventTicketsPointer(content))
            }
            2.toByte() -> {
                content as MyTicketsBuzzfeedContentEventTicketsPointer

                (transformer.listener.presenter as MyTicketsPresenterImpl).onNavigationClickEventRelay.accept(OnNavigationClickEvent.EventTicketsPointer(content))
            }
            3.toByte() -> {
                content as MyTicketsBuzzfeedContentTransferIncoming

                transformer.listener.analytics.track(
                    TsmUserTicketsActionClick(
                        TsmEnumUserTicketsActionActivityType.DECLINE,
                        TsmEnumUserTicketsActionItemType.INCOMING_TRANSFER,
                    ).apply {
                        // A non-numeric event id gives a null event_id, not an exception.
                        event_id = content.data.event.eventId?.toLongOrNull()
                        transfer_id = content.data.transferId
                    }
                )

                val presenter = transformer.listener.presenter as MyTicketsPresenterImpl
                presenter.transferAcceptController.declineTransferRequest(content, presenter.transferListener)
            }
            4.toByte() -> {
                content as MyTicketsCard

                (transformer.listener.presenter as MyTicketsPresenterImpl).onNavigationClickEventRelay.accept(OnNavigationClickEvent.Card(content))

                // The navigation event is posted before the action type is resolved. An action
                // that is neither WebView nor Route is reported through failsafe, and the click is
                // still tracked with a null activity type.
                val activityType: TsmEnumUserTicketsActionActivityType? = when (content.data.action) {
                    is GenericContent.Item.ItemAction.Action.WebView -> TsmEnumUserTicketsActionActivityType.WEBVIEW
                    is GenericContent.Item.ItemAction.Action.Route -> TsmEnumUserTicketsActionActivityType.ROUTE
                    else -> {
                        transformer.listener.crashReporter.failsafe(IllegalArgumentException("Unsupported card action"))
                        null
                    }
                }

                transformer.listener.analytics.track(
                    TsmUserTicketsActionClick(
                        activityType,
                        TsmEnumUserTicketsActionItemType.CARD,
                    ).apply {
                        widget_id = content.id
                        domain_slug = content.data.meta?.domainSlug
                        style_type = content.rawStyleType
                    }
                )
            }
            else -> {
                // TransformerAdder attaches kind 5 as the card's show callback. It tracks an
                // impression keyed by card id and raw style type.
                content as MyTicketsCard

                transformer.listener.analytics.track(
                    TsmUserTicketsCardShow(
                        content.rawStyleType
                    ).apply {
                        card_id = content.id
                        domain_slug = content.data.meta?.domainSlug
                    }
                )
            }
        }
    }
}
