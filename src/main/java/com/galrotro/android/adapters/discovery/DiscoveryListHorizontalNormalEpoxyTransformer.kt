/*
 * Turns a discovery content list into Epoxy models for a horizontal row: one model per content
 * item, picked by content type, followed by an optional pagination footer. buildListModels is the
 * shared loop that filters out excluded items, assigns position-suffixed ids and appends the
 * footer from buildMetadataModelForList. Each public builder, here and in the featured
 * transformer, supplies only the per-item factory. Prompt items go through
 * discoveryPromptViewModel, which chooses a model by style type.
 */
package com.galrotro.android.adapters.discovery

import android.content.Context
import android.view.View
import com.galrotro.android.discovery.DiscoveryAnalytics
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.ui.views.discovery.content.DiscoveryInvalidViewModel_
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemNormalViewModel_
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalListPointerNormalViewModel_
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer
import com.galrotro.api.model.discovery.content.DiscoveryContentVenue
import com.galrotro.domain.common.model.event.Event
import java.math.BigDecimal

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.R
import com.galrotro.android.ui.model.ListErrorMetadata
import com.galrotro.android.ui.model.ListMetadata.State
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.views.ViewPaginationFooterEpoxyModel_
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptPriceDropViewModel_
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptViewModel_
import com.galrotro.android.ui.views.discovery.content.vertical.PromptInteractionListener
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType
import com.galrotro.api.model.request.RequestState

public class DiscoveryListHorizontalNormalEpoxyTransformer {
    public companion object {
        /**
         * Builds the row's pagination footer from the request state, or returns null when no
         * footer should show.
         */
        @JvmStatic
        public fun buildMetadataModelForList(
            discoveryContentList: DiscoveryContentList,
            state: RequestState,
            listener: DiscoveryListener,
            context: Context
        ): ViewPaginationFooterEpoxyModel_? {
            val loadingState: State
            // IN_FLIGHT and PENDING map to LOADING, ERROR maps to ERROR, and every other state
            // maps to NONE.
            when (state) {
                RequestState.IN_FLIGHT, RequestState.PENDING -> {
                    loadingState = State.LOADING
                }

                RequestState.ERROR -> {
                    loadingState = State.ERROR
                }

                else -> {
                    loadingState = State.NONE
                }
            }

            // For NONE no footer model is made, so a list that is neither loading nor failed ends
            // with its last item.
            if (loadingState != State.NONE) {
                val footerColor = getThemeColorCompat(R.attr.sgColorIconPrimary, context)
                val errorTextMessage =
                    context.applicationContext.getString(R.string.questionable_failure_unknown)

                // The footer id is the list id plus "footer"; for example, "popular" becomes
                // "popularfooter". Each list therefore has one footer id that stays the same
                // across rebuilds while its state switches between loading and error.
                return ViewPaginationFooterEpoxyModel_()
                    .id(discoveryContentList.id + "footer")
                    .state(loadingState)
                    .errorMetadata(
                        ListErrorMetadata(
                            colorFilterColor = footerColor,
                            errorMessage = errorTextMessage,
                            errorActionOne = {
                                // Retrying a horizontal list loads its next page again.
                                listener.loadMore(discoveryContentList.id, false)
                            })) }

            return null
        }

        /**
         * One model per content item not in excludedContentIds (events with their display price;
         * list pointers; prompts; anything else an invalid placeholder), then the loading/error
         * footer while the list pages.
         */
        @JvmStatic
        public fun buildListHorizontalNormalModels(
            discoveryContentList: DiscoveryContentList,
            getDisplayPrice: (Event) -> BigDecimal?,
            state: RequestState,
            excludedContentIds: Set<String>,
            context: Context,
            listener: DiscoveryListener,
            contentListener: DiscoveryContentListener,
        ): List<EpoxyModel<*>> {
            // Built once per call and shared by every prompt in this list; a click reports the
            // whole list, not a single item.
            val promptListener = object : PromptInteractionListener {
                override fun onPromptClick(view: View) {
                    // The clicked view must be a DiscoveryView, since the as cast throws
                    // ClassCastException otherwise; each click sends a fresh
                    // DiscoveryAnalytics.ViewData.
                    listener.onClickContentHorizontal(discoveryContentList, view as DiscoveryView<*>, DiscoveryAnalytics.ViewData())
                }

                override fun onPromptDismiss(data: DiscoveryContentPrompt) {
                    listener.onClickDismissPrompt(discoveryContentList, data)
                }
            }

            return buildListModels(discoveryContentList, excludedContentIds, state, listener, context) { content, id ->
                when (content) {
                    is DiscoveryContentEvent, is DiscoveryContentPerformer, is DiscoveryContentVenue ->
                        DiscoveryListHorizontalItemNormalViewModel_().id(id).apply {
                            data_DiscoveryContent = content
                            // Only events get a price, taken from their data; performers and
                            // venues get null, as do events whose lookup returns null.
                            displayPrice_BigDecimal = (content as? DiscoveryContentEvent)?.let { getDisplayPrice(it.data) }
                            listener_DiscoveryContentListener = contentListener
                        }
                    is DiscoveryContentListPointer ->
                        DiscoveryListHorizontalListPointerNormalViewModel_().apply {
                            id(id)
                            data_DiscoveryContentListPointer = content
                            listener_DiscoveryContentListener = contentListener
                        }
                    is DiscoveryContentPrompt -> discoveryPromptViewModel(content, promptListener).id(id)
                    else -> DiscoveryInvalidViewModel_().id(id)
                }
            }
        }

        /**
         * Chooses the prompt model by style: PROMPT_PRICE_DROP gets the price-drop model and any
         * other style gets the general prompt model, and both receive the prompt and the same
         * listener.
         */
        @JvmStatic
        public fun discoveryPromptViewModel(
            content: DiscoveryContentPrompt,
            interactionListener: PromptInteractionListener
        ): EpoxyModel<*> {
            val promptContent = content.styleType

            if (promptContent == DiscoveryContentStyleType.PROMPT_PRICE_DROP) {
                return DiscoveryPromptPriceDropViewModel_()
                    .data(content)
                    .listener(interactionListener)
            } else {
                return DiscoveryPromptViewModel_().apply {
                    data_DiscoveryContentPrompt = content
                    listener_PromptInteractionListener = interactionListener
                }
            }
        }
    }
}

/**
 * The models [buildModel] gives for each content item not in excludedContentIds, then the
 * loading/error footer while the list pages.
 */
internal fun buildListModels(
    discoveryContentList: DiscoveryContentList,
    excludedContentIds: Set<String>,
    state: RequestState,
    listener: DiscoveryListener,
    context: Context,
    buildModel: (content: DiscoveryContent, id: String) -> EpoxyModel<*>,
): List<EpoxyModel<*>> {
    val models = ArrayList<EpoxyModel<*>>()
    // A null data or a null content list yields no item models, leaving at most the footer.
    // Filtering runs before indexing, so positions count only kept items; for items a, b and c
    // with b excluded, the ids are a0 and c1.
    discoveryContentList.data?.content
        ?.filterNot { excludedContentIds.contains(it.id) }
        ?.forEachIndexed { position, content ->
            // Ids carry the position, as in the bar list, since an item may repeat.
            models += buildModel(content, content.id + position)
        }
    // The footer, when present, is always appended after every item model.
    DiscoveryListHorizontalNormalEpoxyTransformer.buildMetadataModelForList(discoveryContentList, state, listener, context)
        ?.let { models += it }
    return models
}
