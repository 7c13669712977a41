/*
 * Shows a card-styled bar with up to two actions, sell and send. The init block inflates and binds
 * the layout and sets the card's corner radius, elevation and padding, and onAttachedToWindow adds
 * a bottom margin. setData decides visibility from the two show flags, wires the click callbacks,
 * and calls applyMask once per action so each gets a background matching whether the other action
 * is also shown, then applies text colors and icon tints.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.databinding.SgTicketsSellSendBarViewBinding
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.view.extensions.tintCompat

internal class TicketsSellSendBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    val binding: SgTicketsSellSendBarViewBinding

    init {
        layoutInflater().inflate(R.layout.sg_tickets_sell_send_bar_view, this, true)
        binding = SgTicketsSellSendBarViewBinding.bind(this)

        // Radius and elevation are given in dp and converted to pixels for the current screen
        // density.
        radius = ViewUtils.dpToPx(8f, context)
        preventCornerOverlap = false
        useCompatPadding = true
        cardElevation = ViewUtils.dpToPx(4f, context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The cast needs the parent to supply MarginLayoutParams; reassigning layoutParams makes
        // the 6dp bottom margin take effect.
        val mlp = layoutParams as ViewGroup.MarginLayoutParams
        mlp.setMargins(0, 0, 0, 6.dpToPx(context))
        layoutParams = mlp
    }

    // A lone action gets the straight mask; with both actions shown the given bent mask is used.
    fun applyMask(
        view: View,
        isSelected: Boolean,
        isOtherSelected: Boolean,
        @DrawableRes mask: Int
    ) {
        // Example: sell shown and send hidden gives sell the straight mask; send is not selected,
        // so it gets null and keeps its current background.
        val maskResource = when {
            isSelected && !isOtherSelected -> R.drawable.bar_mask_without_bend
            isSelected && isOtherSelected -> mask
            else -> null
        }

        if (maskResource != null) {
            view.background =
                DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(maskResource, context)
        }
    }

    fun setData(
        showSell: Boolean,
        showSend: Boolean,
        @ColorInt sellTextColor: Int,
        @ColorInt sendTextColor: Int,
        @ColorInt sellImageTint: Int,
        @ColorInt sendImageTint: Int,
        onSellClick: () -> Unit,
        onSendClick: () -> Unit
    ) {
        // With neither action shown the whole card is hidden and returns early, leaving listeners,
        // masks, colors and tints as they were.
        if (!showSell && !showSend) {
            this.visibility = View.GONE
            binding.sellGroup.visibility = View.GONE
            binding.sendGroup.visibility = View.GONE
            return
        }

        this.visibility = View.VISIBLE
        binding.sellGroup.visibility = if (showSell) View.VISIBLE else View.GONE
        binding.sendGroup.visibility = if (showSend) View.VISIBLE else View.GONE

        // Listeners are set on both targets even when one group is hidden.
        binding.viewTargetSell.setOnClickListener { onSellClick.invoke() }
        binding.viewTargetSend.setOnClickListener { onSendClick.invoke() }

        // Each call passes its own flag first and the other's second, so with both shown sell gets
        // the bent mask and send gets its mirror.
        applyMask(binding.viewTargetSell, showSell, showSend, R.drawable.bar_mask_with_bend)
        applyMask(binding.viewTargetSend, showSend, showSell, R.drawable.bar_mask_with_bend_mirror)

        binding.textSell.setTextColor(sellTextColor)
        binding.textSend.setTextColor(sendTextColor)
        // Tints are applied to the image views' current drawables.
        binding.imageSend.drawable.tintCompat(sendImageTint)
        binding.imageSell.drawable.tintCompat(sellImageTint)
    }
}
