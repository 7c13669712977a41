/*
 * Presents one helpful-link row as a clickable Epoxy cell. It holds action and colors as model
 * props and forwards every click on the whole cell to the listener callback, which Epoxy may
 * replace or clear between binds; taps while listener is null do nothing.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewGroupCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsHelpfulLinksCellBinding
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

@ModelView
internal class EventTicketsHelpfulLinksCell @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    @set:ModelProp
    lateinit var action: EventTicketsResponse.Action

    @set:ModelProp
    lateinit var colors: Colors

    @set:CallbackProp
    var listener: ((View) -> Unit)? = null

    /**
     * Inflated with this as parent, so the link layout's views attach to the cell during
     * construction.
     */
    internal val binding: SgeTicketsEventTicketsHelpfulLinksCellBinding = SgeTicketsEventTicketsHelpfulLinksCellBinding.inflate(layoutInflater(), this)

    init {
        ViewGroupCompat.setTransitionGroup(this, true)

        // A ripple from DrawableUtil as background gives tap feedback across the whole cell.
        background = DrawableUtil.getDefaultRipple(context, false)
        // The lambda reads listener at click time, so a callback set after init still receives
        // clicks.
        setOnClickListener { listener?.invoke(it) }
    }
}
