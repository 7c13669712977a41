/*
 * Pads a view from window insets and, when used as an Rx Predicate, passes a Boolean input through
 * unchanged. Id 2 sets top padding from the status bar. Id 4 sets bottom padding from the
 * navigation bar, but only while the keyboard is closed. Every other id sets bottom padding from
 * the navigation bar. Each branch changes one padding side only and returns the same insets
 * without consuming them.
 */
package com.galrotro.android.ui.fragments

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import io.reactivex.functions.Predicate

/**
 * Shared window insets listener and predicate whose behaviour is selected by [classId].
 */
class TabbedEntityFragmentLambda1(private val classId: Byte) : OnApplyWindowInsetsListener, Predicate<Any> {

    /**
     * Ignores its argument and sets classId to 0, which takes the branch that sets bottom padding
     * from the navigation bar.
     */
    constructor(lambda: TabbedEntityFragmentLambda0) : this(0)

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (classId.toInt()) {
            1 -> {
                val bottomInset: Int = insets
                    .getInsets(WindowInsetsCompat.Type.navigationBars())
                    .bottom
                // updatePadding leaves the other three sides as they are, so padding set elsewhere
                // on those sides is kept.
                view.updatePadding(bottom = bottomInset)
                return insets
            }

            2 -> {
                val topInset: Int = insets
                    .getInsets(WindowInsetsCompat.Type.statusBars())
                    .top
                // Only the top side changes, so any bottom padding set by another listener on the
                // same view stays.
                view.updatePadding(top = topInset)
                return insets
            }

            3 -> {
                val bottomNavInset: Int = insets
                    .getInsets(WindowInsetsCompat.Type.navigationBars())
                    .bottom
                view.updatePadding(bottom = bottomNavInset)
                return insets
            }

            4 -> {
                val imeBottomInset: Int = insets
                    .getInsets(WindowInsetsCompat.Type.ime())
                    .bottom
                val navBarsBottomInset: Int = insets
                    .getInsets(WindowInsetsCompat.Type.navigationBars())
                    .bottom
                // The keyboard already covers the navigation bar, so no extra padding is needed while it is shown
                val insetsBottom: Int = if (imeBottomInset > 0) 0 else navBarsBottomInset
                // For example, a keyboard inset of 800 and a navigation bar inset of 48 give 0;
                // with the keyboard closed the keyboard inset is 0 and the padding becomes 48.
                view.updatePadding(bottom = insetsBottom)
                return insets
            }

            5 -> {
                val bottomNavInset: Int = insets
                    .getInsets(WindowInsetsCompat.Type.navigationBars())
                    .bottom
                view.updatePadding(bottom = bottomNavInset)
                return insets
            }

            6 -> {
                val bottomNavInset: Int = insets
                    .getInsets(WindowInsetsCompat.Type.navigationBars())
                    .bottom
                view.updatePadding(bottom = bottomNavInset)
                return insets
            }

            7 -> {
                val bottomNavInset: Int = insets
                    .getInsets(WindowInsetsCompat.Type.navigationBars())
                    .bottom
                view.updatePadding(bottom = bottomNavInset)
                return insets
            }

            else -> {
                val bottomInset: Int = insets
                    .getInsets(WindowInsetsCompat.Type.navigationBars())
                    .bottom
                view.updatePadding(bottom = bottomInset)
                return insets
            }
        }
    }

    override fun test(o: Any): Boolean {
        // Throws ClassCastException if the stream emits anything other than a Boolean.
        return o as Boolean
    }
}
