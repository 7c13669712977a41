/*
 * Sends one action-button show analytics event for every item of every ActionButtons widget in the
 * current widgets response. Each item's UI category maps one-to-one onto the tracker's category
 * enum. Its optional FAB type maps onto the tracker's product type. The legacy event id, the
 * current domain slug and the item's configuration, URL and title are attached to each event.
 * Nothing is sent when the response is null or holds no ActionButtons widgets.
 */
package com.galrotro.eventtickets.view

import androidx.compose.runtime.State
import com.galrotro.domain.common.model.widgets.FabType
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.ActionButtons
import com.galrotro.java.tracker.TsmEnumUserTicketsActionButtonProductType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionButtonUiCategory
import com.galrotro.java.tracker.TsmEnumUserTicketsActionButtonUiOrigin
import com.galrotro.java.tracker.TsmUserTicketsActionButtonShow

private fun EventTicketsFragment.trackActionButtons(
    widgetsResponse: State<WidgetsResponse?>,
    domainSlug: State<String?>,
) {
    // The State value is read once, and a null response skips all tracking.
    widgetsResponse.value?.let { response ->
        response.widgets.forEach { widget ->
            @Suppress("IF_IS_EXHAUSTIVE")
            if (widget is ActionButtons) {
                // Events are sent per item, so a widget with three items sends three events with
                // the same event id.
                widget.items
                    .forEach { element ->
                        analytics.track(
                            TsmUserTicketsActionButtonShow(
                                legacyEventId,
                                when (element.value.uiCategory) {
                                    ActionButtons.ActionButton.Data.UiCategory.APP -> TsmEnumUserTicketsActionButtonUiCategory.APP
                                    ActionButtons.ActionButton.Data.UiCategory.DIRECTIONS -> TsmEnumUserTicketsActionButtonUiCategory.DIRECTIONS
                                    ActionButtons.ActionButton.Data.UiCategory.EVENT -> TsmEnumUserTicketsActionButtonUiCategory.EVENT
                                    ActionButtons.ActionButton.Data.UiCategory.FOOD -> TsmEnumUserTicketsActionButtonUiCategory.FOOD
                                    ActionButtons.ActionButton.Data.UiCategory.GIVEAWAY -> TsmEnumUserTicketsActionButtonUiCategory.GIVEAWAY
                                    ActionButtons.ActionButton.Data.UiCategory.INTERNAL -> TsmEnumUserTicketsActionButtonUiCategory.INTERNAL
                                    ActionButtons.ActionButton.Data.UiCategory.OTHER -> TsmEnumUserTicketsActionButtonUiCategory.OTHER
                                    ActionButtons.ActionButton.Data.UiCategory.PARKING -> TsmEnumUserTicketsActionButtonUiCategory.PARKING
                                    ActionButtons.ActionButton.Data.UiCategory.POLICY -> TsmEnumUserTicketsActionButtonUiCategory.POLICY
                                    ActionButtons.ActionButton.Data.UiCategory.STM_RENEWAL -> TsmEnumUserTicketsActionButtonUiCategory.STM_RENEWAL
                                    ActionButtons.ActionButton.Data.UiCategory.TICKET -> TsmEnumUserTicketsActionButtonUiCategory.TICKET
                                    ActionButtons.ActionButton.Data.UiCategory.UPSELL_EVENT -> TsmEnumUserTicketsActionButtonUiCategory.UPSELL_EVENT
                                    ActionButtons.ActionButton.Data.UiCategory.UPSELL_FOOD -> TsmEnumUserTicketsActionButtonUiCategory.UPSELL_FOOD
                                    ActionButtons.ActionButton.Data.UiCategory.UPSELL_MERCH -> TsmEnumUserTicketsActionButtonUiCategory.UPSELL_MERCH
                                    ActionButtons.ActionButton.Data.UiCategory.UPSELL_PARKING -> TsmEnumUserTicketsActionButtonUiCategory.UPSELL_PARKING
                                    ActionButtons.ActionButton.Data.UiCategory.UPSELL_STM -> TsmEnumUserTicketsActionButtonUiCategory.UPSELL_STM
                                    ActionButtons.ActionButton.Data.UiCategory.UPSELL_TICKET -> TsmEnumUserTicketsActionButtonUiCategory.UPSELL_TICKET
                                    ActionButtons.ActionButton.Data.UiCategory.VENUE -> TsmEnumUserTicketsActionButtonUiCategory.VENUE
                                },
                            ).apply {
                                configuration_name = element.value.configurationName
                                ui_origin = TsmEnumUserTicketsActionButtonUiOrigin.EVENT_TICKETS
                                // A present configurationId is widened to Long; null stays null.
                                configuration_id = element.value.configurationId?.toLong()
                                target_url = element.value.url
                                // The slug is read when tracking happens, so it is null if the
                                // State has no value yet.
                                this.domain_slug = domainSlug.value
                                // A null fabType gives a null product_type.
                                product_type = element.value.fabType?.let { fabType ->
                                    when (fabType) {
                                        FabType.EVENT_TICKET_CONFIGURATION -> TsmEnumUserTicketsActionButtonProductType.EVENT_TICKET_CONFIGURATION
                                        FabType.UPSELL -> TsmEnumUserTicketsActionButtonProductType.UPSELL
                                        FabType.VENUE_MAP -> TsmEnumUserTicketsActionButtonProductType.VENUE_MAP
                                        // UNKNOWN also maps to null, so the event carries the same
                                        // value as when no FAB type is set.
                                        FabType.UNKNOWN -> null
                                    }
                                }
                                // The button title is sent as link_cta_text.
                                link_cta_text = element.value.title
                            },
                        )
                    }
            }
        }
    }
}
