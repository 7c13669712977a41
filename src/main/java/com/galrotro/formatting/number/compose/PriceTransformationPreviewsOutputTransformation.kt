/*
 * Changes only how the text field's content is shown, not its stored value.
 */
package com.galrotro.formatting.number.compose

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

private class PriceTransformationPreviewsOutputTransformation : OutputTransformation {
  override fun TextFieldBuffer.transformOutput() {
    // Pads the TextField output with trailing spaces
    for (i in length..10) {
      // Length 3 gets eight spaces and reaches 11; length 11 or more gets none.
      append(" ")
    }
  }
}
