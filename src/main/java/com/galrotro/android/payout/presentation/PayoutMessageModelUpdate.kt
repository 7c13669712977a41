/*
 * Applies one stored payout message to the screen model as a pure copy, with the kind choosing
 * which message type the stored message is read as. An auth user change fills the personal first
 * name, last name and email. A bank country choice rebuilds the bank model and resets tax and
 * address data for that country. Any other kind stores an age-validated birth date and closes the
 * date picker dialog.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.sdk.payout.DateOfBirthField
import com.galrotro.android.sdk.payout.Field
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.user.AuthUser

/**
 * Applies [message] to the model: auth user change (0), bank country selection (1) or date of birth update (else).
 */
class PayoutMessageModelUpdate(
    val message: PayoutMessage,
    val kind: Byte,
) : (PayoutModel) -> PayoutModel {

    /**
     * The message must match the kind's expected type; otherwise the cast in the chosen branch
     * throws ClassCastException.
     */
    override fun invoke(model: PayoutModel): PayoutModel =
        when (kind.toInt()) {
            0 -> {
                val personalModel = model.personalModel
                // A null auth user, or a missing name or email on it, copies an empty string into
                // that field.
                val authUser: AuthUser? = (message as PayoutMessage.AuthUserChanged).authUser
                model.copy(
                    personalModel = personalModel.copy(
                        firstName = personalModel.firstName.copy(authUser?.firstName ?: ""),
                        lastName = personalModel.lastName.copy(authUser?.lastName ?: ""),
                        email = personalModel.email.copy(authUser?.email ?: ""),
                    ),
                )
            }
            1 -> {
                var businessModel = model.businessModel
                val country: PayoutCountry = (message as PayoutMessage.UserSelectedBankCountry).country
                // Switching country drops the personal tax id entirely by setting it to null.
                val personalModel = model.personalModel.copy(taxId = null)
                val addressModel = model.addressModel
                val updatedAddressModel = addressModel.copy(country = country)
                // Ordinal 0 builds a United States bank model with two empty fields and ordinal 1
                // a Canada model with three; any other country ordinal throws.
                val bankModel = when (country.ordinal) {
                    0 -> BankModel.UnitedStates(Field(""), Field(""))
                    1 -> BankModel.Canada(Field(""), Field(""), Field(""))
                    else -> throw NoWhenBranchMatchedException()
                }
                // Business payouts also reset the business tax id and move the business address to the new country
                if (model.entityType == PayoutMethodEntityType.BUSINESS) {
                    // The business address keeps the business address data and only takes the
                    // new country.
                    businessModel = businessModel.copy(
                        taxId = Field(),
                        addressModel = businessModel.addressModel.copy(country = country),
                    )
                }
                model.copy(
                    bankCountry = country,
                    bankModel = bankModel,
                    businessModel = businessModel,
                    personalModel = personalModel,
                    addressModel = updatedAddressModel,
                )
            }
            else -> model.copy(
                personalModel = model.personalModel.copy(
                    dateOfBirth = DateOfBirthField((message as PayoutMessage.UserUpdatedDateOfBirth).value).validateAge(),
                    showDatePickerDialog = false,
                ),
            )
        }
}
