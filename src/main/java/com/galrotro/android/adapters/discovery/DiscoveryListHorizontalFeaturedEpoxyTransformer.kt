/*
 * Turns a discovery content list into Epoxy models for the featured horizontal row. Filtering,
 * position-suffixed ids and the pagination footer are handed to buildListModels, and this code
 * supplies only the factory that picks a featured model for each content type. contentListener
 * drives item clicks, while rootListener is used only by the footer's retry.
 */
package com.galrotro.android.adapters.discovery

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.ui.views.discovery.content.DiscoveryInvalidViewModel_
import com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalEventFeaturedViewModel_
import com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalItemFeaturedViewModel_
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import java.math.BigDecimal

public class DiscoveryListHorizontalFeaturedEpoxyTransformer {
    public companion object {
        /**
         * One featured card per item not in excludedContentIds: events with their display price,
         * performers and list pointers as image cards, anything else an invalid placeholder; then
         * the loading/error footer.
         */
        @JvmStatic
        public fun buildListHorizontalFeaturedModels(
            context: Context,
            getDisplayPrice: (Event) -> BigDecimal?,
            discoveryContentList: DiscoveryContentList,
            state: RequestState,
            excludedContentIds: Set<String>,
            rootListener: DiscoveryListener,
            contentListener: DiscoveryContentListener,
        ): List<EpoxyModel<*>> {
            // The factory receives each kept item with its id already built; for example, id "e7"
            // at position 2 gives "e72".
            return buildListModels(discoveryContentList, excludedContentIds, state, rootListener, context) { content, id ->
                when (content) {
                    is DiscoveryContentEvent -> DiscoveryListHorizontalEventFeaturedViewModel_().apply {
                        id(id)
                        data_DiscoveryContentEvent = content
                        // The price comes from the caller's lookup on the event's data and may be
                        // null.
                        displayPrice_BigDecimal = getDisplayPrice(content.data)
                        contentListener_DiscoveryContentListener = contentListener
                    }
                    is DiscoveryContentPerformer, is DiscoveryContentListPointer -> DiscoveryListHorizontalItemFeaturedViewModel_().apply {
                        // Performers and list pointers share one model typed on the base
                        // DiscoveryContent; venues, prompts and any other type fall through to the
                        // invalid placeholder.
                        id(id)
                        data_DiscoveryContent = content
                        contentListener_DiscoveryContentListener = contentListener
                    }
                    else -> DiscoveryInvalidViewModel_().id(id)
                }
            }
        }
    }
}
