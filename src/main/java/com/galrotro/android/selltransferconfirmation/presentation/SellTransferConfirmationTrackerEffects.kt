/*
 * Reports an analytics event when the mark-as-sent action is clicked, wrapped as a suspending
 * effect that takes a message callback. A nested MetroFactory builds the class by invoking an
 * analytics provider factory to get its OnSellItemClickAction.
 */
package com.galrotro.android.selltransferconfirmation.presentation

import com.galrotro.java.tracker.AnalyticsCallbackProviderModule
import com.galrotro.java.tracker.OnSellItemClickAction
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellItemUiOrigin
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

internal class SellTransferConfirmationTrackerEffects(
    private val onSellItemClickAction: OnSellItemClickAction,
) {

    /**
     * The returned effect never uses the message callback; each run reports item type MARK_AS_SENT
     * with the ACTIVITY_LISTING origin.
     */
    fun trackMarkAsSentClicked(): suspend CoroutineScope.((SellTransferConfirmationMessage) -> Unit) -> Unit = {
        onSellItemClickAction.onSellItemClickAction(
            item_type = TsmEnumSellItemItemType.MARK_AS_SENT,
            ui_origin = TsmEnumSellItemUiOrigin.ACTIVITY_LISTING,
        )
    }

    class MetroFactory(
        private val onSellItemClickAction: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<SellTransferConfirmationTrackerEffects> {
        /**
         * Invokes the provider factory on every call to get the tracker passed in.
         */
        override fun invoke(): SellTransferConfirmationTrackerEffects {
            return SellTransferConfirmationTrackerEffects(
                onSellItemClickAction = onSellItemClickAction(),
            )
        }
    }
}
