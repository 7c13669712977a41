/*
 * Merges two input callbacks into one (Any) -> Any function chosen by classId. With 0, it accepts
 * a price text edit only if every character is a digit, then stores and saves it. Any other
 * classId formats an Int price with the captured formatter.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleOriginallyPaidPriceProps
import com.galrotro.domain.common.model.core.CurrencyCode

private class SummaryInputHandler(
  private val first: Any,
  private val second: Any,
  private val classId: Byte,
) : (Any) -> Any {
  /**
   * first, second and the argument are cast to the types of their branch, so a classId that does
   * not match them fails with ClassCastException.
   */
  override fun invoke(it: Any): Any = when (classId) {
    0.toByte() -> {
      val props = first as BulkTicketSaleOriginallyPaidPriceProps
      val originalPriceText = second as MutableState<TextFieldValue>
      val newOriginalPriceText = it as TextFieldValue

      // all() is true for empty text, so clearing the field is stored and saved as an empty
      // string; "12a" is rejected.
      val isAllNumeric = newOriginalPriceText.annotatedString.text.all { it.isDigit() }
      if (isAllNumeric) {
        originalPriceText.value = newOriginalPriceText
        (props as BulkTicketSaleOriginallyPaidPriceProps.Visible).onOriginalPriceSaved.invoke(newOriginalPriceText.annotatedString.text)
      }
      Unit
    }

    else -> {
      val formatPrice = first as (Int, CurrencyCode?) -> String
      val currencyCode = second as CurrencyCode?
      formatPrice.invoke(
        it as Int,
        currencyCode ?: CurrencyCode.USD
      )
    }
  }
}
