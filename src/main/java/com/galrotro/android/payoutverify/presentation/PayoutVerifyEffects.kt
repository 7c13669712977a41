/*
 * Builds the side effects for the payout verification screen and validates its three forms. Each
 * effect is a suspend lambda that is given a dispatch function and emits messages back into the
 * update loop. dispatch wraps a ready message. updateRemotePayoutEntry turns the collected
 * VerifiableData into a partial update request, calls the repository and emits an UpdateResult
 * holding Done or Error. The companion's validated trims each form's inputs and returns a form
 * whose fields carry FieldError values, which the presentation checks through hasErrors before any
 * remote update is started.
 */
package com.galrotro.android.payoutverify.presentation

import android.text.TextUtils
import android.util.Patterns
import arrow.core.Either
import com.galrotro.android.payoutverify.data.PayoutUpdateRequest
import com.galrotro.android.payoutverify.data.PayoutVerifyRepository
import com.galrotro.android.utilities.DateHelper
import com.galrotro.domain.common.constraint.ProtectedString
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * updateRemotePayoutEntry asserts non-null inputs for street address, city, state, postal code,
 * names, SSN, date of birth and email, so a null one throws before the repository is called. Both
 * bank numbers depend on accountNumber.userInput. validated sets it to null when the user keeps
 * the stored account (only lastFourDigits present), and then neither number is sent. Typing a new
 * account number sends it together with the routing number.
 */
