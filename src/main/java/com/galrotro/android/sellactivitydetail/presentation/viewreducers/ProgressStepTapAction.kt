/*
 * Packages a tap on a timeline step detail as a no-argument function, so invoking it sends one
 * message through onMessage, chosen by classId. Codes 0 and 1 send sell activity detail messages
 * that copy the detail's value or open its URL. Code 2 and every other code send the transfer
 * confirmation equivalents. onMessage accepts Any so messages from either family can pass through
 * it.
 */
package com.galrotro.android.sellactivitydetail.presentation.viewreducers

import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage
import com.galrotro.domain.common.model.sales.timeline.TimelineStepDetail

// classId selects which tap handler runs for the given step detail.
internal class ProgressStepTapAction(
    private val detail: TimelineStepDetail,
    private val onMessage: (Any) -> Unit,
    private val classId: Byte,
) : () -> Unit {
    override fun invoke() {
        // Any code other than 0, 1 or 2, including negative bytes, falls to the else branch and
        // opens the URL through the transfer confirmation message.
        when (classId) {
            0.toByte() -> {
                val color = ProgressStepViewReducer.Impl.DEFAULT_ICON_COLOR
                onMessage(SellActivityDetailMessage.UserTappedCopyToClipboard(detail.value))
            }

            1.toByte() -> {
                val color2 = ProgressStepViewReducer.Impl.DEFAULT_ICON_COLOR
                // When the detail has no URL, the tap does nothing and no message is sent. The
                // else branch behaves the same way.
                detail.url?.let { url ->
                    onMessage(SellActivityDetailMessage.UserTappedNavigateToUrl(url))
                }
            }

            2.toByte() -> onMessage(SellTransferConfirmationMessage.UserTappedCopyToClipboard(detail.value))

            else -> detail.url?.let { url ->
                onMessage(SellTransferConfirmationMessage.UserTappedOpenUrl(url))
            }
        }
    }
}
