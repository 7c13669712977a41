/*
 * Masks all but the last character of a field's value with mask and splits the display into groups
 * of three, two and the rest. The offset mapping keeps the cursor at the end of the displayed text
 * and does not track individual positions.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class SsnVisualTransformation(
  val mask: Char = '•',
) : VisualTransformation {
  override fun filter(text: AnnotatedString): TransformedText {
    val textLength = text.text.length
    val visibleDigits = 1

    val masked = StringBuilder().apply {
      if (textLength > 0) {
        // Example: "123456789" (length 9) gives eight mask characters followed by "9".
        val maskedPart = mask.toString().repeat(textLength - visibleDigits)
        val visiblePart = text.takeLast(visibleDigits)
        append(maskedPart)
        append(visiblePart)
      }
    }.toString()

    // Insert separators after the third and fifth characters
    val formattedText = buildString {
      append(masked)
      if (textLength > 3) insert(3, " • ")
      // Index 8 is the sixth masked character, shifted by the three-character separator already
      // inserted at 3. Example: length 6 turns "•••••6" into "••• • •• • 6".
      if (textLength > 5) insert(8, " • ")
    }

    return TransformedText(
      AnnotatedString(formattedText),
      object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
          // Just shift cursor to end
          return formattedText.length
        }

        override fun transformedToOriginal(offset: Int): Int {
          // Map transformed offset back into the original text's range
          return offset.coerceAtMost(textLength)
        }
      }
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SsnVisualTransformation) return false
    return mask == other.mask
  }

  override fun hashCode(): Int {
    return mask.hashCode()
  }
}
