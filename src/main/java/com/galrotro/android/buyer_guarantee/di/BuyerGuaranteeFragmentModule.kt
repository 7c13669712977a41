/*
 * Provides, through Dagger, the analytics object that the buyer guarantee explainer fragment uses,
 * built around an injected ActionTracker. The object holds two listeners. One turns modal-show
 * calls into TsmModalShow events, and the other turns modal-item clicks into TsmModalItemClick
 * events. Each event goes straight to actionTracker.track.
 */
package com.galrotro.android.buyer_guarantee.di

import com.galrotro.android.buyer_guarantee.BuyerGuaranteeExplainerFragment
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.OnModalItemClickAction
import com.galrotro.java.tracker.OnModalShowAction
import com.galrotro.java.tracker.TsmEnumModalItemItemType
import com.galrotro.java.tracker.TsmEnumModalItemModalType
import com.galrotro.java.tracker.TsmEnumModalItemUiOrigin
import com.galrotro.java.tracker.TsmEnumModalModalType
import com.galrotro.java.tracker.TsmEnumModalShowModalType
import com.galrotro.java.tracker.TsmEnumModalShowUiOrigin
import com.galrotro.java.tracker.TsmEnumModalUiOrigin
import com.galrotro.java.tracker.TsmModalItemClick
import com.galrotro.java.tracker.TsmModalShow
import dagger.Module
import dagger.Provides

@Module
class BuyerGuaranteeFragmentModule {

    @Provides
    fun provideBuyerGuaranteeAnalytics(
        actionTracker: ActionTracker
    ): BuyerGuaranteeExplainerFragment.Analytics = object : BuyerGuaranteeExplainerFragment.Analytics {

        // Only item_id, item_type and ui_origin are copied onto the event. The parameters text1 to
        // text3, count1 and count2 are accepted but dropped.
        val onModalShowAction = object : OnModalShowAction {
            override fun onModalShowAction(
                modalType: TsmEnumModalModalType, item_id: String?, item_type: String?, text1: String?, text2: String?,
                ui_origin: TsmEnumModalUiOrigin?, count1: Long?, count2: Long?, text3: String?
            ) {
                // Enums are mapped between tracker types by constant name, so valueOf throws
                // IllegalArgumentException if the target enum has no constant with the same name.
                // A null ui_origin stays null.
                actionTracker.track(TsmModalShow(TsmEnumModalShowModalType.valueOf(modalType.name)).apply {
                    this.ui_origin = ui_origin?.let { TsmEnumModalShowUiOrigin.valueOf(it.name) }
                    this.item_id = item_id
                    this.item_type = item_type
                })
            }
        }

        override val onModalItemClickAction = object : OnModalItemClickAction {
            override fun onModalItemClickAction(
                modalType: TsmEnumModalItemModalType, itemType: TsmEnumModalItemItemType,
                ui_origin: TsmEnumModalItemUiOrigin?
            ) {
                // modalType and itemType go into the event as given. Only ui_origin is converted
                // by name, and a null ui_origin stays null.
                actionTracker.track(TsmModalItemClick(modalType, itemType)
                    .apply { this.ui_origin = ui_origin?.let { TsmEnumModalUiOrigin.valueOf(it.name) } }
                )
            }
        }
    }
}
