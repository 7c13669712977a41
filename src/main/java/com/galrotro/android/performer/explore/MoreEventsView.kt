/*
 * Inflates view_more_items and forwards taps on its button to the listener's onClickMore.
 */
package com.galrotro.android.performer.explore

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.R
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.utilities.SetterDelegate

public class MoreEventsView(context: Context) : ConstraintLayout(context, null, 0) {

    public var listener: Listener by SetterDelegate<Listener>()

    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_more_items)
        val button = findViewById<GalroTroButton>(R.id.button_view_more)!!
        // The listener is read at tap time, so it can be assigned after construction.
        button.setOnClickListener {
            listener.onClickMore()
        }

        // Keeps the inflated left, top and right padding and replaces only the bottom with 3dp
        // converted to pixels.
        setPadding(paddingLeft, paddingTop, paddingRight, dpToPx(3, context))
    }

    public interface Listener {
        public fun onClickMore()
    }
}
