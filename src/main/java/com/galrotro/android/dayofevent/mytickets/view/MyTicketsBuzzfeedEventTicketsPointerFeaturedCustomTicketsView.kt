/*
 * A featured pointer view for custom tickets inflates its layout into itself and builds the
 * binding from three required children. Outside edit mode it injects dependencies, and it then
 * calls initPriv. When the base class reports a change, onChangedInternal passes the pointer data
 * to the image background and the large text card only for LAYERED_IMAGE. It does nothing when
 * there is no layout, and for any other layout it hands an IllegalStateException to
 * crashReporter.failsafe.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewGroupCompat
import androidx.viewbinding.ViewBindings

import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.getViewInjector
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView
class MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init, only after every required child has been found.
     */
    val binding: SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding

    init {
        layoutInflater().inflate(R.layout.sge_tickets_event_tickets_pointer_featured_custom_tickets_view, this)

        // the layout merges into this view, so its children are looked up here; the first missing one fails
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(this, 2131362012)
            ?: throw missingView(2131362012)
        val customTicketsImageView =
            ViewBindings.findChildViewById<EventTicketsImageBackgroundCustomTicketsNoParallaxView>(this, 2131362276)
                ?: throw missingView(2131362276)
        val largeCardTextView = ViewBindings.findChildViewById<EventTicketsLargeCardTextView>(this, 2131362721)
            ?: throw missingView(2131362721)
        val viewBinding = SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding(
            this, contentLayout, customTicketsImageView, largeCardTextView
        )
        // With transition grouping off, the content layout's children can take part in transitions
        // one by one, and with clipping off they may draw outside its bounds.
        ViewGroupCompat.setTransitionGroup(contentLayout, false)
        contentLayout.clipChildren = false
        binding = viewBinding

        // Injection runs only outside edit mode, before initPriv.
        if (isInEditMode.not()) {
            context.getViewInjector().inject(this)
        }

        // Runs last, after both the binding and the injection are in place.
        initPriv()
    }

    override fun onChangedInternal() {
        val displayInfo = data.data.displayInfo
        when (displayInfo?.layout) {
            null -> {
                // no layout to render
            }

            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                binding.customTicketsImageView.setData(data.data)
                binding.largeCardTextView.setData(data.data)
            }

            else -> {
                // The error is passed to crashReporter.failsafe rather than thrown from here.
                crashReporter.failsafe(IllegalStateException("this view must only be used for custom tickets"))
            }
        }
    }
}
