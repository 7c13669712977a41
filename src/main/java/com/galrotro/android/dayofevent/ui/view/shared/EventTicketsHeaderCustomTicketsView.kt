/*
 * Epoxy model view with no props: on construction it inflates the custom-tickets header layout
 * into itself as parent and becomes focusable, in touch mode too.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.ui.R

@ModelView
class EventTicketsHeaderCustomTicketsView @JvmOverloads constructor(context: Context) : ConstraintLayout(context) {

    init {
        View.inflate(
            context,
            R.layout.wt_event_tickets_header_custom_tickets_view,
            this
        )

        isFocusable = true
        isFocusableInTouchMode = true
    }
}
