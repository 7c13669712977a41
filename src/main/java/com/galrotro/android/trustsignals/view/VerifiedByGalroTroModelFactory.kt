/*
 * Builds the initial VerifiedByGalroTroModel from a page view id and a UI origin. The origin is
 * mapped one-to-one onto the tracker's enum, so PERFORMER becomes the tracker's PERFORMER.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroModel
import com.galrotro.android.trustsignals.view.TrustSignalsComposables.VerifiedByGalroTroUiOrigin
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.java.tracker.TsmEnumTrustSignalUiOrigin

internal class VerifiedByGalroTroModelFactory(
    private val pageViewId: PageViewId,
    private val uiOrigin: VerifiedByGalroTroUiOrigin
) : (Nothing?) -> VerifiedByGalroTroModel {
    /**
     * savedState is typed Nothing?, so only null can arrive. The model is therefore always built
     * fresh from the constructor values and never restored.
     */
    override fun invoke(savedState: Nothing?) = VerifiedByGalroTroModel(
        pageViewId,
        when (uiOrigin) {
            VerifiedByGalroTroUiOrigin.PERFORMER -> TsmEnumTrustSignalUiOrigin.PERFORMER
            VerifiedByGalroTroUiOrigin.EVENT -> TsmEnumTrustSignalUiOrigin.EVENT
            VerifiedByGalroTroUiOrigin.LISTING_DETAIL -> TsmEnumTrustSignalUiOrigin.LISTING_DETAIL
        }
    )
}
