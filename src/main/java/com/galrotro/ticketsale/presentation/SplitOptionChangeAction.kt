/*
 * Returns a callback that forwards the chosen domain SplitOption unchanged inside a
 * UserChangedSplitOption message.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.sales.SplitOption

internal fun SplitOptionChangeAction(
    dispatch: (TicketSaleMessage) -> Unit
): (SplitOption) -> Unit = {
    dispatch(TicketSaleMessage.UserChangedSplitOption(it))
}
