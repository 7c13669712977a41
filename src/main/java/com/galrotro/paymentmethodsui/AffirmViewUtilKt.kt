package com.galrotro.paymentmethodsui

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galrotro.android.ui.utilities.setAccessibilityReaderText

/**
 * Shows the Affirm brand name as its logo, the same way the Affirm option row draws it: the
 * bracketed name becomes the logo at 90% of the line height, keeping the logo's aspect ratio.
 * Screen readers get the plain name.
 */
fun TextView.setAffirmBrandedSpannedString() {
    val icon = ContextCompat.getDrawable(context, R.drawable.ic_payment_logo_affirm)!!
    val name = context.getString(R.string.affirm)
    val text = "[$name]"

    val spanContent = SpannableStringBuilder(text)
    val height = (lineHeight * 0.9).toInt()
    icon.setBounds(0, 0, icon.intrinsicWidth * height / icon.intrinsicHeight, height)

    // The image covers the whole bracketed name, brackets included.
    spanContent.setSpan(ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, text.length, 0)

    setAccessibilityReaderText(name)
    setText(SpannedString(spanContent))
}
