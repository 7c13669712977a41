/*
 * Reacts to a failed event load by switching the activity's multi-state view to state 2 and
 * attaching its tap-to-retry action.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.event.navigation.EventExtraHandler

internal class MapboxEventActivityErrorStateDelegate(
    private val activity: MapboxEventActivity,
) : EventExtraHandler.ErrorStateDelegate {
    override fun onLoadEventError() {
        activity.multiStateViewHelper.showState(2)
        activity.multiStateView.setOnTapToRetryClickListener(MapboxEventActivityRetryListener(activity))
    }
}
