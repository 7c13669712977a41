/*
 * An Epoxy view showing an error state whose retry button forwards clicks to a replaceable
 * Listener.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.widget.FrameLayout
import androidx.core.view.ViewGroupCompat
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.R
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.widgets.GalroTroButton

@ModelView
class EventTicketsErrorStateView @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {

    init {
        // As a transition group, the view moves as one unit during transitions.
        ViewGroupCompat.setTransitionGroup(this, true)
        // The layout is inflated without being attached, then added explicitly as the only child.
        val view = layoutInflater().inflate(R.layout.view_event_tickets_error_state, this, false)
        addView(view)
        // A layout without button_retry fails at construction, with the resource name in the
        // message.
        val button = ViewBindings.findChildViewById<GalroTroButton>(view, R.id.button_retry)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button_retry)
            )
        // clickListener is read when the button is clicked, so a listener set after init still
        // gets clicks, and a null listener makes the click do nothing.
        button.setOnClickListener { clickListener?.onClick() }
    }

    @set:CallbackProp
    var clickListener: Listener? = null
        set(value) {
            field = value
        }

    interface Listener {
        fun onClick()
    }
}
