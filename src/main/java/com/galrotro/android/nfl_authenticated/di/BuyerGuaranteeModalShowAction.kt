/*
 * Turns a modal show into a TsmModalShow event and sends it through the ActionTracker. It converts
 * the general modal enums to their show-specific counterparts by constant name.
 */
package com.galrotro.android.nfl_authenticated.di

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.OnModalShowAction
import com.galrotro.java.tracker.TsmEnumModalModalType
import com.galrotro.java.tracker.TsmEnumModalShowModalType
import com.galrotro.java.tracker.TsmEnumModalShowUiOrigin
import com.galrotro.java.tracker.TsmEnumModalUiOrigin
import com.galrotro.java.tracker.TsmModalShow

class BuyerGuaranteeModalShowAction(
    private val actionTracker: ActionTracker,
) : OnModalShowAction {

    override fun onModalShowAction(
        modalType: TsmEnumModalModalType,
        item_id: String?,
        item_type: String?,
        content_id: String?,
        content_type: String?,
        ui_origin: TsmEnumModalUiOrigin?,
        duration_impression_sec: Long?,
        duration_open_sec: Long?,
        cta_type: String?,
    ) {
        actionTracker.track(
            TsmModalShow(
                TsmEnumModalShowModalType.valueOf(modalType.name)
            ).apply {
                this.ui_origin = ui_origin?.let { TsmEnumModalShowUiOrigin.valueOf(it.name) }
                // Only ui_origin, item_id and item_type are copied onto the event; the other
                // parameters do not reach it.
                this.item_id = item_id
                this.item_type = item_type
            }
        )
    }
}
