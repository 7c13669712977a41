/*
 * Turns a message-dispatching function into a no-argument callback that reports the screen was
 * shown, along with the grouping's event count.
 */
package com.galrotro.android.bulkeventselection.presentation.props

import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionMessage
import com.galrotro.domain.common.model.sales.BulkSeatSetGroupingAbbreviated

public class TicketGroupSelectionShownCallback(
    private val function: (BulkEventSelectionMessage) -> Unit,
    private val abbreviated: BulkSeatSetGroupingAbbreviated,
) : () -> Unit {
    /**
     * numberOfEvents is read on each call, not when the callback is built.
     */
    override fun invoke() {
        function(
            BulkEventSelectionMessage.TicketGroupSelectionScreenShown(
                abbreviated.numberOfEvents,
            ),
        )
    }
}
