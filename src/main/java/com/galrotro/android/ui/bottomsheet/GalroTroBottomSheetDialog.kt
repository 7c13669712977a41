/*
 * Extends the Material bottom sheet dialog so that every setContentView overload, once the content
 * is in place, finds the sheet container and hands its BottomSheetBehavior to a callback. Back
 * presses run a hook before the default handling.
 */
package com.galrotro.android.ui.bottomsheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galrotro.android.R

public open class GalroTroBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.SgBottomSheetDialogTheme,
) : BottomSheetDialog(context, themeResId) {
    /**
     * Runs on every setContentView call and on any direct ensureBehavior call, so it must be
     * assigned before content is set. The default does nothing.
     */
    public var onBottomSheetBehaviorCreated: ((BottomSheetBehavior<*>) -> Unit) = {}

    // Invoked before the default back press handling.
    public var onBackPressListener: () -> Unit = {}

    /**
     * Final, so a subclass cannot bypass the behavior callback that follows.
     */
    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        ensureBehavior()
    }

    final override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        ensureBehavior()
    }

    final override fun setContentView(view: View) {
        super.setContentView(view)
        ensureBehavior()
    }

    final override fun onBackPressed() {
        onBackPressListener()
        super.onBackPressed()
    }

    /**
     * The superclass's setContentView installs the design_bottom_sheet container, so the overrides
     * call this only after super. If that container is missing, the !! throws.
     */
    public fun ensureBehavior() {
        val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)

        onBottomSheetBehaviorCreated.invoke(behavior)

    }
}
