package com.galrotro.android.ui.widgets

import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.galrotro.android.ui.utilities.ViewUtils

/**
 * Shows the view's content description as a Toast next to the view on long press.
 */
class CheatSheetLongClickListener : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val contentDescription = view.contentDescription

        // we exit early here if the contentDescription is empty
        if (TextUtils.isEmpty(contentDescription)) {
            // Returning false leaves the long click unconsumed so other handlers can still act on
            // it.
            return false
        }

        val coords = intArrayOf(0, 0)
        val windowBounds = Rect()
        val halfWidthPx: Int
        val heightPx: Int

        // figure out where on screen the view is located
        // this will help us determine whether to put the cheat sheet above or below the view
        // and also allows us to align the cheat sheet horizontally to the view
        view.getLocationOnScreen(coords)
        view.getWindowVisibleDisplayFrame(windowBounds)

        halfWidthPx = view.width / 2
        heightPx = view.height

        // Determine where on screen to show the Toast.
        val screenWidth = view.context.resources.displayMetrics.widthPixels
        // Horizontal centre of the view on screen; a 100px-wide view at x=300 gives 350.
        val x = coords[0] + halfWidthPx
        // Subtracting half the screen width turns x into an offset from the centre, as
        // CENTER_HORIZONTAL expects; 350 on a 1080px screen gives -190.
        val midy = screenWidth / 2
        // 48dp in pixels: the top-edge threshold and the height reserved above the view.
        val sizePx = ViewUtils.dpToPx(48f, view.context).toInt()

        val cheatSheet = Toast.makeText(view.context, contentDescription, Toast.LENGTH_SHORT)
        // Toast offsets count from the top of the visible window frame, hence subtracting
        // windowBounds.top.
        if (coords[1] < sizePx) {
            // The view is close to the top of the screen, so show the Toast below it
            cheatSheet.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, x - midy, coords[1] - windowBounds.top + heightPx)
        } else {
            // Otherwise show the Toast above the view
            cheatSheet.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, x - midy, coords[1] - windowBounds.top - sizePx)
        }

        cheatSheet.show()
        return true
    }

}
