/*
 * A vertical form of six address inputs that fills them, reads and validates them into an Address
 * or a ShippingAddress, and routes API errors to the matching field. Validation goes through
 * InputUtils, and any invalid field makes getAddress and toShippingAddress throw
 * InvalidInputException. Two listeners set up in init react to typing: tab or enter in the first
 * line moves focus to the second, and the country text picks the keyboard type of the postal code.
 * API errors only reach the fields after registerForCheckoutErrors has created the controller.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

import com.galrotro.android.R
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.databinding.SgViewAddressBinding
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.SystemOutLogger
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter

class AddressView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ApiErrorReceiver {

  val binding: SgViewAddressBinding
  /**
   * Stays null until registerForCheckoutErrors runs; until then resetError and showError do
   * nothing.
   */
  var apiErrorController: ApiErrorController? = null

  data class Address(
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val postalCode: String,
    val country: String?
  )

  val logger = SystemOutLogger()

  /**
   * Passed as the required flag when the country field is read; false until setCountryRequired
   * changes it.
   */
  private var countryRequired: Boolean = false

  init {
    layoutInflater().inflate(R.layout.sg_view_address, this, true)
    binding = SgViewAddressBinding.bind(this)
    orientation = VERTICAL

    // Tab or enter in the first address line moves focus to the second one
    binding.address1.setOnKeyListener(object : View.OnKeyListener {
      // Set by a tab or enter down event while address1 has focus, so only the up event that
      // follows it moves focus; an up event with no such down event before it is not acted on.
      var capturing: Boolean = false
      override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (binding.address1.hasFocus() && (keyCode == KeyEvent.KEYCODE_TAB || keyCode == KeyEvent.KEYCODE_ENTER)) {
          // Only the up event is consumed (true); down events return false and go on to normal
          // handling.
          if (capturing && event.action == KeyEvent.ACTION_UP) {
            binding.address2.requestFocus()
            return true
          } else if (event.action == KeyEvent.ACTION_DOWN) {
            capturing = true
          }
        }
        // Any key-up clears the flag, so each press has to start again with its own down event.
        if (event.action == KeyEvent.ACTION_UP) {
          capturing = false
        }
        return false
      }
    })
    binding.country.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) = Unit

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // An exact, case-sensitive match: "US" gives a numeric postal keyboard, while "us" or "US
        // " keep the upper-case text keyboard.
        val isUs = "US" == s.toString()
        if (isUs) binding.postalCode.inputType = InputType.TYPE_CLASS_NUMBER
        else binding.postalCode.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
      }
    })
  }

  @Throws(InvalidInputException::class)
  fun getAddress(): Address {
    // Named arguments are evaluated in the order written (address1, address2, city, state,
    // country, postal code), so if one field throws, the fields after it are not read.
    return Address(
      address1 = getAddress1(),
      address2 = getAddress2(),
      city = getCity(),
      state = getState(),
      country = getCountry(),
      postalCode = getPostal()
    )
  }

  private fun getAddress1() = InputUtils.getAndValidateNotEmpty(binding.address1Wrap, binding.address1)

  private fun getAddress2() = InputUtils.getAndValidate(binding.address2Wrap, binding.address2, false)

  private fun getCity() = InputUtils.getAndValidateNotEmpty(binding.cityWrap, binding.city)

  private fun getState() = InputUtils.getAndValidateNotEmpty(binding.stateWrap, binding.state)

  private fun getPostal() = InputUtils.getAndValidateNotEmpty(binding.postalCodeWrap, binding.postalCode)

  private fun getCountry() = InputUtils.getAndValidate(binding.countryWrap, binding.country, countryRequired)

  /**
   * The keyboard is shown on address1 whatever super returns.
   */
  override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
    val res = super.requestFocus(direction, previouslyFocusedRect)
    KeyboardUtils.showKeyboard(binding.address1)
    return res
  }

  override fun resetError() {
    apiErrorController?.resetError()
  }

  fun setAddress(
    address1: String?,
    address2: String?,
    city: String?,
    state: String?,
    postalCode: String?,
    country: String?
  ) {
    // Country is set last, so its text watcher sets the postal code input type from the new
    // country value.
    binding.address1.setText(address1)
    binding.address2.setText(address2)
    binding.city.setText(city)
    binding.state.setText(state)
    binding.postalCode.setText(postalCode)
    binding.country.setText(country)
  }

  /**
   * The entered address with the given name and default flag, as a new address (no id). Throws
   * InvalidInputException when a field is not valid, like [getAddress].
   */
  @Throws(InvalidInputException::class)
  fun toShippingAddress(firstName: String, lastName: String, isDefault: Boolean): ShippingAddress {
    // May throw before any ShippingAddress is built.
    val address = getAddress()
    return ShippingAddress(
      firstName = firstName,
      lastName = lastName,
      address1 = address.address1,
      address2 = address.address2,
      city = address.city,
      state = address.state,
      country = address.country,
      postalCode = address.postalCode,
      isDefault = isDefault
    )
  }

  fun setCountryRequired(required: Boolean) {
    countryRequired = required
  }

  /**
   * Maps each address parameter of the category to its wrap and input, so showError marks the
   * field the API names.
   */
  fun registerForCheckoutErrors(category: ApiErrorCategory) {
    // Each call replaces the previous controller, so only the mapping for the latest category is
    // kept.
    apiErrorController = ApiErrorController("AddressView", logger).also {
      it.setParameterizedReceiver(category, ApiErrorParameter.ADDRESS1, binding.address1Wrap, binding.address1)
      it.setParameterizedReceiver(category, ApiErrorParameter.ADDRESS2, binding.address2Wrap, binding.address2)
      it.setParameterizedReceiver(category, ApiErrorParameter.CITY, binding.cityWrap, binding.city)
      it.setParameterizedReceiver(category, ApiErrorParameter.STATE, binding.stateWrap, binding.state)
      it.setParameterizedReceiver(category, ApiErrorParameter.POSTAL_CODE, binding.postalCodeWrap, binding.postalCode)
      it.setParameterizedReceiver(category, ApiErrorParameter.COUNTRY, binding.countryWrap, binding.country)
    }
  }

  /**
   * Goes to the registered controller, which marks the field the error names.
   */
  override fun showError(e: ApiError) {
    apiErrorController?.showError(e)
  }
}
