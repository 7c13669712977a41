/*
 * Base class for checkout bottom sheets. After the view is created, it sets the sheet's peek
 * height to 85% of the screen height in portrait, or 85% of the screen width otherwise. Subclasses
 * supply root.
 */
package com.galrotro.android.checkout

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.R
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialogFragment
import kotlin.math.roundToInt

abstract class CheckoutBottomSheetFragment : RoundedCornerBottomSheetDialogFragment() {
    abstract val root: View?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so it runs after the current layout pass; it returns early when the fragment has
        // no dialog.
        view.post {
            if (dialog == null) return@post

            val bottomSheet = dialog?.window?.decorView?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                // Example: a portrait screen 2000 px tall gives 0.85 × 2000 = 1700 px of peek
                // height.
                BottomSheetBehavior.from(it).peekHeight = (0.85 * if (resources.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    resources.displayMetrics.heightPixels
                } else {
                    resources.displayMetrics?.widthPixels ?: 0
                }).roundToInt()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
