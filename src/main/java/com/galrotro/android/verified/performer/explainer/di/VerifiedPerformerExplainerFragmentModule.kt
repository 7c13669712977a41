/*
 * Gives Dagger a VerifiedPerformerExplainerFragment.Analytics implementation that turns modal
 * callbacks into tracker events sent through the injected ActionTracker. Each callback builds a
 * TsmModalShow or TsmModalItemClick, copies its optional fields onto it and hands it to track. The
 * anonymous object keeps no state besides the tracker it closes over.
 */
package com.galrotro.android.verified.performer.explainer.di

import com.galrotro.android.verified.performer.explainer.VerifiedPerformerExplainerFragment
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.OnModalItemClickAction
import com.galrotro.java.tracker.OnModalShowAction
import com.galrotro.java.tracker.TsmEnumModalItemItemType
import com.galrotro.java.tracker.TsmEnumModalItemModalType
import com.galrotro.java.tracker.TsmEnumModalItemUiOrigin
import com.galrotro.java.tracker.TsmEnumModalModalType
import com.galrotro.java.tracker.TsmEnumModalUiOrigin
import com.galrotro.java.tracker.TsmModalItemClick
import com.galrotro.java.tracker.TsmModalShow
import dagger.Module
import dagger.Provides

@Module
public object VerifiedPerformerExplainerFragmentModule {
    /**
     * With no scope annotation, a fresh Analytics object is built for each injection, all sharing
     * the graph's ActionTracker.
     */
    @Provides
    public fun provideBuyerGuaranteeAnalytics(
        actionTracker: ActionTracker
    ): VerifiedPerformerExplainerFragment.Analytics =
        object : VerifiedPerformerExplainerFragment.Analytics {

            // This one is private and not an override, so only code inside this object can reach
            // it, unlike onModalItemClickAction.
            private val onModalShowAction = object : OnModalShowAction {
                override fun onModalShowAction(
                    modalType: TsmEnumModalModalType,
                    item_id: String?,
                    item_type: String?,
                    content_id: String?,
                    content_type: String?,
                    ui_origin: TsmEnumModalUiOrigin?,
                    duration_impression_sec: Long?,
                    duration_open_sec: Long?,
                    cta_type: String?
                ) {
                    // Only ui_origin, item_id and item_type are copied onto the event; the
                    // content, duration and cta_type arguments are not carried into it.
                    val show = TsmModalShow(modalType)
                    show.ui_origin = ui_origin
                    show.item_id = item_id
                    show.item_type = item_type
                    actionTracker.track(show)
                }
            }

            // This overrides the Analytics property, so callers reach click tracking through it.
            override val onModalItemClickAction = object : OnModalItemClickAction {
                override fun onModalItemClickAction(
                    modalType: TsmEnumModalItemModalType,
                    itemType: TsmEnumModalItemItemType,
                    ui_origin: TsmEnumModalItemUiOrigin?
                ) {
                    // Modal type and item type are required constructor arguments, while ui_origin
                    // is optional and may stay null.
                    val click = TsmModalItemClick(modalType, itemType)
                    click.ui_origin = ui_origin
                    actionTracker.track(click)
                }
            }
        }
}
