/*
 * Keeps the activity's filter-visibility flag in step with the filters bottom sheet and fades a
 * background overlay as the sheet slides.
 */
package com.galrotro.android.ui.activities

import android.content.res.Configuration
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.ui.animation.AnimationUtils

class FiltersBottomSheetCallback(
    private val activity: GAEventActivity,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the expanded, collapsed and hidden states change the flag; dragging, settling and
        // any other state leave it as it was.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                activity.state.isShowingFilters = true
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                // The flag is cleared first, so the access code handling below runs with the
                // filters already marked closed.
                activity.state.isShowingFilters = false
                activity.processAccessCodeResponse()
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val orientation = activity.resources.configuration.orientation
        // Portrait and other orientations pass different lower bounds to shiftRange for the same
        // slide offset.
        val alpha = when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> AnimationUtils.shiftRange(-1f, 0f, slideOffset)
            else -> AnimationUtils.shiftRange(-0.1f, 0f, slideOffset)
        }
        activity.contentBinding.viewFiltersBackgroundOverlay.apply {
            this.alpha = alpha
            // Any nonzero alpha keeps the overlay visible; only an alpha of exactly zero hides it.
            isVisible = alpha != 0f
        }
    }
}
