/*
 * Builds the Epoxy models for a horizontal tall discovery row. It hands the list, the exclusions,
 * the request state, the root listener and the context to the shared buildListModels helper, and
 * supplies only the factory that turns one content item and its id into a model.
 */
package com.galrotro.android.adapters.discovery

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.ui.views.discovery.content.DiscoveryInvalidViewModel_
import com.galrotro.android.ui.views.discovery.content.horizontal.tall.DiscoveryListHorizontalTallItemNormalViewModel_
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer
import com.galrotro.api.model.discovery.content.DiscoveryContentVenue
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import java.math.BigDecimal

class DiscoveryListHorizontalTallEpoxyTransformer {
    companion object {
        /**
         * One tall card per event, performer or venue not in excludedContentIds (events with their
         * display price; anything else an invalid placeholder), then the loading/error footer.
         */
        @JvmStatic
        fun buildListHorizontalTallModels(
            discoveryContentList: DiscoveryContentList,
            excludedContentIds: Set<String>,
            state: RequestState,
            contentListener: DiscoveryContentListener,
            rootListener: DiscoveryListener,
            context: Context,
            getDisplayPrice: (Event) -> BigDecimal?,
        ): List<EpoxyModel<*>> {
            // The lambda receives each content item together with the id to use for it. The card
            // and the invalid fallback both take that same id, so a change in content type keeps
            // the Epoxy id for that slot.
            return buildListModels(discoveryContentList, excludedContentIds, state, rootListener, context) { content, id ->
                when (content) {
                    is DiscoveryContentEvent, is DiscoveryContentPerformer, is DiscoveryContentVenue ->
                        DiscoveryListHorizontalTallItemNormalViewModel_().apply {
                            id(id)
                            data_DiscoveryContent = content
                            // Only events get a price, and getDisplayPrice runs once per event
                            // card. A null result leaves displayPrice_BigDecimal null, just as it
                            // stays null for performers and venues.
                            displayPrice_BigDecimal = (content as? DiscoveryContentEvent)?.let { getDisplayPrice(it.data) }
                            // Cards report through contentListener; rootListener is only passed to
                            // buildListModels.
                            listener_DiscoveryContentListener = contentListener
                        }
                    else -> DiscoveryInvalidViewModel_().id(id)
                }
            }
        }
    }
}
