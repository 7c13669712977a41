/*
 * Applies a single form field edit to the payout model: each instance holds the edit message and
 * an id, and invoke copies the PayoutModel it receives with that message's value placed in the
 * matching field of the bank, personal, address or business sub-model. The id must match the
 * message subtype, because every branch casts the message to one specific FieldUpdateMessage and a
 * mismatch throws ClassCastException. The input model is never mutated; a copied model is
 * returned, or the same model when a bank-specific field does not apply.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.sdk.payout.Field
import kotlinx.collections.immutable.toImmutableList

internal class PayoutPresentationExternalSyntheticLambda16(
    private val message: PayoutMessage.FieldUpdateMessage,
    private val classId: Byte,
) : (Any?) -> Any? {
    /**
     * Typed (Any?) -> Any?, yet the input must be a PayoutModel and the result is one too, as
     * every branch casts the input and returns a PayoutModel.
     */
    override fun invoke(input: Any?): Any? {
        // Ids 0 to 21 pick their own branch; any other value, negative ones included, falls to the
        // last-name branch.
        when (classId.toInt()) {
            // Account number: the when expression has no else, so UnitedStates and Canada are its
            // only cases, and both get the typed value with a null second argument in the account
            // field.
            0 -> {
                var model = input as PayoutModel
                model = model.copy(
                    bankModel = when (val bankModel = model.bankModel) {
                        is BankModel.UnitedStates -> bankModel.copy(account = bankModel.account.copy((message as PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedAccountNumber).value, null))
                        is BankModel.Canada -> bankModel.copy(account = bankModel.account.copy((message as PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedAccountNumber).value, null))
                    },
                )
                return model
            }
            // Postal code of the personal address; Field.copy receives the typed value and null,
            // the same pattern most branches use for text fields.
            1 -> {
                var model = input as PayoutModel
                model = model.copy(
                    addressModel = model.addressModel.copy(postalCode = model.addressModel.postalCode.copy((message as PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedPostalCode).value, null)),
                )
                return model
            }
            2 -> {
                var model = input as PayoutModel
                model = model.copy(
                    personalModel = model.personalModel.copy(
                        taxId = if (model.personalModel.taxId != null) {
                            Field((message as PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedTaxId).value, null)
                        } else {
                            Field("")
                        },
                    ),
                )
                return model
            }
            // The taxable assertion is assigned directly as the message value, with no Field
            // wrapping.
            3 -> {
                var model = input as PayoutModel
                model = model.copy(
                    personalModel = model.personalModel.copy(hasAssertedNotUsTaxable = (message as PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedTaxableAssertion).value),
                )
                return model
            }
            // Region of the personal address, same value-and-null copy as postal code.
            4 -> {
                var model = input as PayoutModel
                model = model.copy(
                    addressModel = model.addressModel.copy(region = model.addressModel.region.copy((message as PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedRegion).value, null)),
                )
                return model
            }
            // Autocomplete predictions are replaced wholesale, not merged: the message data
            // becomes an immutable list, so an empty result clears earlier predictions.
            5 -> {
                var model = input as PayoutModel
                model = model.copy(
                    addressAutocompletePredictions = (message as PayoutMessage.FieldUpdateMessage.OnAddressAutocompleteResult).data.toImmutableList(),
                )
                return model
            }
            // Branches 6, 7, 9, 11 and 12 write into businessModel.addressModel, keeping
            // businessModel's other properties and replacing only the one address property.
            6 -> {
                var model = input as PayoutModel
                model = model.copy(
                    businessModel = model.businessModel.copy(addressModel = model.businessModel.addressModel.copy(address1 = model.addressModel.address1.copy((message as PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedAddress1).value, null))),
                )
                return model
            }
            7 -> {
                var model = input as PayoutModel
                model = model.copy(
                    businessModel = model.businessModel.copy(addressModel = model.businessModel.addressModel.copy(address2 = model.addressModel.address2.copy((message as PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedAddress2).value, null))),
                )
                return model
            }
            // Business name edits copy the business model's own businessName field.
            8 -> {
                var model = input as PayoutModel
                model = model.copy(
                    businessModel = model.businessModel.copy(businessName = model.businessModel.businessName.copy((message as PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedBusinessName).value, null)),
                )
                return model
            }
            9 -> {
                var model = input as PayoutModel
                model = model.copy(
                    businessModel = model.businessModel.copy(addressModel = model.businessModel.addressModel.copy(locality = model.addressModel.locality.copy((message as PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedLocality).value, null))),
                )
                return model
            }
            // Routing number exists only on the UnitedStates bank model; for a Canada bank the
            // model is returned as is, so the edit is silently ignored.
            10 -> {
                val model = input as PayoutModel
                val bankModel = model.bankModel
                if (bankModel is BankModel.UnitedStates) {
                    return model.copy(
                        bankModel = bankModel.copy(
                            routing = bankModel.routing.copy((message as PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedRoutingNumber).value, null),
                        ),
                    )
                }
                return model
            }
            11 -> {
                var model = input as PayoutModel
                model = model.copy(
                    businessModel = model.businessModel.copy(addressModel = model.businessModel.addressModel.copy(postalCode = model.addressModel.postalCode.copy((message as PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedPostalCode).value, null))),
                )
                return model
            }
            12 -> {
                var model = input as PayoutModel
                model = model.copy(
                    businessModel = model.businessModel.copy(addressModel = model.businessModel.addressModel.copy(region = model.addressModel.region.copy((message as PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedRegion).value, null))),
                )
                return model
            }
            // Business tax id is copied straight from the existing field with no null check,
            // unlike the personal tax id in branch 2.
            13 -> {
                var model = input as PayoutModel
                model = model.copy(
                    businessModel = model.businessModel.copy(taxId = model.businessModel.taxId.copy((message as PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedTaxId).value, null)),
                )
                return model
            }
            // The country is assigned as the message's country object itself rather than through a
            // Field copy.
            14 -> {
                var model = input as PayoutModel
                model = model.copy(
                    addressModel = model.addressModel.copy(country = (message as PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedCountry).country),
                )
                return model
            }
            // Institution and transit numbers apply only to a Canada bank model; for UnitedStates
            // the unchanged input model is returned, mirroring the routing branch.
            15 -> {
                val model = input as PayoutModel
                val bankModel = model.bankModel
                if (bankModel is BankModel.Canada) {
                    return model.copy(
                        bankModel = bankModel.copy(
                            institution = bankModel.institution.copy((message as PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedInstitutionNumber).value, null),
                        ),
                    )
                }
                return model
            }
            // Transit number, same Canada-only rule as the institution number.
            16 -> {
                val model = input as PayoutModel
                val bankModel = model.bankModel
                if (bankModel is BankModel.Canada) {
                    return model.copy(
                        bankModel = bankModel.copy(
                            transit = bankModel.transit.copy((message as PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedTransitNumber).value, null),
                        ),
                    )
                }
                return model
            }
            // Branches 17 to 19 edit the personal address lines and locality with the same
            // value-and-null copy.
            17 -> {
                var model = input as PayoutModel
                model = model.copy(
                    addressModel = model.addressModel.copy(address1 = model.addressModel.address1.copy((message as PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedAddress1).value, null)),
                )
                return model
            }
            18 -> {
                var model = input as PayoutModel
                model = model.copy(
                    addressModel = model.addressModel.copy(address2 = model.addressModel.address2.copy((message as PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedAddress2).value, null)),
                )
                return model
            }
            19 -> {
                var model = input as PayoutModel
                model = model.copy(
                    addressModel = model.addressModel.copy(locality = model.addressModel.locality.copy((message as PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedLocality).value, null)),
                )
                return model
            }
            // Email, first name and last name live on personalModel and are Field values copied
            // with the typed value.
            20 -> {
                var model = input as PayoutModel
                model = model.copy(
                    personalModel = model.personalModel.copy(email = model.personalModel.email.copy((message as PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedEmail).value, null)),
                )
                return model
            }
            21 -> {
                var model = input as PayoutModel
                model = model.copy(
                    personalModel = model.personalModel.copy(firstName = model.personalModel.firstName.copy((message as PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedFirstName).value, null)),
                )
                return model
            }
            else -> {
                // Reached by any id outside 0 to 21, always treating the message as a last-name
                // update.
                var model = input as PayoutModel
                model = model.copy(
                    personalModel = model.personalModel.copy(lastName = model.personalModel.lastName.copy((message as PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedLastName).value, null)),
                )
                return model
            }
        }
    }
}
