/*
 * Bottom sheet dialog that hands its BottomSheetBehavior to a settable hook each time content is
 * set, and lets a listener take over back presses before normal dismissal.
 */
package com.galrotro.android.ui.bottomsheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galrotro.android.R

open class RoundedCornerBottomSheetDialog(context: Context, theme: Int = R.style.SgBottomSheetDialogTheme) : BottomSheetDialog(context, theme) {

  /**
   * Runs once per setContentView call. Assign it before setting content to receive the first
   * behavior.
   */
  var onBottomSheetBehaviorCreated: (BottomSheetBehavior<FrameLayout>) -> Unit = {
  }

  /**
   * Returning true consumes the back press, and the default false keeps normal dismissal.
   */
  var onBackPressListener: () -> Boolean = { false }

  fun ensureBehavior() {
    // The !! throws if the design_bottom_sheet container is not present.
    onBottomSheetBehaviorCreated(findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.let { BottomSheetBehavior.from(it) })
  }

  override fun onBackPressed() {
    if (!onBackPressListener()) {
      super.onBackPressed()
    }
  }

  override fun setContentView(layoutResId: Int) {
    super.setContentView(layoutResId)
    ensureBehavior()
  }

  override fun setContentView(view: View) {
    super.setContentView(view)
    ensureBehavior()
  }

  override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
    super.setContentView(view, params)
    ensureBehavior()
  }
}
