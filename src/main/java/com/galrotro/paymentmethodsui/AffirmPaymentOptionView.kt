/*
 * A selectable Affirm payment row whose whole surface and radio button report selection through
 * the listener. At construction it sets a ripple background, inflates its layout into itself and
 * builds promo text. In that text the bracketed brand name is shown as the logo, scaled to the
 * line height. Screen readers get the plain text instead.
 */
package com.galrotro.paymentmethodsui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setAccessibilityReaderText
import com.galrotro.paymentmethodsui.databinding.AffirmPaymentMethodBinding

@ModelView
class AffirmPaymentOptionView constructor(context: Context) : ConstraintLayout(context, null, 0) {
    interface Listener {
        fun onAffirmSelected()
    }

    val binding: AffirmPaymentMethodBinding

    @set:CallbackProp
    var listener: Listener? = null

    init {
        background = DrawableUtil.getDefaultRipple(context, false)
        binding = AffirmPaymentMethodBinding.inflate(layoutInflater(), this)

        setOnClickListener {
            listener?.onAffirmSelected()
        }

        binding.promoLine.apply {
            // The !! throws if the logo drawable cannot be loaded.
            val icon = ContextCompat.getDrawable(this.context, R.drawable.ic_logo_affirm)!!

            val spanContent = SpannableStringBuilder()
            // The brand name is wrapped in brackets so its position can be found below.
            val text = this.context.getString(
                R.string.affirm_description,
                "[${this.context.getString(R.string.affirm)}]"
            )

            spanContent.append(text)
            // The logo is 90% of the line height, and its width keeps the aspect ratio: a line
            // height of 40 gives 36, so a 100x50 icon becomes 72x36.
            val height = (lineHeight * 0.9).toInt()
            icon.setBounds(0, 0, icon.intrinsicWidth * height / icon.intrinsicHeight, height)

            // The bracketed brand name is drawn as the logo icon
            val startResultLocation = text.indexOfFirst { it == '[' }
            // The span covers '[' through ']' inclusive, hence the end index plus one.
            val endResultLocation = text.indexOfFirst { it == ']' }

            spanContent.setSpan(
                ImageSpan(icon, ImageSpan.ALIGN_BASELINE),
                startResultLocation,
                endResultLocation + 1,
                0
            )

            // Accessibility gets the raw text, because on screen the image span covers the brand
            // name.
            setAccessibilityReaderText(text)
            setText(SpannedString(spanContent))
        }

        // Tapping the radio both reports the selection and checks the button; this code only ever
        // sets it to true.
        binding.radioSelection.setOnClickListener {
            listener?.onAffirmSelected()
            binding.radioSelection.isChecked = true
        }
    }

    class ViewModel
}
