/*
 * Re-evaluates the listings availability every time the event or listings source emits, and only
 * reads the listings value. On the main dispatcher, it may set the fragment's remediation props,
 * modal origin and show flag so the access-code modal opens.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.listings.ListingRemediationMethod
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

internal suspend fun MapboxUiEventFragment.setupDisposables11() {
    combine(
        mapDataController
            .event()
            .toObservable()
            .asFlow(),
        mapDataController.listings(),
    ) { event, listings -> event to listings }
        .collect { (_, listings) ->
            withContext(mainDispatcher) {
                // Only listings that are not on sale but offer some remediation are considered.
                if (!listings.availability.isAvailableForSale && listings.availability.hasRemediation) {
                    // determine if we should show the remediation modal
                    val remediationMethod =
                        listings.availability.remediation?.takeIf {
                            // A missing remediation or any method other than AccessCode exits the
                            // block and leaves all three fields as they were.
                            it.method == ListingRemediationMethod.AccessCode
                        } ?: return@withContext

                    remediationProps = remediationMethod
                    accessCodeBottomSheetUiOrigin = TsmEnumEventAccessCodeModalUiOrigin.EVENT_INITIAL_LOAD
                    shouldShowPresaleListOrAccessCodeModal = true
                }
            }
        }
}
