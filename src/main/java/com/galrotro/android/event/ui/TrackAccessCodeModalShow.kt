/*
 * Records an access code modal show for an event, only when the fragment flags that modal and has
 * a UI origin set.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ApiRemediation
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import com.galrotro.java.tracker.TsmEventAccessCodeModalShow
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

/*
Tracks that the access code modal is shown.
 */
internal suspend fun trackAccessCodeModalShow(
    fragment: MapboxUiEventFragment,
    event: Event,
    remediation: ApiRemediation?
) {
    if (!fragment.shouldShowPresaleListOrAccessCodeModal) return

    // Copied to a local so the null check below smart-casts it.
    val uiOrigin: TsmEnumEventAccessCodeModalUiOrigin? = fragment.accessCodeBottomSheetUiOrigin

    if (uiOrigin != null) {
        fragment.eventAnalytics.actionTracker.track(
            TsmEventAccessCodeModalShow(
                event.id,
                uiOrigin )
                .apply {
                    // A null remediation makes presales null, which still goes through the
                    // null-or-empty check.
                    this.is_presale = remediation?.presales.isNotNullOrEmpty()
                })
    }
}
