/*
 * Epoxy view for a custom ticket. It inflates its layout into itself and injects dependencies when
 * not in edit mode. When the display layout is LAYERED_IMAGE, it fills its image and large text
 * card from the bound data. Any other non-null layout is reported through the crash reporter
 * rather than thrown, and the view is left unchanged.
 */
package com.galrotro.mytickets.legacy.view

import android.content.Context
import androidx.core.view.ViewGroupCompat
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout
import com.galrotro.mytickets.legacy.getViewInjector
import com.galrotro.mytickets.view.databinding.SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding

@ModelView
internal class MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(
    context: Context
) : MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(
    context, null, 0
) {

    val binding = SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding.inflate(layoutInflater(), this).apply {
        // Let the background draw outside its bounds and keep it out of transitions as a single group
        ViewGroupCompat.setTransitionGroup(backgroundContainer, false)
        backgroundContainer.clipChildren = false
    }

    init {
        // Only runs outside edit mode, so layout previews render without the injector.
        if (!isInEditMode) {
            // Init dagger2 injection.
            context.getViewInjector().inject(this)
        }

        initPriv()
    }

    fun onChangedInternal() {
        val data = this.data.data

        val displayInfo = data.displayInfo

        when (displayInfo?.layout) {
            // A missing display info, or a null layout inside it, leaves the view untouched.
            null -> {}

            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                binding.customTicketsImageView.setData(data)
                binding.largeCardTextView.setData(data)
            }

            else -> crashReporter.failsafe(
                IllegalStateException("this view must only be used for custom tickets")
            )
        }
    }
}
