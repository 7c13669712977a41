/*
 * Displays a section headline as an Epoxy view; headline and viewTheme are only stored here, and
 * EventTicketsHeadlineViewModel_ writes them into binding.headlineText.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewGroupCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsHeadlineViewBinding
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView
class EventTicketsHeadlineView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {

    @JvmField
    val binding = SgeTicketsEventTicketsHeadlineViewBinding.inflate(layoutInflater(), this)

    @set:ModelProp
    lateinit var headline: String

    @set:ModelProp
    lateinit var viewTheme: ViewTheme

    init {
        // Marks the cell as a transition group so screen transitions animate it as one unit rather
        // than child by child.
        ViewGroupCompat.setTransitionGroup(this, true)
    }
}
