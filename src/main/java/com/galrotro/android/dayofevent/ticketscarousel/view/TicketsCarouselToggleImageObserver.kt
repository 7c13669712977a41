/*
 * Applies a ToggleImage value to the ticket card's toggle image. The two visible states show the
 * toggle with a matching icon and accessibility description. HIDDEN hides both the toggle and the
 * secure-entry group and clears the image. As a (ToggleImage) -> Unit function object, it can be
 * passed wherever such a callback is expected; it holds the item view only to reach its binding.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.view.View
import androidx.core.view.isGone
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider.ToggleImage
import com.galrotro.android.ui.utilities.setVectorDrawable

internal class TicketsCarouselToggleImageObserver(
    private val view: TicketsCarouselExtendedItemView
) : Function1<ToggleImage, Unit> {

    override fun invoke(toggleImage: ToggleImage) {
        when (toggleImage) {
            ToggleImage.SHOW_BARCODE -> {
                view.binding.ticketCard.toggle.apply {
                    visibility = View.VISIBLE
                    setVectorDrawable(R.drawable.barcode_find)
                    contentDescription = resources.getString(R.string.show_barcode_toggle_action_description)
                }
            }
            ToggleImage.SHOW_CHECKMARK -> {
                view.binding.ticketCard.toggle.apply {
                    visibility = View.VISIBLE
                    setVectorDrawable(R.drawable.tick)
                    contentDescription = resources.getString(R.string.show_checkmark_toggle_action_description)
                }
            }
            ToggleImage.HIDDEN -> {
                // Only this branch changes secureEntryGroup, so the SHOW branches leave its
                // visibility as they find it.
                view.binding.ticketCard.secureEntryGroup.isGone = true
                view.binding.ticketCard.toggle.apply {
                    isGone = true
                    // Clearing the drawable drops the previous icon, so a later SHOW state always
                    // sets a fresh one.
                    setImageDrawable(null)
                }
            }
        }
    }
}
