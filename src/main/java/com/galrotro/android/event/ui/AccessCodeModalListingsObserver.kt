/*
 * Waits for the first listings emission and, on the main dispatcher, stores its remediation data
 * and the UI origin on the fragment, then requests the presale list or access code modal.
 */
package com.galrotro.android.event.ui

import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withContext

internal class AccessCodeModalListingsObserver(
    private val fragment: MapboxUiEventFragment,
    private val uiOrigin: TsmEnumEventAccessCodeModalUiOrigin,
) {

    suspend fun run() {
        // take(1) means run returns after one update.
        fragment.mapDataController.listings().take(1).collect {
            withContext(fragment.mainDispatcher) {
                val remediationProps = it.availability.remediation
                fragment.remediationProps = remediationProps
                fragment.accessCodeBottomSheetUiOrigin = uiOrigin
                fragment.shouldShowPresaleListOrAccessCodeModal = true
            }
        }
    }
}
