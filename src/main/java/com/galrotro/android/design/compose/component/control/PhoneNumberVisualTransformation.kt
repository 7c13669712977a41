/*
 * Displays phone number input formatted by PhoneNumberUtils for the given country, falling back to
 * the raw text when formatting returns null.
 */
package com.galrotro.android.design.compose.component.control

import android.telephony.PhoneNumberUtils
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneNumberVisualTransformation(
    private val phoneCountryCode: String,
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val ssCheck: String? = PhoneNumberUtils.formatNumber(text.text, phoneCountryCode)
        val formatted: String = ssCheck ?: text.text

        return TransformedText(
            AnnotatedString(formatted),
            object : OffsetMapping {
                // Every offset maps to the end of the other text: if formatting yields a
                // 9-character string, any original offset maps to 9, and any transformed offset
                // maps to the raw length.
                override fun originalToTransformed(offset: Int): Int =
                    formatted.length

                override fun transformedToOriginal(offset: Int): Int =
                    text.text.length
            }
        )
    }
}
