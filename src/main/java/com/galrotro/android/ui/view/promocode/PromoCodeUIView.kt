/*
 * Defines what a promo-code screen must do: switch between content, not-logged-in and unauthorized
 * states, report where an apply action came from, and render a ViewState. Each ViewState pairs a
 * CodeState with optional text and a flag to clear the input field. The CodeState sets the title,
 * the optional error and the icon resources. ViewState compares by value over all four fields, so
 * two states built from equal parts are interchangeable.
 */
package com.galrotro.android.ui.view.promocode

import com.galrotro.android.R
import com.galrotro.android.mvp.view.UIView
import com.galrotro.java.tracker.TsmEnumUserPromocodeApplyUiOrigin

interface PromoCodeUIView : UIView {
  fun showContentState()
  fun showNotLoggedInState()
  fun showUnauthorizedState()
  val promoCodeApplyUiOrigin: TsmEnumUserPromocodeApplyUiOrigin?
  fun setAndShowNewState(viewObject: ViewState)

  class ViewState(
    val codeState: CodeState,
    val titleFormatArg: String?,
    val body: String?,

    /**
     * Set to true to clear the field.
     */
    val clearField: Boolean
  ) {

    // Two states are equal only when every field matches, and nullable strings count as equal when
    // both are null.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewState) return false

      if (codeState != other.codeState) return false
      if (titleFormatArg != other.titleFormatArg) return false
      if (body != other.body) return false
      return clearField == other.clearField
    }

    override fun hashCode(): Int {
      // Combines the fields with the usual multiplier 31 and counts a null string as 0, so equal
      // states hash alike, as equals requires.
      var result = codeState.hashCode()
      result = 31 * result + (titleFormatArg?.hashCode() ?: 0)
      result = 31 * result + (body?.hashCode() ?: 0)
      result = 31 * result + clearField.hashCode()
      return result
    }

    override fun toString(): String {
      return "ViewState(codeState=$codeState, titleFormatArg=$titleFormatArg, body=$body, clearField=$clearField)"
    }
  }

  /**
   * Only Empty, Error and Unknown carry an errorResource; the others leave it null.
   */
  sealed class CodeState(
    val titleResource: Int,
    val errorResource: Int?,
    val iconResource: Int
  ) {
    object Normal : CodeState(
      titleResource = R.string.fragment_promo_code_title,
      errorResource = null,
      iconResource = R.drawable.ui_svg_promocode
    )

    object Progress : CodeState(
      titleResource = R.string.fragment_promo_code_title,
      errorResource = null,
      iconResource = R.drawable.ui_svg_promocode
    )

    /**
     * Success alone switches the title to the success string and uses the green checkmark icon.
     */
    object Success : CodeState(
      titleResource = R.string.fragment_promo_code_success,
      errorResource = null,
      iconResource = R.drawable.ui_svg_checkmark_green
    )

    object Empty : CodeState(
      titleResource = R.string.fragment_promo_code_title,
      errorResource = R.string.fragment_promo_code_empty,
      iconResource = R.drawable.ui_svg_promocode
    )

    object Error : CodeState(
      titleResource = R.string.fragment_promo_code_title,
      errorResource = R.string.fragment_promo_code_invalid,
      iconResource = R.drawable.ui_svg_promocode_error
    )

    object Unknown : CodeState(
      titleResource = R.string.fragment_promo_code_title,
      errorResource = R.string.generic_error_general,
      iconResource = R.drawable.ui_svg_promocode
    )
  }
}