class PayoutVerifyEffects @Inject constructor(
    val repo: PayoutVerifyRepository
) {

    /**
     * Effect that forwards this message to the dispatcher.
     */
    private fun PayoutVerifyMessage.dispatch(): suspend CoroutineScope.((PayoutVerifyMessage) -> Unit) -> Unit =
        { emit -> emit(this@dispatch) }

    /**
     * Exposes the private extension so the presentation can turn a message into an effect that
     * re-enters update with it. For example, OpenFormToEdit becomes a StartFormEdit dispatch.
     */
    internal fun dispatch(message: PayoutVerifyMessage) = message.dispatch()

    /**
     * Effect that sends the collected data to the remote payout entry and dispatches the outcome.
     */
    internal fun updateRemotePayoutEntry(
        data: VerifiableData
    ): suspend CoroutineScope.((PayoutVerifyMessage) -> Unit) -> Unit = { dispatch ->

        val accountNumber = data.bank.accountNumber.userInput

        val updateRequest = PayoutUpdateRequest.PartialData(
            token = data.token,
            acceptedStripeTos = data.userAcceptsStripeTerms,
            address1 = data.address.streetAddress.input!!,
            address2 = data.address.secondaryAddress.input,
            bankAccountNumber = accountNumber?.let(::ProtectedString),
            // the routing number is only sent along with a new account number
            bankRoutingNumber = accountNumber
                ?.let { data.bank.routingNumber.input }
                ?.let(::ProtectedString),
            city = data.address.city.input!!,
            dateOfBirth = data.personal.dateOfBirth.input!!,
            email = data.personal.email.input!!,
            firstName = data.personal.firstName.input!!,
            lastName = data.personal.secondName.input!!,
            ssn = ProtectedString(data.personal.ssn.input!!),
            state = data.address.state.input!!,
            postalCode = data.address.postalCode.input!!
        )

        val remotePayoutEntry = repo.updatePayoutDetails(updateRequest)

        dispatch(
            PayoutVerifyMessage.UpdateResult(
                result = when (remotePayoutEntry) {
                    is Either.Right -> VerifyProps.SuccessState.Done

                    is Either.Left -> VerifyProps.SuccessState.Error(remotePayoutEntry.a)
                }
            )
        )
    }


    /**
     * Validation reads nothing from an instance, so it lives here and the presentation calls it
     * statically.
     */
    companion object {
        /**
         * Trims the inputs of the form and attaches validation errors to its fields.
         */
        @JvmStatic
        internal fun validated(form: VerifiableData.Form): VerifiableData.Form {
            // Each branch returns the same Form subtype it was given, which the casts in
            // SaveAllForms rely on; None passes through unchanged.
            return when (form) {

                is VerifiableData.Form.Address -> {
                    val streetAddressField = form.streetAddress.validateNotBlank()
                    val cityField = form.city.validateNotBlank()
                    val postalCode = form.postalCode

                    // validate
                    val postalCodeField = run {

                        // A null input becomes an empty string, so a missing postal code reports
                        // Blank rather than Invalid.
                        val value = postalCode.input?.trim().orEmpty()

                        val error = when {
                            value.isEmpty() -> FieldError.Blank

                            // Exactly five digits is required: "1234", "12a45" and "12345-6789"
                            // are all Invalid, while "02139" passes.
                            !TextUtils.isDigitsOnly(value) || value.length != 5 -> {
                                FieldError.Invalid
                            }

                            else -> null
                        }

                        // The field keeps the trimmed value, so the form shows the cleaned text
                        // along with any error.
                        Field(value, error)
                    }

                    val stateField = run {

                        // Upper-casing here means " ca" is stored and checked as "CA".
                        val value = form.state.input?.trim().orEmpty().uppercase()

                        val fieldError = when {
                            value.isEmpty() -> FieldError.Blank

                            // Accepted only when there are exactly two characters and each is a
                            // letter: "CA" passes, while "C1", "C." and "CAL" are Invalid.
                            value.length == 2 && !value.any {
                                it.isDigit() || !it.isLetter()
                            } -> null

                            else -> FieldError.Invalid
                        }

                        Field(value, fieldError)
                    }

                    // format
                    val secondaryAddressField = form.secondaryAddress.apply {
                        // Trimmed in place on the existing field object; the secondary address is
                        // optional, so no error is ever set on it.
                        input = input?.trim()
                    }

                    VerifiableData.Form.Address(
                        streetAddress = streetAddressField,
                        secondaryAddress = secondaryAddressField,
                        city = cityField,
                        state = stateField,
                        postalCode = postalCodeField
                    )
                }

                is VerifiableData.Form.Bank -> {
                    val accountNumber = form.accountNumber

                    val accountNumberField = run {

                        val value = accountNumber.userInput?.trim().orEmpty()

                        when {
                            // An empty entry with stored last four digits means "keep the current
                            // account": there is no error, and userInput stays null so no bank
                            // numbers are sent.
                            value.isEmpty() && accountNumber.lastFourDigits != null -> {
                                AccountNumberField(
                                    lastFourDigits = accountNumber.lastFourDigits,
                                    error = null,
                                    userInput = null
                                )
                            }

                            // With nothing stored and nothing typed, there is no account at all,
                            // so the field is Blank.
                            value.isEmpty() && accountNumber.lastFourDigits == null -> {
                                AccountNumberField(
                                    lastFourDigits = null,
                                    error = FieldError.Blank,
                                    userInput = null
                                )
                            }

                            value.isEmpty() -> {
                                throw IllegalStateException()
                            }

                            else -> {
                                // A typed account number is only trimmed, not checked for digits
                                // or length, and the stored last four digits are kept alongside
                                // it.
                                AccountNumberField(
                                    lastFourDigits = accountNumber.lastFourDigits,
                                    error = null,
                                    userInput = value
                                )
                            }
                        }
                    }

                    val routingNumberField = run {

                        // Blank when empty and Invalid when any character is not a digit; any
                        // length is accepted. This check runs even when the account number is left
                        // unchanged.
                        val value = form.routingNumber.input?.trim().orEmpty()

                        val error = when {
                            value.isEmpty() -> FieldError.Blank

                            !TextUtils.isDigitsOnly(value) -> FieldError.Invalid

                            else -> null
                        }

                        Field(value, error)
                    }

                    VerifiableData.Form.Bank(
                        routingNumber = routingNumberField,
                        accountNumber = accountNumberField
                    )
                }

                is VerifiableData.Form.Personal -> {

                    val firstNameField = form.firstName.validateNotBlank()
                    val secondNameField = form.secondName.validateNotBlank()

                    val ssnField = run {

                        val value = form.ssn.input?.trim().orEmpty()

                        val error = when {
                            value.isEmpty() -> FieldError.Blank

                            // Nine digits with no separators: "123456789" passes, "123-45-6789" is
                            // Invalid because of the dashes.
                            value.length != 9 || !TextUtils.isDigitsOnly(value) -> {
                                FieldError.Invalid
                            }

                            else -> null
                        }

                        Field(value, error)
                    }

                    val dateOfBirthField = run {

                        val value = form.dateOfBirth.input

                        // A missing date of birth gets no error from this check.
                        val error = if (value == null) {
                            null
                        } else when {
                            value.after(DateHelper.getMaxDateOfBirth()) -> {
                                FieldError.NotAtLeast18
                            }

                            // earliest accepted date of birth is 1900-01-01
                            value.before(
                                DateHelper.CALENDAR.get()!!.let { calendar ->
                                    calendar.timeInMillis = 0L
                                    // The calendar is first reset to epoch zero, so setting the
                                    // date and then midnight leaves no stale time fields. before
                                    // is strict, so 1900-01-01 passes and 1899-12-31 is Invalid.
                                    calendar.set(1900, Calendar.JANUARY, 1)
                                    DateHelper.setMidnight(calendar)
                                    calendar.time
                                }
                            ) -> {
                                FieldError.Invalid
                            }

                            else -> null
                        }

                        // The Date is kept as given; only the error is attached.
                        BirthDayField(
                            input = value,
                            error = error
                        )
                    }

                    val emailField = run {
                        val value = form.email.input?.trim().orEmpty()

                        val error = when {
                            value.isEmpty() -> FieldError.Blank

                            // Uses Android's built-in Patterns.EMAIL_ADDRESS regular expression on
                            // the trimmed value.
                            !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> {
                                FieldError.Invalid
                            }

                            else -> null
                        }

                        Field(value, error)
                    }

                    VerifiableData.Form.Personal(
                        firstName = firstNameField,
                        secondName = secondNameField,
                        ssn = ssnField,
                        dateOfBirth = dateOfBirthField,
                        email = emailField
                    )
                }

                // None has no fields to validate.
                VerifiableData.Form.None -> VerifiableData.Form.None
            }
        }
    }
}
