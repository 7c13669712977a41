/*
 * A Runnable whose action is chosen by type. RESIZE finds the Material bottom sheet inside a
 * CheckoutBottomSheetFragment's dialog and sets its peek height to 85% of the screen height, or of
 * its width when the orientation is not portrait. MOVE casts target to the header view, and any
 * other type hides target as a ViewGroup. Each branch casts target without checking, so a target
 * of the wrong type throws ClassCastException.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.checkout.CheckoutBottomSheetFragment

import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.ui.utilities.ViewUtils
import kotlin.math.roundToInt

internal class CheckoutHeaderRunnable(private val target: Any?, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            MOVE -> {
                // The converted value is not used
                ViewUtils.dpToPx(4f, (target as BaseCheckoutHeaderView).context)
            }

            RESIZE -> {
                val fragment = target as CheckoutBottomSheetFragment
                val sheetDialog = fragment.dialog
                // With no dialog, or no view with the Material bottom sheet id, this is null and
                // the peek height stays unchanged.
                val thisSheetDialog: FrameLayout? = if (fragment.dialog != null) {
                    val bottomSheet = sheetDialog?.window?.decorView
                        ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    bottomSheet
                } else {
                    null
                }

                if (thisSheetDialog != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(thisSheetDialog)
                    val orientation = fragment.resources.configuration?.orientation
                    // For example, a portrait screen 2000 px tall gives a peek of 1700 px.
                    // Otherwise widthPixels is used, with 0 if the metrics are null.
                    val heightPx = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        fragment.resources.getDisplayMetrics().heightPixels
                    } else {
                        fragment.resources.getDisplayMetrics()?.widthPixels ?: 0
                    }

                    bottomSheetBehavior.setPeekHeight((heightPx * 0.85).roundToInt())
                }
            }

            else -> (target as ViewGroup).isVisible = false
        }
    }

    /**
     * Any type value other than these two goes to the branch that hides the view.
     */
    companion object {
        const val MOVE: Int = 0

        const val RESIZE: Int = 1
    }
}
