/*
 * Maps a SecureEntryFeatureProvider.ToggleImage state onto the barcode toggle button of a
 * TicketsCarouselItemView's ticket card. It is a plain function value, so its holder calls it once
 * for each new state. Off and On show the toggle with a crossed-eye or open-eye icon and a
 * matching accessibility label, while None hides the toggle.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider
import com.galrotro.android.ui.utilities.setVectorDrawable

internal class SecureEntryToggleHandler(
    private val view: TicketsCarouselItemView
) : (SecureEntryFeatureProvider.ToggleImage) -> Unit {
    override fun invoke(toggleImage: SecureEntryFeatureProvider.ToggleImage) {
        when (toggleImage) {
            SecureEntryFeatureProvider.ToggleImage.Off -> {
                with(view.binding.ticketCard) {
                    toggle.isVisible = true
                    toggle.setVectorDrawable(R.drawable.sg_icon_eye_crossed)
                    toggle.contentDescription = toggle.resources.getString(R.string.sg_acc_barcode_shown)
                }
            }

            SecureEntryFeatureProvider.ToggleImage.On -> {
                with(view.binding.ticketCard) {
                    toggle.isVisible = true
                    toggle.setVectorDrawable(R.drawable.sg_icon_eye_visible)
                    toggle.contentDescription = toggle.resources.getString(R.string.sg_acc_barcode_covered)
                }
            }

            SecureEntryFeatureProvider.ToggleImage.None -> {
                with(view.binding.ticketCard) {
                    // On and Off never touch secureEntryGroup, so after None it stays hidden until
                    // other code shows it again.
                    secureEntryGroup.isVisible = false
                    toggle.isVisible = false
                    // Clearing the drawable drops any icon left by an earlier On or Off.
                    toggle.setImageDrawable(null)
                }
            }
        }
    }
}
