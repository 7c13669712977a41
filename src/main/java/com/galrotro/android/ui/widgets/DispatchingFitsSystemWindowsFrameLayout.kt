/*
 * Stores the insets it receives instead of letting them reach children directly, then hands stored
 * WindowInsets to every child before each measure and whenever a child is added. Both inset
 * callbacks report the insets as consumed.
 */
package com.galrotro.android.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.util.ObjectsCompat

// a FrameLayout that dispatches the window insets it receives to each child instead of consuming them itself
open class DispatchingFitsSystemWindowsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    /**
     * Holds a Rect from fitSystemWindows or a WindowInsets from onApplyWindowInsets; only the
     * WindowInsets form is ever dispatched.
     */
    private var baseInsets: Any? = null // window insets or rect

    // children added after insets were received get the current insets dispatched
    init {
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                applyInsets()
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun applyInsets() {
        // Returns when nothing is stored or when a Rect is stored.
        val insets = baseInsets as? WindowInsets?
            ?: return

        val childCount = childCount
        for (i in 0 until childCount) {
            if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getChildAt(i).dispatchApplyWindowInsets(insets)
            } else {
                getChildAt(i).dispatchApplyWindowInsets(insets)
            }
        }
    }

    override fun fitSystemWindows(insets: Rect): Boolean {
        return if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Stores a copy rather than the caller's rect, and a layout is requested only when the
            // value changes.
            if (!ObjectsCompat.equals(baseInsets, insets)) {
                if (baseInsets == null) {
                    baseInsets = Rect(insets)
                } else {
                    (baseInsets as Rect).set(insets)
                }
                requestLayout()
            }
            // Returning true marks the insets consumed on these versions.
            true
        } else {
            super.fitSystemWindows(insets)
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (!ObjectsCompat.equals(baseInsets, insets)) {
            baseInsets = insets
            requestLayout()
        }
        // Children still get the unconsumed stored insets through applyInsets.
        return insets.consumeSystemWindowInsets()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Dispatches before super.onMeasure so children measure with the current insets.
        if (baseInsets != null) {
            applyInsets()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
