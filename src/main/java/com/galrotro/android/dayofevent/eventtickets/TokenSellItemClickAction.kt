/*
 * Records an analytics sell-item click event with the TOKEN item type and does nothing else.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmSellItemClick

internal class TokenSellItemClickAction(
    private val fragment: EventTicketsFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.analytics.track(TsmSellItemClick(TsmEnumSellItemItemType.TOKEN))
    }
}
