/*
 * Turns a modal item click into a TsmModalItemClick event and sends it through the ActionTracker,
 * converting the item-specific origin enum to the general one.
 */
package com.galrotro.android.nfl_authenticated.di

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.OnModalItemClickAction
import com.galrotro.java.tracker.TsmEnumModalItemItemType
import com.galrotro.java.tracker.TsmEnumModalItemModalType
import com.galrotro.java.tracker.TsmEnumModalItemUiOrigin
import com.galrotro.java.tracker.TsmEnumModalUiOrigin
import com.galrotro.java.tracker.TsmModalItemClick

class BuyerGuaranteeModalItemClickAction(
    private val actionTracker: ActionTracker,
) : OnModalItemClickAction {

    override fun onModalItemClickAction(
        modalType: TsmEnumModalItemModalType,
        itemType: TsmEnumModalItemItemType,
        ui_origin: TsmEnumModalItemUiOrigin?,
    ) {
        actionTracker.track(
            TsmModalItemClick(
                modalType,
                itemType
            ).apply {
                // Converts by constant name, so valueOf throws IllegalArgumentException if
                // TsmEnumModalUiOrigin has no constant with that name; a null origin leaves
                // ui_origin unset.
                this.ui_origin = ui_origin?.let { TsmEnumModalUiOrigin.valueOf(it.name) }
            }
        )
    }
}
