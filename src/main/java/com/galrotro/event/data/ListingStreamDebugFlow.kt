/*
 * Wraps the listing map flow so that debug switches can replace each listings response before it
 * reaches the downstream collector. The switches are read at every emission rather than once at
 * collect time, so toggling one affects the next value without collecting again. A simulated load
 * failure is checked first and wins over the simulated web remediation flow; with neither switch
 * on, the value passes through unchanged.
 */
package com.galrotro.event.data

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.listings.ApiAvailability
import com.galrotro.domain.common.model.listings.ApiRemediation
import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListingStreamDebugFlow(
    private val unsafeTransform: ListingStreamMapFlow,
    private val impl: MapDataControllerImpl,
) : Flow<ListingsResponse?> {
    override suspend fun collect(
        collector: FlowCollector<ListingsResponse?>,
    ) {
        unsafeTransform.collect(object : FlowCollector<ListingsResponse?> {
            override suspend fun emit(
                value: ListingsResponse?,
            ) {
                val transformedValue =
                    when {
                        // The failure branch emits null and sets the shared request state to
                        // ERROR, which overrides the state that earlier stream steps set for this
                        // request.
                        impl.debugController.simulateListingsLoadFailure.value -> {
                            null.also {
                                impl.listingsRequestState.value = RequestState.ERROR
                            }
                        }

                        // The remediation branch keeps the rest of the response but empties its
                        // listings and attaches a fixed remediation payload marked as required; a
                        // null value stays null.
                        impl.debugController.simulateWebRemediationFlow.value -> {
                            value?.copy(
                                listings = emptyList(),
                                apiAvailability = ApiAvailability(
                                    id = "",
                                    isRemediationWorkflowEnabled = true,
                                    isEnabledForFlow = true,
                                    remediation = ApiRemediation(
                                        body = "A web remediation flow is being simulated",
                                        buttonLabelColor = "",
                                        imageUrl = "https://picsum.photos/200",
                                        remediationDeeplink = "",
                                        remediationWebUrls = emptyList(),
                                        skipLabel = "Skip",
                                        title = "This is a title"
                                    )
                                ),
                                isRemediationRequired = true
                            )
                        }

                        else -> {
                            value
                        }
                    }

                // Each upstream value leads to exactly one downstream emission, whichever branch
                // ran.
                collector.emit(transformedValue)
            }
        })
    }
}
