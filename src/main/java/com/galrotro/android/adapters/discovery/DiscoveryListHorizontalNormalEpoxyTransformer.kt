package com.galrotro.android.adapters.discovery

import android.content.Context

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

/**
 * Static helpers that build horizontal discovery list models.
 */
public class DiscoveryListHorizontalNormalEpoxyTransformer {
    public companion object {
        @JvmStatic
        public fun buildMetadataModelForList(
            discoveryContentList: DiscoveryContentList,
            state: RequestState,
            listener: DiscoveryListener,
            context: Context
        ): ViewPaginationFooterEpoxyModel_? {
            // IN_FLIGHT and PENDING both map to LOADING, and ERROR maps to ERROR. Every other
            // request state maps to NONE.
            val loadingState: State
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

            // NONE produces no footer and returns null, so callers must handle a missing model.
            if (loadingState != State.NONE) {
                val footerColor = getThemeColorCompat(R.attr.colorForegroundUtility, context)
                val errorTextMessage =
                    context.applicationContext.getString(R.string.questionable_failure_unknown)

                // The footer id is the list id plus "footer", e.g. list "abc" gives "abcfooter".
                // This stays unique per list and stable across rebuilds. Retry reloads the whole
                // content list.
                return ViewPaginationFooterEpoxyModel_()
                    .id(discoveryContentList.id + "footer")
                    .state(loadingState)
                    .errorMetadata(
                        ListErrorMetadata(
                            footerColor,
                            errorTextMessage,
                            { v
                                ->
                                listener.onClickRetryContentList(discoveryContentList)
                            })) }

            return null
        }

        @JvmStatic
        public fun discoveryPromptViewModel(
            content: DiscoveryContentPrompt,
            interactionListener: PromptInteractionListener
        ): EpoxyModel<*> {
            // Only PROMPT_PRICE_DROP gets the price-drop view. Every other style uses the generic
            // prompt view.
            val promptContent = content.styleType

            if (promptContent == DiscoveryContentStyleType.PROMPT_PRICE_DROP) {
                return DiscoveryPromptPriceDropViewModel_()
                    .data(content)
                    .listener(interactionListener)
            } else {
                return DiscoveryPromptViewModel_()
                    .data(content)
                    .listener(interactionListener)
            }
        }
    }
}
