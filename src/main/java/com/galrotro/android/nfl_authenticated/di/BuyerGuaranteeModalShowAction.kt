package com.galrotro.android.nfl_authenticated.di

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.OnModalShowAction
import com.galrotro.java.tracker.TsmEnumModalModalType
import com.galrotro.java.tracker.TsmEnumModalUiOrigin
import com.galrotro.java.tracker.TsmModalShow

class BuyerGuaranteeModalShowAction(
    private val actionTracker: ActionTracker,
) : OnModalShowAction {

    override fun onModalShowAction(
        modalType: TsmEnumModalModalType,
        item_id: String?,
        item_type: String?,
        ui_origin: TsmEnumModalUiOrigin?,
    ) {
        actionTracker.track(
            TsmModalShow(
                modal_type = modalType
            ).apply {
                // Optional fields are assigned after construction. Nulls are copied as given, so
                // the event may lack an origin, item id or item type.
                this.ui_origin = ui_origin
                this.item_id = item_id
                this.item_type = item_type
            }
        )
    }
}
