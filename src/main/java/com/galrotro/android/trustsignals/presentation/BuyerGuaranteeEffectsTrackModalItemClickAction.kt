/*
 * Builds an effect that records a learn-more item click in the buyer-guarantee modal. It sends no
 * message back through dispatch.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.java.tracker.TsmEnumModalItemItemType
import com.galrotro.java.tracker.TsmEnumModalItemModalType
import com.galrotro.java.tracker.TsmEnumModalUiOrigin
import com.galrotro.java.tracker.TsmModalItemClick

import kotlinx.coroutines.CoroutineScope

public fun BuyerGuaranteeEffects.trackModalItemClickAction(): suspend CoroutineScope.(dispatch: (BuyerGuaranteeMessage) -> Unit) -> Unit {
    return {
        tracker.track(
            TsmModalItemClick(
                TsmEnumModalItemModalType.BUYER_GUARANTEE,
                TsmEnumModalItemItemType.LEARN_MORE,
            ).apply {
                // The origin is set after construction and fixed to PERFORMER; callers cannot pass
                // another origin.
                ui_origin = TsmEnumModalUiOrigin.PERFORMER
            },
        )
    }
}
