/*
 * Handles the form's clicks, choosing by the action code fixed at construction: navigate up,
 * validate and continue, or open the date of birth picker. Validation builds a list of checks and
 * runs every one, catching InvalidInputException so each field can show its own error. It then
 * runs LocalValidationSuccessAction if none failed, or InvalidInputLogAction if any did.
 */
package com.galrotro.android.payoutmethods

import android.view.View
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.InvalidInputException

internal class PayoutMethodInfoEntryFragmentClickListener(
    private val fragment: PayoutMethodInfoEntryFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        with(fragment) {
            // 0: navigate up, 2: validate and continue, anything else: date of birth picker
            when (action) {
                0 -> backButtonAction()
                2 -> proceedAction()
                else -> showDateOfBirthPopup()
            }
        }

    }

    private fun PayoutMethodInfoEntryFragment.backButtonAction() {
        // A missing arguments bundle and a missing key both default to true, so navigate up closes
        // unless the caller passed false. For example, CLOSE_ON_NAVIGATE_UP=false leads to
        // onBackNavigation.
        val closeOnNavigateUp = arguments?.getBoolean("CLOSE_ON_NAVIGATE_UP", true) ?: true
        if (closeOnNavigateUp) {
            bridge.onCloseNavigation()
        } else {
            bridge.onBackNavigation()
        }
    }

    private fun PayoutMethodInfoEntryFragment.proceedAction() {
        // Both outcome actions are built from the listener's own fragment, which is the same
        // object as the extension receiver here.
        val onValid = LocalValidationSuccessAction(this@PayoutMethodInfoEntryFragmentClickListener.fragment)
        val onInvalid = InvalidInputLogAction(this@PayoutMethodInfoEntryFragmentClickListener.fragment)
        var isValid = true
        val addressBinding = binding.address.binding
        // The checks return different types (Unit, String, nullable values), so the list is typed
        // () -> Any? and every result is discarded. List order sets run order: the terms check
        // first, SSN last. address2 is only read with getSanitizedInputValue and is never checked
        // for emptiness.
        val validations = buildList<() -> Any?> {
            addAll(
                listOf(
                    AcceptsStripeToSValidation(fragment),
                    { InputUtils.getAndValidateNotEmpty(addressBinding.address1Wrap, addressBinding.address1) },
                    { InputUtils.getSanitizedInputValue(addressBinding.address2) },
                    { InputUtils.getAndValidateNotEmpty(addressBinding.cityWrap, addressBinding.city) },
                    { InputUtils.getAndValidateNotEmpty(addressBinding.stateWrap, addressBinding.state) },
                    { InputUtils.getAndValidateNotEmpty(addressBinding.postalCodeWrap, addressBinding.postalCode) },
                    { InputUtils.getAndValidateNotEmpty(addressBinding.countryWrap, addressBinding.country) },
                    { InputUtils.getAndValidateNotEmpty(binding.firstNameWrap, binding.firstName) },
                    { InputUtils.getAndValidateNotEmpty(binding.lastNameWrap, binding.lastName) },
                    EmailValidation(fragment),
                    { InputUtils.getAndValidateNotEmpty(binding.dateOfBirthWrap, binding.dateOfBirth) },
                    { InputUtils.getAndValidateNotEmpty(binding.ssnWrap, binding.ssn) }
                )
            )
        }
        // every validation runs, even after one has failed
        for (validation in validations) {
            // Only InvalidInputException is caught; any other exception leaves the loop, and
            // neither outcome action runs.
            try {
                validation()
            } catch (e: InvalidInputException) {
                isValid = false
            }
        }
        // For example, if only last name and SSN are empty, two checks throw, isValid is false
        // after the loop, and only the log action runs.
        if (isValid) {
            onValid()
        } else {
            onInvalid()
        }
    }
}
