/*
 * Translates My Tickets screen interactions into tracker events sent through the injected
 * Analytics. Card clicks, incoming-transfer actions and ingestion dismissal each become a
 * TsmUserTicketsActionClick with an activity type and an item type. Screen views and shown Epoxy
 * models produce show events instead. Optional ids are set on each event after construction.
 * String event ids that are missing or fail to parse as Long are recorded as null. The class keeps
 * no state beyond its Analytics reference.
 */
package com.galrotro.android.dayofevent.analytics

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalViewModel_
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmUserPromptShow
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.java.tracker.TsmUserTicketsCardShow
import com.galrotro.java.tracker.TsmUserTicketsShow

class AndroidMyTicketsAnalytics(
    private val analytics: Analytics
) : MyTicketsAnalytics {
    override fun onCardClick(card: MyTicketsCard) {
        // The else branch covers every Action subtype other than WebView and Route, plus a null
        // action.
        val activityType = when (card.data.action) {
            is Action.WebView -> TsmEnumUserTicketsActionActivityType.WEBVIEW
            is Action.Route -> TsmEnumUserTicketsActionActivityType.ROUTE
            else -> {
                // Report the unexpected action type and track the click without an activity type
                CrashReporter.crashReporter.failsafe(IllegalArgumentException("Unsupported card action"))
                null
            }
        }

        analytics.track(TsmUserTicketsActionClick(
            activityType, TsmEnumUserTicketsActionItemType.CARD
        ).also {
            it.widget_id = card.id
            // When meta is null, domain_slug stays null instead of failing.
            it.domain_slug = card.data.meta?.domainSlug
            it.style_type = card.rawStyleType
        })
    }

    override fun onClickTransferAccept(data: MyTicketsBuzzfeedContentTransferIncoming) {
        analytics.track(TsmUserTicketsActionClick(
            TsmEnumUserTicketsActionActivityType.ACCEPT,
            TsmEnumUserTicketsActionItemType.INCOMING_TRANSFER
        ).also {
            // A missing or non-numeric eventId, such as "abc", yields a null event_id rather than
            // throwing. The same applies to the decline and verify handlers.
            it.event_id = data.data.event.eventId?.toLongOrNull()
            it.transfer_id = data.data.transferId
        })
    }

    override fun onClickTransferDecline(data: MyTicketsBuzzfeedContentTransferIncoming) {
        analytics.track(TsmUserTicketsActionClick(
            TsmEnumUserTicketsActionActivityType.DECLINE,
            TsmEnumUserTicketsActionItemType.INCOMING_TRANSFER
        ).also {
            it.event_id = data.data.event.eventId?.toLongOrNull()
            it.transfer_id = data.data.transferId
        })
    }

    override fun onClickTransferVerify(data: MyTicketsBuzzfeedContentTransferIncoming) {
        // VERIFY_PHONE is chosen when any listed action has that type. A null action list and a
        // list with no match both fall back to VERIFY_EMAIL.
        val activityType = when (data.data.actions?.find {
            it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_PHONE
        }) {
            null -> TsmEnumUserTicketsActionActivityType.VERIFY_EMAIL
            else -> TsmEnumUserTicketsActionActivityType.VERIFY_PHONE
        }

        analytics.track(TsmUserTicketsActionClick(
            activityType,
            TsmEnumUserTicketsActionItemType.INCOMING_TRANSFER
        ).also {
            it.event_id = data.data.event.eventId?.toLongOrNull()
            it.transfer_id = data.data.transferId
        })
    }

    override fun onClick(content: MyTicketsBuzzfeedContentEventTicketsPointer) {
    }

    override fun onIngestionDismiss(data: MyTicketsBuzzfeedContentIngestion) {
        analytics.track(TsmUserTicketsActionClick(
            TsmEnumUserTicketsActionActivityType.DISMISS,
            TsmEnumUserTicketsActionItemType.INGESTION
        ))
    }

    override fun onScreenView() {
        analytics.track(TsmUserTicketsShow(-1L, -1L, -1L, -1L))
    }

    /**
     * Only prompt and card view models are tracked, and any other EpoxyModel produces no event.
     * The type checks smart-cast the model, so its generated data_ properties can be read
     * directly.
     */
    override fun onShown(model: EpoxyModel<*>) {
        if (model is MyTicketsBuzzfeedPromptNormalViewModel_) {
            val data = model.data_MyTicketsBuzzfeedContentPrompt
            analytics.track(TsmUserPromptShow(
                TsmEnumUserPromptPromptType.BUZZFEED,
            ).also {
                // A null displayInfo leaves prompt_style_type null. Otherwise the display info's
                // name is recorded.
                it.prompt_style_type = data.data.displayInfo?.name
                it.prompt_id = data.id
                it.ui_origin = TsmEnumUserPromptUiOrigin.MY_TICKETS
            })
        } else if (model is MyTicketsBuzzfeedCardViewModel_) {
            analytics.track(TsmUserTicketsCardShow(
                model.data_MyTicketsCard.rawStyleType, model.data_MyTicketsCard.id
            ).also {
                // The card's raw style type and id go into the constructor, while the optional
                // domain slug is set afterwards and may be null.
                it.domain_slug = model.data_MyTicketsCard.data.meta?.domainSlug
            })
        }
    }
}
