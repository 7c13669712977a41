/*
 * Sets the bottom sheet's peek height from the screen size and installs the dialog's back-key
 * handler. It is posted from the fragment's view and does nothing until the dialog window and the
 * design bottom sheet frame both exist.
 */
package com.galrotro.android.event.presales

import android.content.res.Configuration
import android.view.KeyEvent
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.roundToInt

internal class PeekHeightRunnable(private val fragment: PresalesBottomSheetFragment) : Runnable {
    override fun run() {
        val window = fragment.dialog?.window ?: return
        val decorView = window.decorView
        val view = decorView.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(view)
        val resources = fragment.context?.resources
        // Portrait uses the height and any other orientation uses the width; with no context the
        // size is 0, so the peek height is 0. Example: a 2400 px portrait height gives 2040.
        val screenSize = resources?.let {
            when (it.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> it.displayMetrics.heightPixels
                else -> {
                    it.displayMetrics.widthPixels
                }
            }
        } ?: 0
        // Peek at 85% of the screen size
        behavior.peekHeight = (0.85 * screenSize).roundToInt()
        // Consumes back only on key up, while allowDismissal is false and goBack returns true;
        // otherwise the dialog handles it as usual.
        fragment.dialog?.setOnKeyListener { _, keyCode, keyEvent ->
            !fragment.allowDismissal
                && keyCode == KeyEvent.KEYCODE_BACK
                && keyEvent.action == KeyEvent.ACTION_UP
                && fragment.goBack()
        }
    }
}
