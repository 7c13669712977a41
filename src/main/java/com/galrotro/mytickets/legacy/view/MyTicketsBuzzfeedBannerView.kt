/*
 * Shows a notice banner as a rounded card: setData puts the title, subtitle and description into
 * the three text views of the inflated layout through setTextOrGoneIfEmpty.
 */
package com.galrotro.mytickets.legacy.view

import android.content.Context

import androidx.cardview.widget.CardView

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentNotice
import com.galrotro.android.dayofevent.mytickets.databinding.SgeMyTicketsBuzzfeedBannerViewBinding

@ModelView
class MyTicketsBuzzfeedBannerView(context: Context) : CardView(context, null, 0) {
    /**
     * Inflated at construction with this card passed as parent, so setData can be called as soon
     * as the view exists.
     */
    val binding =
        SgeMyTicketsBuzzfeedBannerViewBinding.inflate(layoutInflater(), this)

    init {
        // 8 dp is converted to pixels for the current density. With compat padding and
        // corner-overlap prevention both off, the card adds no inset padding around its content.
        radius = ViewUtils.dpToPx(8f, context)
        preventCornerOverlap = false
        useCompatPadding = false
    }

    @ModelProp
    fun setData(data: MyTicketsBuzzfeedContentNotice.Data) {
        binding.alertTitle.setTextOrGoneIfEmpty(data.title.primary)
        binding.alertHeader.setTextOrGoneIfEmpty(data.title.secondary)
        binding.alertBody.setTextOrGoneIfEmpty(data.description)
    }
}
