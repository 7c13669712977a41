/*
 * Runs after every form check has passed. It copies the sanitized name and email, the parsed date
 * of birth, the SSN, the terms flag and the address into a new PayoutMethodRequestBuilder. It then
 * hides the keyboard and hands the builder to the fragment's bridge through onContinueClick.
 */
package com.galrotro.android.payoutmethods

import android.text.format.DateFormat
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.domain.common.constraint.ProtectedString
import java.text.ParseException
import java.util.Date

internal class LocalValidationSuccessAction(
    private val fragment: PayoutMethodInfoEntryFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            val context = PayoutMethodRequestBuilder()

            context.firstName = InputUtils.getSanitizedInputValue(binding.firstName)
            context.lastName = InputUtils.getSanitizedInputValue(binding.lastName)
            context.email = InputUtils.getSanitizedInputValue(binding.email)
            // The text is parsed with the device locale's medium date format. An absent or
            // unparseable value leaves dateOfBirth null instead of failing the submit.
            context.dateOfBirth = InputUtils.getSanitizedInputValue(binding.dateOfBirth)
                ?.let { string ->
                    val dateFormat = DateFormat.getMediumDateFormat(requireContext())
                    try {
                        dateFormat.parse(string)
                    } catch (e: ParseException) {
                        null
                    }
                }
                ?.let { date -> Date(date.time) }
            // Unlike the other fields, the SSN is read raw from editableText without sanitizing,
            // then wrapped in ProtectedString.
            context.ssn = ProtectedString(binding.ssn.editableText.toString())
            context.acceptsStripeToS = acceptsStripeToS

            try {
                // If getAddress throws, it does so before any assignment, so all six address
                // fields stay unset on the builder.
                with(binding.address.getAddress()) {
                    context.address1 = address1
                    context.address2 = address2
                    context.city = city
                    context.state = state
                    context.postalCode = postalCode
                    context.country = country
                }
            } catch (e: InvalidInputException) {
                // do nothing, the input was already validated before this point
            }

            // The focused view is looked up only while the fragment has a view; otherwise
            // hideKeyboard receives null.
            KeyboardUtils.hideKeyboard(view?.let { requireActivity().window.currentFocus }, true)
            bridge.onContinueClick(context)
        }
    }
}
