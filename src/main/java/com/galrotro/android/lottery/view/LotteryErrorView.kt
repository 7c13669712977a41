/*
 * A full-screen error view with a retry button and a close button, both forwarding taps to a
 * listener. It inflates its layout into itself and draws under the system bars with a white status
 * bar background. Setting loading swaps the retry text for a spinner and back.
 */
package com.galrotro.android.lottery.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.view.CloseButton
import com.galrotro.android.ui.view.GalroTroProgressBar
import com.galrotro.android.ui.widgets.GalroTroButton

class LotteryErrorView(
    context: Context,
    attributeSet: AttributeSet?,
) : CoordinatorLayout(context, attributeSet, 0) {

    /**
     * The setter runs only on assignment, not for the initial false, so until loading is first set
     * the button and spinner keep their state from the layout.
     */
    var loading: Boolean = false
        set(value) {
            // While loading, the retry text is cleared and the spinner is shown in its place; when
            // loading ends, the text is restored from the string resource.
            findViewById<GalroTroButton>(R.id.retry_button)!!.text =
                if (value) null else context.getString(R.string.sg_retry)
            findViewById<GalroTroProgressBar>(R.id.loading_progress)!!.visibility =
                if (value) View.VISIBLE else View.GONE
            field = value
        }

    var listener: Listener? = null

    init {
        View.inflate(context, R.layout.view_error, this)
        fitsSystemWindows = true
        setStatusBarBackgroundColor(context.getColorCompat(R.color.sg_white))

        // The listener is looked up at click time, so it can be assigned after the view is
        // created. These clicks are not debounced.
        findViewById<GalroTroButton>(R.id.retry_button)!!.setOnClickListener { listener?.onRetryClicked() }
        findViewById<CloseButton>(R.id.close_button)!!.setOnClickListener { listener?.onCloseClicked() }
    }

    interface Listener {
        fun onRetryClicked()
        fun onCloseClicked()
    }
}
