package com.galrotro.android.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class RootBottomNavigationAwareCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
) : CoordinatorLayout(context, attr, 0) {

    init {
        // Insets go to handleApplyWindowInsets and are then returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            (view as RootBottomNavigationAwareCoordinatorLayout).handleApplyWindowInsets(insets)
            // we want other views in the tree to still be notified of the changes
            insets
        }
    }

    /**
     * Keeps the content clear of the system navigation bar: the bottom padding follows the
     * navigation bar inset.
     */
    private fun handleApplyWindowInsets(insets: WindowInsetsCompat) {
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        setPadding(paddingLeft, paddingTop, paddingRight, bottomInset)
    }
}
