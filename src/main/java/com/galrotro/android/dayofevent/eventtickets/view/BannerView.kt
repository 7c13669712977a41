/*
 * Shows a ticket's banner text on a colored background, or hides itself. setData hides the view
 * when the banner, its color or its text is null. Otherwise it picks either a darkened or the
 * plain color, makes the view visible, sets the background and writes the text into the inflated
 * layout.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsTicketGroupBannerViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.java.util.toColorIntOrNull

public class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with this view as the parent, so the banner's children live inside this layout.
     */
    public val binding: SgeTicketsEventTicketsTicketGroupBannerViewBinding =
        SgeTicketsEventTicketsTicketGroupBannerViewBinding.inflate(layoutInflater, this)

    /**
     * Data comes from [EventTicket.Banner] to populate banner
     */
    public fun setData(banner: EventTicket.Banner?) {

        val bannerData = banner ?: kotlin.run {
            visibility = View.GONE
            return
        }

        val backgroundColor = bannerData.backgroundColor
        val bannerText = bannerData.text
        if (backgroundColor == null || bannerText == null) {
            visibility = View.GONE
            return
        }

        val colorToShow = if (bannerData.shouldUseBackgroundColorForTicket == true) {
            val color = Color.parseColor(backgroundColor)
            val opacity = 0.68f
            // The blend ratio 0.32 keeps 68% of the color and mixes in 32% black, so a red channel
            // of 255 becomes about 173.
            val linearOpacity = 1.0f - opacity

            // darken the banner color by blending it towards black
            ColorUtils.blendARGB(color, Color.BLACK, linearOpacity)
        } else {
            // When the flag is false or null, the color is used as is, and an unparseable string
            // gives null.
            bannerData.backgroundColor.toColorIntOrNull()
        }

        visibility = View.VISIBLE

        // A null color clears the background instead of keeping an earlier one.
        background = colorToShow?.let { ColorDrawable(it) }

        bannerText.also {
            binding.bannerText.text = it
        }
    }
}
