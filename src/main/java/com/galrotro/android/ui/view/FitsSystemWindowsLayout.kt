package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

// a layout that always reports fitsSystemWindows; insets are passed on as copies so the originals stay unchanged
class FitsSystemWindowsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @Suppress("DEPRECATION")
    override fun getFitsSystemWindows() = true

    override fun fitSystemWindows(insets: Rect): Boolean {
        // Passing the parent a copy keeps the caller's rect unchanged, and returning false leaves
        // the insets unconsumed.
        super.fitSystemWindows(Rect(insets))
        return false
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        super.dispatchApplyWindowInsets(WindowInsets(insets))
        // Returns the caller's own object, not the copy that was dispatched.
        return insets
    }


}
