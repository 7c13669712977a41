/*
 * Runs a multi-step form for entering a payout method, with one callable that acts as the update
 * function, the field-update function or the view function depending on classId. The update path
 * takes a PayoutMessage and the current PayoutModel and returns what presentation's commit helpers
 * build. On Continue it validates the section being left, moves between sections through the
 * presentation's navigator, and maps API failures back onto single fields. The field-update path
 * only stores raw input, and nothing is validated until Continue is pressed. The view path turns
 * the model and a dispatch function into PayoutProps whose callbacks send messages back into the
 * update path.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.constants.Constants
import com.galrotro.android.payout.presentation.props.InputSectionProps
import com.galrotro.android.payout.presentation.props.NeedsAttention
import com.galrotro.android.payout.presentation.props.PayoutInputSection
import com.galrotro.android.payout.presentation.props.PayoutProps
import com.galrotro.android.sdk.payout.DateOfBirthField
import com.galrotro.android.sdk.payout.Field
import com.galrotro.android.sdk.payout.FieldError
import com.galrotro.android.sdk.payout.ToggleField
import com.galrotro.android.sdk.payout.validateBankAccountNumber
import com.galrotro.android.sdk.payout.validateEmail
import com.galrotro.android.sdk.payout.validateNotBlank
import com.galrotro.android.sdk.payout.validateTaxId
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.tracePossibleCause
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.oolong.core.utility.commit
import kotlinx.collections.immutable.toImmutableList
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * presentation supplies the effects, tracker effects, navigator and commit helpers that every
 * branch returns through. classId is read on each call to pick which of the three roles this
 * instance plays, so one class can serve as all three.
 */
internal class PayoutPresentationFunction(
    private val presentation: PayoutPresentation,
    private val classId: Byte
) : (Any?, Any?) -> Any? {

    /**
     * A classId of 0 selects the update function, 1 selects field updates, and any other value
     * selects the view function. The arguments arrive untyped and each role casts them itself, so
     * pairing a classId with the wrong argument types fails with a ClassCastException at the first
     * cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId.toInt()) {
        0 -> updateFunction(p1, p2)
        1 -> fieldUpdate(p1, p2)
        else -> viewPropsFunction(p1, p2)
    }

    /**
     * p1 must be a FieldUpdateMessage and p2 the current model. Each text branch stores the new
     * value as a Field built from the input alone. Any error on the previous Field is therefore
     * not carried over, and nothing is checked here, because checking happens only when Continue
     * is pressed in updateFunction.
     */
    private fun fieldUpdate(p1: Any?, p2: Any?): Any? {
        val message: PayoutMessage.FieldUpdateMessage = p1 as PayoutMessage.FieldUpdateMessage
        val model: PayoutModel = p2 as PayoutModel
        return when (message) {
            is PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedAccountNumber -> presentation.commitAndUpdatePayoutMethod(model) {
                // The account number exists on both bank types, so this when covers both and
                // rewrites the account on whichever one the model holds.
                when (val bankModel = it.bankModel) {
                    is BankModel.UnitedStates -> it.copy(bankModel = bankModel.copy(account = Field(message.value)))
                    is BankModel.Canada -> it.copy(bankModel = bankModel.copy(account = Field(message.value)))
                }
            }
            is PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedRoutingNumber -> presentation.commitAndUpdatePayoutMethod(model) {
                val bankModel = it.bankModel
                // Only US bank models have a routing number. For a Canadian model the lambda
                // returns the model untouched, so the message has no effect.
                if (bankModel is BankModel.UnitedStates) {
                    it.copy(bankModel = bankModel.copy(routing = Field(message.value)))
                } else {
                    it
                }
            }
            is PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedInstitutionNumber -> presentation.commitAndUpdatePayoutMethod(model) {
                val bankModel = it.bankModel
                // Institution and transit numbers exist only on Canadian bank models. For a US
                // model, this branch and the transit branch below return the model unchanged.
                if (bankModel is BankModel.Canada) {
                    it.copy(bankModel = bankModel.copy(institution = Field(message.value)))
                } else {
                    it
                }
            }
            is PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedTransitNumber -> presentation.commitAndUpdatePayoutMethod(model) {
                val bankModel = it.bankModel
                if (bankModel is BankModel.Canada) {
                    it.copy(bankModel = bankModel.copy(transit = Field(message.value)))
                } else {
                    it
                }
            }
            is PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedAddress1 -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(addressModel = it.addressModel.copy(address1 = Field(message.value)))
            }
            is PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedAddress2 -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(addressModel = it.addressModel.copy(address2 = Field(message.value)))
            }
            is PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedLocality -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(addressModel = it.addressModel.copy(locality = Field(message.value)))
            }
            is PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedEmail -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(personalModel = it.personalModel.copy(email = Field(message.value)))
            }
            is PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedFirstName -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(personalModel = it.personalModel.copy(firstName = Field(message.value)))
            }
            is PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedLastName -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(personalModel = it.personalModel.copy(lastName = Field(message.value)))
            }
            is PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedPostalCode -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(addressModel = it.addressModel.copy(postalCode = Field(message.value)))
            }
            is PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedTaxId -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(personalModel = it.personalModel.copy(taxId = Field(message.value)))
            }
            is PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedTaxableAssertion -> presentation.commitAndUpdatePayoutMethod(model) {
                // The taxable assertion is stored as a plain Boolean rather than a Field, so it
                // never carries an error. For non-US bank countries, pressing Continue on the
                // personal information section requires it to be true.
                it.copy(personalModel = it.personalModel.copy(hasAssertedNotUsTaxable = message.value))
            }
            is PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedRegion -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(addressModel = it.addressModel.copy(region = Field(message.value)))
            }
            is PayoutMessage.FieldUpdateMessage.OnAddressSearchQueryUpdated -> {
                // The query is written to placesAutocompleteQueries on the presentation, not into
                // PayoutModel. The model is then committed unchanged, with no effect attached in
                // this branch.
                presentation.placesAutocompleteQueries.value = message.query
                presentation.commit(model)
            }
            is PayoutMessage.FieldUpdateMessage.OnAddressAutocompleteResult -> presentation.commit(model) {
                // Incoming predictions replace the whole previous list. viewPropsFunction maps
                // each one into an AddressSuggestion whose tap dispatches
                // UserSelectedAutocompleteSuggestion, which fetches place details by the
                // prediction's id.
                it.copy(addressAutocompletePredictions = message.data.toImmutableList())
            }
            is PayoutMessage.FieldUpdateMessage.UserSelectedAutocompleteSuggestion -> presentation.commit(
                model, { dispatch -> getPlaceDetails(presentation.effects, message.selection.id, dispatch) }
            )
            is PayoutMessage.FieldUpdateMessage.OnPlaceAutocompleted -> {
                // Both the personal and the business address are read from the incoming model,
                // because the same place details fill both of them.
                val personalAddressModel = model.addressModel
                val businessModel = model.businessModel
                val placeDetails = message.placeDetails

                // Each non-null part of the place details becomes a new Field. A null part keeps
                // the existing Field together with any error it had. For example, a street address
                // with a null locality replaces address1 but leaves locality as it was. address2
                // and country are never changed here.
                val personalModelWithPrefilledAddress = personalAddressModel.copy(
                    address1 = placeDetails.streetAddress?.let { address1 -> Field(address1) }
                        ?: personalAddressModel.address1,
                    locality = placeDetails.locality?.let { locality -> Field(locality) }
                        ?: personalAddressModel.locality,
                    region = placeDetails.region?.let { region -> Field(region) }
                        ?: personalAddressModel.region,
                    postalCode = placeDetails.postalCode?.let { postalCode -> Field(postalCode) }
                        ?: personalAddressModel.postalCode
                )
                // The business address gets the same values by the same rules. This means both
                // address copies are prefilled whichever section started the search.
                val businessModelWithPrefilledAddress = businessModel.addressModel.copy(
                    address1 = placeDetails.streetAddress?.let { address1 -> Field(address1) }
                        ?: businessModel.addressModel.address1,
                    locality = placeDetails.locality?.let { locality -> Field(locality) }
                        ?: businessModel.addressModel.locality,
                    region = placeDetails.region?.let { region -> Field(region) }
                        ?: businessModel.addressModel.region,
                    postalCode = placeDetails.postalCode?.let { postalCode -> Field(postalCode) }
                        ?: businessModel.addressModel.postalCode
                )
                // The lambda ignores the addressModel on it and installs the copies built from the
                // model snapshot above. Only the businessModel wrapper is taken from it.
                presentation.commitAndUpdatePayoutMethod(model) {
                    it.copy(
                        addressModel = personalModelWithPrefilledAddress,
                        businessModel = it.businessModel.copy(addressModel = businessModelWithPrefilledAddress)
                    )
                }
            }
            is PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedAddress1 -> presentation.commitAndUpdatePayoutMethod(model) {
                // run makes this refer to the business model, so only its addressModel is replaced
                // while businessName and taxId stay as they are. The business address branches
                // below follow the same pattern.
                it.copy(
                    businessModel = it.businessModel.run {
                        this.copy(addressModel = this.addressModel.copy(address1 = Field(message.value)))
                    }
                )
            }
            is PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedAddress2 -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(
                    businessModel = it.businessModel.run {
                        this.copy(addressModel = this.addressModel.copy(address2 = Field(message.value)))
                    }
                )
            }
            is PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedBusinessName -> presentation.commitAndUpdatePayoutMethod(model) {
                // The business name and tax id are stored unvalidated, like every other edit.
                // Pressing Continue on the business section is what runs validateNotBlank and
                // validateTaxId on them.
                it.copy(businessModel = it.businessModel.copy(businessName = Field(message.value)))
            }
            is PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedLocality -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(
                    businessModel = it.businessModel.run {
                        this.copy(addressModel = this.addressModel.copy(locality = Field(message.value)))
                    }
                )
            }
            is PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedPostalCode -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(
                    businessModel = it.businessModel.run {
                        this.copy(addressModel = this.addressModel.copy(postalCode = Field(message.value)))
                    }
                )
            }
            is PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedRegion -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(
                    businessModel = it.businessModel.run {
                        this.copy(addressModel = this.addressModel.copy(region = Field(message.value)))
                    }
                )
            }
            is PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedTaxId -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(businessModel = it.businessModel.copy(taxId = Field(message.value)))
            }
            is PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedCountry -> presentation.commitAndUpdatePayoutMethod(model) {
                // The country is stored directly, not as a Field. Pressing Continue on the
                // personal address section validates that address against this country, not
                // against the bank country.
                it.copy(addressModel = it.addressModel.copy(country = message.country))
            }
        }
    }

    /**
     * p1 must be a PayoutMessage and p2 the current PayoutModel. Each branch returns the result of
     * a presentation commit helper, or a Pair of model and effect built directly. Effects come
     * from presentation.effects and analytics from presentation.trackerEffects.
     */
    private fun updateFunction(p1: Any?, p2: Any?): Any? {
        val effects = presentation.effects
        val trackerEffects = presentation.trackerEffects
        val message: PayoutMessage = p1 as PayoutMessage
        val model: PayoutModel = p2 as PayoutModel
        val currentBankCountry = model.bankCountry
        val currentAddress = model.addressModel
        val currentBusiness = model.businessModel
        val currentBusinessAddress = currentBusiness.addressModel
        val currentBusinessField = currentBusiness.businessName
        val currentTaxField = currentBusiness.taxId
        val currentPersonal = model.personalModel
        val currentLastNameField = currentPersonal.lastName
        val currentFirstNameField = currentPersonal.firstName
        val currentBank = model.bankModel
        // These are snapshots taken before any change. Most branches below read them rather than
        // the updated copies.
        val currentSection = model.currentInputSection
        return when (message) {
            is PayoutMessage.FieldUpdateMessage -> presentation.fieldUpdate(message, model)
            is PayoutMessage.UserClickedBack -> {
                // The navigator is derived from the current model. Whether Back leaves the flow
                // depends on the position of the current section in navigator.sections.
                val navigator = presentation.payoutNavigator(model)
                // going back from the first section leaves the flow
                if (navigator.sections.indexOf(currentSection) != 0) {
                    // Any section that is not at index 0 steps back to the previous section and
                    // hides the general error. That includes a section missing from the list,
                    // because indexOf then returns -1.
                    presentation.commitAndUpdatePayoutMethod(model) {
                        model.copy(
                            currentInputSection = presentation.payoutNavigator(model).previous(model.currentInputSection),
                            showGeneralError = false
                        )
                    }
                } else {
                    // The dispatch function is passed to cancelInputUpdate so it can report back
                    // into this loop.
                    val cancelEffect: Effect<PayoutMessage> = { dispatch -> cancelInputUpdate(effects, dispatch) }
                    // Leaving from the first section cancels the input update in the store. The
                    // payout method is still sent only when that first section is SUBMIT.
                    val updatedModel = model
                    // The Pair is built directly instead of going through a commit helper, and the
                    // model is returned unchanged.
                    Pair(
                        updatedModel,
                        if (updatedModel.currentInputSection == PayoutInputSection.SUBMIT) {
                            batch(cancelEffect, { dispatch -> updatePayoutMethod(effects, model, dispatch) })
                        } else {
                            cancelEffect
                        }
                    )
                }
            }
            is PayoutMessage.EntityTypeSelected -> {
                val entityType = message.entityType
                // The navigator is built from the newly chosen entity type, not through
                // presentation.payoutNavigator(model), because the model still holds the previous
                // entity type. The next section therefore comes from the new flow, whose sections
                // can differ between individual and business.
                val updatedSectionModel = model.copy(
                    currentInputSection = PayoutNavigator.get(
                        currentBankCountry,
                        entityType,
                        model.existingPayoutMethodId != null,
                        model.outstandingRequirements
                    ).next(currentSection),
                    entityType = entityType
                )
                // The tracking effect receives the updated model, so it sees the new entity type
                // and the section being entered.
                presentation.commitAndUpdatePayoutMethod(
                    updatedSectionModel,
                    trackerEffects.trackEntityTypeSelected(updatedSectionModel)
                )
            }
            is PayoutMessage.UserClickedContinueButton -> when (currentSection.ordinal) {
                // entity type selection
                0 -> presentation.commitAndUpdatePayoutMethod(model) {
                    // The branches key on the enum ordinal of the current section, so 0 to 5
                    // depend on the declaration order of PayoutInputSection. Reordering that enum
                    // would run the wrong checks on Continue. Section 0 advances with no checks,
                    // and section 5 sends the payout method without validating anything.
                    model.copy(currentInputSection = presentation.payoutNavigator(model).next(model.currentInputSection))
                }

                // bank information
                1 -> {
                    // A new bank model of the same type is built from trimmed, validated values.
                    // It replaces the old one whether or not every field passes, so errors show on
                    // the fields that failed.
                    val updatedBankCountry = when (currentBank) {
                        is BankModel.UnitedStates -> {
                            val routing = currentBank.routing.input.trim()
                            val routingError = when {
                                routing.isEmpty() -> FieldError.Blank
                                // The routing number must be exactly nine digits after trimming.
                                // For example, " 12345678 " trims to eight characters and gets
                                // Invalid, and "12345678a" has nine characters but a non-digit, so
                                // it also gets Invalid.
                                !routing.all { it.isDigit() } || routing.length != 9 -> FieldError.Invalid
                                else -> null
                            }
                            BankModel.UnitedStates(
                                Field(routing, routingError),
                                currentBank.account.validateBankAccountNumber()
                            )
                        }
                        is BankModel.Canada -> {
                            // Canadian account numbers use the same validateBankAccountNumber
                            // check as US ones.
                            val account = currentBank.account.validateBankAccountNumber()
                            val transit = currentBank.transit.input.trim()
                            val transitError = when {
                                transit.isEmpty() -> FieldError.Blank
                                // The transit number is checked only for length, five characters
                                // after trimming, and not for digits. An input of "1234" therefore
                                // gets Invalid and "12a45" passes.
                                transit.length != 5 -> FieldError.Invalid
                                else -> null
                            }
                            val institution = currentBank.institution.input.trim()
                            val institutionError = when {
                                institution.isEmpty() -> FieldError.Blank
                                // The institution number must be exactly three characters after
                                // trimming, again with no digit check, so "01" is Invalid and
                                // "001" passes.
                                institution.length != 3 -> FieldError.Invalid
                                else -> null
                            }
                            BankModel.Canada(
                                Field(transit, transitError),
                                Field(institution, institutionError),
                                account
                            )
                        }
                    }

                    // Only the fields of the bank type the model holds are checked. The section
                    // advances only when all of them passed their checks.
                    val allFieldsValid = when (updatedBankCountry) {
                        is BankModel.Canada -> allAreValid(
                            updatedBankCountry.transit,
                            updatedBankCountry.institution,
                            updatedBankCountry.account
                        )
                        is BankModel.UnitedStates -> allAreValid(
                            updatedBankCountry.routing,
                            updatedBankCountry.account
                        )
                    }

                    // If any field fails, the section stays where it is. This branch sends no
                    // tracking event and does not set fieldRequiringUserAttention, unlike the
                    // address, personal and business sections.
                    val updatedModel = model.copy(
                        currentInputSection = if (allFieldsValid) {
                            presentation.payoutNavigator(model).next(currentSection)
                        } else {
                            currentSection
                        },
                        bankModel = updatedBankCountry
                    )
                    // The old model is passed in and the lambda returns the prepared model,
                    // ignoring its argument.
                    presentation.commitAndUpdatePayoutMethod(model) { updatedModel }
                }

                // personal address
                2 -> {
                    // The personal address is validated against its own country field, whereas the
                    // business address below is validated against the bank country.
                    val updatedState = validate(currentAddress, currentAddress.country)
                    // address2 is part of the check, so whether an empty second line passes
                    // depends on how validate treats it.
                    val allFieldsValid = allAreValid(
                        updatedState.address1,
                        updatedState.address2,
                        updatedState.locality,
                        updatedState.region,
                        updatedState.postalCode
                    )

                    // The attention target is taken from the validated address and stored whether
                    // or not validation passed. It replaces any target left from an earlier step.
                    val fieldInErrorByApi = findTopFieldTargetThatNeedsAttention(updatedState)

                    val updatedModel = model.copy(
                        currentInputSection = if (allFieldsValid) {
                            presentation.payoutNavigator(model).next(currentSection)
                        } else {
                            currentSection
                        },
                        addressModel = updatedState,
                        fieldRequiringUserAttention = fieldInErrorByApi
                    )
                    // A success event receives the section being left along with the updated
                    // model. An error event receives only the updated model, whose section is
                    // still the one that failed.
                    presentation.commitAndUpdatePayoutMethod(
                        updatedModel,
                        if (allFieldsValid) {
                            trackerEffects.trackInputSectionValidationSuccess(currentSection, updatedModel)
                        } else {
                            trackerEffects.trackInputSectionValidationError(updatedModel)
                        }
                    )
                }

                // personal information
                3 -> {
                    // Both country branches validate the same fields in the same way, so the
                    // country affects only the gate below. A missing tax id is replaced by an
                    // empty Field carrying SsnInvalid, so that error is always set when no tax id
                    // was entered.
                    val validatedPersonalModel = when (currentBankCountry) {
                        PayoutCountry.USA -> currentPersonal.copy(
                            firstName = currentFirstNameField.validateNotBlank(),
                            lastName = currentLastNameField.validateNotBlank(),
                            email = currentPersonal.email.validateEmail(),
                            dateOfBirth = currentPersonal.dateOfBirth.validateAge(),
                            taxId = currentPersonal.taxId?.validateTaxId()
                                ?: Field("", FieldError.SsnInvalid)
                        )
                        else -> currentPersonal.copy(
                            firstName = currentFirstNameField.validateNotBlank(),
                            lastName = currentLastNameField.validateNotBlank(),
                            email = currentPersonal.email.validateEmail(),
                            dateOfBirth = currentPersonal.dateOfBirth.validateAge(),
                            taxId = currentPersonal.taxId?.validateTaxId()
                                ?: Field("", FieldError.SsnInvalid)
                        )
                    }
                    val updatedDob = validatedPersonalModel.dateOfBirth
                    val updatedEmail = validatedPersonalModel.email
                    val updatedLastName = validatedPersonalModel.lastName
                    val updatedFirstName = validatedPersonalModel.firstName
                    // The target is found from the personal model alone and stored even when
                    // validation passes.
                    val fieldInErrorByApi = findTopFieldTargetThatNeedsAttention(validatedPersonalModel)
                    val allFieldsValid = when (currentBankCountry) {
                        // US users must have a tax id that is present and passes validateTaxId, in
                        // addition to valid names, email and date of birth.
                        PayoutCountry.USA -> {
                            val updatedTaxId = validatedPersonalModel.taxId
                            allAreValid(updatedFirstName, updatedLastName, updatedEmail) &&
                                updatedDob.error == null &&
                                updatedTaxId != null && updatedTaxId.error == null
                        }
                        else -> {
                            // For any other country, the tax id result is stored but does not
                            // block advancing. The user must instead have asserted they are not US
                            // taxable, and the first Continue without it stays on this section.
                            allAreValid(updatedFirstName, updatedLastName, updatedEmail) &&
                                updatedDob.error == null &&
                                validatedPersonalModel.hasAssertedNotUsTaxable
                        }
                    }

                    // The validated personal model is stored either way, so field errors appear
                    // even when the section does not advance.
                    val updatedModel = model.copy(
                        currentInputSection = if (allFieldsValid) {
                            presentation.payoutNavigator(model).next(currentSection)
                        } else {
                            currentSection
                        },
                        personalModel = validatedPersonalModel,
                        fieldRequiringUserAttention = fieldInErrorByApi
                    )
                    presentation.commitAndUpdatePayoutMethod(
                        updatedModel,
                        if (allFieldsValid) {
                            trackerEffects.trackInputSectionValidationSuccess(currentSection, updatedModel)
                        } else {
                            trackerEffects.trackInputSectionValidationError(updatedModel)
                        }
                    )
                }

                // business information
                4 -> {
                    // All three parts of the business section are validated on every press,
                    // whatever the country.
                    val validatedBusinessName = currentBusinessField.validateNotBlank()
                    val validatedTaxId = currentTaxField.validateTaxId()
                    val validatedAddressSection = validate(currentBusinessAddress, currentBankCountry)
                    // A fresh BusinessModel is assembled from only the three validated parts
                    // rather than being copied from the current business model.
                    val validatedBusinessModel = BusinessModel(
                        businessName = validatedBusinessName,
                        taxId = validatedTaxId,
                        addressModel = validatedAddressSection
                    )

                    // US businesses also need the representative's name
                    val validatedPersonalModel = if (validatedAddressSection.country == PayoutCountry.USA) {
                        // For US businesses only the first and last names are validated. Email,
                        // date of birth and tax id on the personal model are left untouched.
                        currentPersonal.copy(
                            firstName = currentFirstNameField.validateNotBlank(),
                            lastName = currentLastNameField.validateNotBlank()
                        )
                    } else {
                        currentPersonal
                    }

                    // The US check reads the country on the validated business address, which
                    // validate received as the bank country.
                    val allFieldsValid = if (validatedAddressSection.country == PayoutCountry.USA) {
                        allAreValid(
                            validatedPersonalModel.firstName,
                            validatedPersonalModel.lastName
                        ) && allAreValid(
                            validatedAddressSection.address1,
                            validatedAddressSection.address2,
                            validatedAddressSection.locality,
                            validatedAddressSection.region,
                            validatedAddressSection.postalCode
                        ) && allAreValid(
                            validatedBusinessName,
                            validatedTaxId
                        )
                    } else {
                        // Outside the US the names are neither validated nor counted, so an empty
                        // representative name does not block a non-US business.
                        allAreValid(
                            validatedAddressSection.address1,
                            validatedAddressSection.address2,
                            validatedAddressSection.locality,
                            validatedAddressSection.region,
                            validatedAddressSection.postalCode
                        ) && allAreValid(
                            validatedBusinessName,
                            validatedTaxId
                        )
                    }

                    // The business and personal models are both passed, so a name error on a US
                    // representative can become the attention target.
                    val fieldInErrorByApi = findTopFieldTargetThatNeedsAttention(
                        validatedBusinessModel,
                        validatedPersonalModel
                    )

                    val updatedModel = model.copy(
                        currentInputSection = if (allFieldsValid) {
                            presentation.payoutNavigator(model).next(currentSection)
                        } else {
                            currentSection
                        },
                        businessModel = validatedBusinessModel,
                        personalModel = validatedPersonalModel,
                        fieldRequiringUserAttention = fieldInErrorByApi
                    )
                    presentation.commitAndUpdatePayoutMethod(
                        updatedModel,
                        if (allFieldsValid) {
                            trackerEffects.trackInputSectionValidationSuccess(currentSection, updatedModel)
                        } else {
                            trackerEffects.trackInputSectionValidationError(updatedModel)
                        }
                    )
                }

                // submit
                5 -> presentation.commitAndUpdatePayoutMethod(model, { dispatch -> updatePayoutMethod(effects, model, dispatch) })

                else -> throw NoWhenBranchMatchedException()
            }
            is PayoutMessage.UserSelectedBankCountry -> presentation.commitAndUpdatePayoutMethod(model) {
                // Only bankCountry changes here, and bankModel is left as it is. viewPropsFunction
                // throws when the type of bankModel does not match bankCountry, so the two must
                // agree before the view is built.
                it.copy(bankCountry = message.country)
            }
            PayoutMessage.UserClickedDateOfBirthButton -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(personalModel = it.personalModel.copy(showDatePickerDialog = true))
            }
            PayoutMessage.UserDismissedDateOfBirthDialog -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(personalModel = it.personalModel.copy(showDatePickerDialog = false))
            }
            is PayoutMessage.UserUpdatedDateOfBirth -> presentation.commitAndUpdatePayoutMethod(model) {
                // A picked date replaces the date-of-birth field with a null error, clearing any
                // earlier validation or API error, and closes the dialog.
                it.copy(
                    personalModel = it.personalModel.copy(
                        dateOfBirth = DateOfBirthField(message.value, null),
                        showDatePickerDialog = false
                    )
                )
            }
            // This is dispatched by the NeedsAttention.Some callback in the view props. Clearing
            // the target means the attention request is consumed once and not repeated on the next
            // render.
            PayoutMessage.UserAttentionIsGrabbed -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(fieldRequiringUserAttention = null)
            }
            is PayoutMessage.EntryFlowIsCanceled -> presentation.commitAndUpdatePayoutMethod(
                model,
                { _ -> terminateFlowAndGoBack(effects) }
            )
            is PayoutMessage.PayoutMethodUpdated.Failure -> {
                // The navigator comes from the model as it was before the failure. It is used at
                // the end to find which section holds the top flagged field.
                val navigator = presentation.payoutNavigator(model)
                // Structured errors come only from an ApiDrivenErrorMessage found among the
                // failure's causes. Any other failure yields null and falls through to the general
                // error.
                val errors = message.failure
                    .tracePossibleCause<GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage>()
                    ?.errors

                var modelWithUpdatedEnteredDetails: PayoutModel
                // The errors are folded one at a time into modelWithUpdatedEnteredDetails,
                // starting from the incoming model. An empty list leaves the model unchanged and
                // shows no general error.
                if (errors != null) {
                    modelWithUpdatedEnteredDetails = model
                    for (apiError in errors) {
                        // Each error builds on the model as updated by the earlier ones.
                        val model = modelWithUpdatedEnteredDetails
                        val currentAddress = model.addressModel
                        val currentPersonal = model.personalModel
                        val currentFirstNameField = currentPersonal.firstName
                        val currentLastNameField = currentPersonal.lastName
                        val currentBank = model.bankModel
                        val currentBusiness = model.businessModel
                        val currentBusinessField = currentBusiness.businessName
                        val currentTaxField = currentBusiness.taxId
                        val currentBusinessAddress = currentBusiness.addressModel
                        // Each API message becomes an ApiMessageError on the matching field, and
                        // an error without a message gets an empty string.
                        val fieldError = FieldError.ApiMessageError(apiError.message ?: "")
                        // Errors are matched first by category and then by parameter. An
                        // unrecognised pair in any category sets showGeneralError instead of
                        // marking a field. For example, IDENTITY/CITY marks locality, and
                        // BANK/BANK_ACCOUNT_NUMBER marks the account number on either bank type.
                        modelWithUpdatedEnteredDetails = when (apiError.category) {
                            ApiErrorCategory.IDENTITY -> when (apiError.parameter) {
                                ApiErrorParameter.ADDRESS1 -> model.copy(
                                    addressModel = currentAddress.copy(
                                        address1 = currentAddress.address1.copy(error = fieldError)
                                    )
                                )
                                ApiErrorParameter.ADDRESS2 -> model.copy(
                                    addressModel = currentAddress.copy(
                                        address2 = currentAddress.address2.copy(error = fieldError)
                                    )
                                )
                                ApiErrorParameter.CITY -> model.copy(
                                    addressModel = currentAddress.copy(
                                        locality = currentAddress.locality.copy(error = fieldError)
                                    )
                                )
                                ApiErrorParameter.STATE -> model.copy(
                                    addressModel = currentAddress.copy(
                                        region = currentAddress.region.copy(error = fieldError)
                                    )
                                )
                                ApiErrorParameter.POSTAL_CODE -> model.copy(
                                    addressModel = currentAddress.copy(
                                        postalCode = currentAddress.postalCode.copy(error = fieldError)
                                    )
                                )
                                // The date of birth keeps its current input and only gains the API
                                // error.
                                ApiErrorParameter.DATE_OF_BIRTH -> model.copy(
                                    personalModel = currentPersonal.copy(
                                        dateOfBirth = DateOfBirthField(currentPersonal.dateOfBirth.input, fieldError)
                                    )
                                )
                                ApiErrorParameter.FIRST_NAME -> model.copy(
                                    personalModel = currentPersonal.copy(
                                        firstName = currentFirstNameField.copy(error = fieldError)
                                    )
                                )
                                ApiErrorParameter.LAST_NAME -> model.copy(
                                    personalModel = currentPersonal.copy(
                                        lastName = currentLastNameField.copy(error = fieldError)
                                    )
                                )
                                ApiErrorParameter.EMAIL -> model.copy(
                                    personalModel = currentPersonal.copy(
                                        email = currentPersonal.email.copy(error = fieldError)
                                    )
                                )
                                // When the personal tax id is null, the copy stays null and this
                                // error is not attached to any field.
                                ApiErrorParameter.SOCIAL_SECURITY_NUMBER -> model.copy(
                                    personalModel = currentPersonal.copy(
                                        taxId = currentPersonal.taxId?.copy(error = fieldError)
                                    )
                                )
                                // error() throws an IllegalStateException here, so this update
                                // ends with an exception instead of returning a model.
                                ApiErrorParameter.STRIPE_TERMS_OF_SERVICE ->
                                    error("User was able to submit a payout method without accepting the Stripe Terms of Service")
                                else -> model.copy(showGeneralError = true)
                            }
                            ApiErrorCategory.BANK -> when (apiError.parameter) {
                                // A Canadian bank has no routing field, so a routing error is
                                // placed on both the transit and the institution numbers.
                                ApiErrorParameter.BANK_ROUTING_NUMBER -> model.copy(
                                    bankModel = when (currentBank) {
                                        is BankModel.UnitedStates -> currentBank.copy(
                                            routing = currentBank.routing.copy(error = fieldError)
                                        )
                                        is BankModel.Canada -> currentBank.copy(
                                            transit = currentBank.transit.copy(error = fieldError),
                                            institution = currentBank.institution.copy(error = fieldError)
                                        )
                                    }
                                )
                                ApiErrorParameter.BANK_ACCOUNT_NUMBER -> model.copy(
                                    bankModel = when (currentBank) {
                                        is BankModel.UnitedStates -> currentBank.copy(
                                            account = currentBank.account.copy(error = fieldError)
                                        )
                                        is BankModel.Canada -> currentBank.copy(
                                            account = currentBank.account.copy(error = fieldError)
                                        )
                                    }
                                )
                                else -> model.copy(showGeneralError = true)
                            }
                            ApiErrorCategory.BUSINESS_IDENTITY -> when (apiError.parameter) {
                                ApiErrorParameter.BUSINESS_NAME -> model.copy(
                                    businessModel = currentBusiness.copy(
                                        businessName = currentBusinessField.copy(error = fieldError)
                                    )
                                )
                                ApiErrorParameter.TAX_ID -> model.copy(
                                    businessModel = currentBusiness.copy(
                                        taxId = currentTaxField.copy(error = fieldError)
                                    )
                                )
                                ApiErrorParameter.BUSINESS_ADDRESS1 -> model.copy(
                                    businessModel = currentBusiness.copy(
                                        addressModel = currentBusinessAddress.copy(
                                            address1 = currentBusinessAddress.address1.copy(error = fieldError)
                                        )
                                    )
                                )
                                ApiErrorParameter.BUSINESS_ADDRESS2 -> model.copy(
                                    businessModel = currentBusiness.copy(
                                        addressModel = currentBusinessAddress.copy(
                                            address2 = currentBusinessAddress.address2.copy(error = fieldError)
                                        )
                                    )
                                )
                                ApiErrorParameter.BUSINESS_LOCALITY -> model.copy(
                                    businessModel = currentBusiness.copy(
                                        addressModel = currentBusinessAddress.copy(
                                            locality = currentBusinessAddress.locality.copy(error = fieldError)
                                        )
                                    )
                                )
                                ApiErrorParameter.BUSINESS_REGION -> model.copy(
                                    businessModel = currentBusiness.copy(
                                        addressModel = currentBusinessAddress.copy(
                                            region = currentBusinessAddress.region.copy(error = fieldError)
                                        )
                                    )
                                )
                                else -> model.copy(showGeneralError = true)
                            }
                            else -> model.copy(showGeneralError = true)
                        }
                    }
                } else {
                    // With no structured errors, the entered details are kept and only the general
                    // error sheet is shown.
                    modelWithUpdatedEnteredDetails = model.copy(showGeneralError = true)
                }

                // The top field is searched across all four sub-models, so a flag in any section
                // can be chosen, including errors left over from earlier validation.
                val fieldInErrorByApi = findTopFieldTargetThatNeedsAttention(
                    modelWithUpdatedEnteredDetails.bankModel,
                    modelWithUpdatedEnteredDetails.businessModel,
                    modelWithUpdatedEnteredDetails.addressModel,
                    modelWithUpdatedEnteredDetails.personalModel
                )

                // Through commit, the user is moved to the section containing the top flagged
                // field, and that field is marked for attention. When no field is flagged, for
                // example after a general error only, the current section is kept.
                presentation.commit(model) {
                    // move to the section holding the top field flagged by the API
                    modelWithUpdatedEnteredDetails.copy(
                        currentInputSection = fieldInErrorByApi?.let { target -> navigator.sectionContaining(target) }
                            ?: modelWithUpdatedEnteredDetails.currentInputSection,
                        fieldRequiringUserAttention = fieldInErrorByApi
                    )
                }
            }
            is PayoutMessage.PayoutMethodUpdated.Success -> presentation.commitAndUpdatePayoutMethod(
                model,
                batch(
                    { _ -> terminateFlowAndGoBack(effects) },
                    trackerEffects.trackPayoutUpdateSuccess(model)
                )
            ) {
                // The Back button is disabled while the flow ends. The same branch runs the
                // terminate effect and the success tracking together.
                model.copy(backButtonEnabled = false)
            }
            // This is dispatched from the callback on GeneralErrorProps, so the error sheet is
            // cleared once it has been shown.
            PayoutMessage.GeneralErrorShown -> presentation.commitAndUpdatePayoutMethod(model) {
                it.copy(showGeneralError = false)
            }
            is PayoutMessage.AuthUserChanged -> presentation.commitAndUpdatePayoutMethod(model) {
                // The email is replaced with the signed-in user's address, or an empty string when
                // there is no user or no email. This overwrites whatever was typed and drops any
                // error on the field.
                it.copy(personalModel = it.personalModel.copy(email = Field(message.authUser?.email.orEmpty())))
            }
            is PayoutMessage.InputSectionDisplayed -> presentation.commit(
                model,
                trackerEffects.trackInputSectionDisplayed(model)
            )
            is PayoutMessage.UserTappedHyperlink -> {
                // The browser is always launched. The SSN more-info tracking event is added only
                // when the URL equals the seller requirements support link, and otherwise none()
                // fills that slot in the batch.
                val url = message.url
                presentation.commit(
                    model,
                    batch(
                        if (url == Constants.Urls.SUPPORT_SELLER_REQUIREMENTS.toString()) {
                            trackerEffects.trackUserTappedSsnMoreInfo(model)
                        } else {
                            none()
                        },
                        { _ -> launchWebBrowser(effects, url) }
                    )
                )
            }
        }
    }

    /**
     * p1 is the model and p2 the dispatch function. Props for every section are built on each
     * call, whichever section is showing, and every callback only dispatches a message, so all
     * changes go through the update path.
     */
    private fun viewPropsFunction(p1: Any?, p2: Any?): Any? {
        val model: PayoutModel = p1 as PayoutModel
        @Suppress("UNCHECKED_CAST")
        val dispatch = p2 as (PayoutMessage) -> Unit
        // Picking an entity type dispatches EntityTypeSelected, which both records the choice and
        // advances the section.
        val entitySectionProps = InputSectionProps.EntityType { entityType ->
            dispatch(PayoutMessage.EntityTypeSelected(entityType))
        }
        val personalModel = model.personalModel
        val initPayoutReqs = model.outstandingRequirements
        val bankCountries = model.bankSupportedCountries
        val bankModel = model.bankModel
        val neededFieldAttention = model.fieldRequiringUserAttention

        // USA gets US bank props and every other country gets Canadian props. If bankModel is not
        // the matching type, error() throws an IllegalStateException while the view is being
        // built.
        val bankInformationProps = when (model.bankCountry) {
            PayoutCountry.USA -> {
                val updatedBankModel = bankModel as? BankModel.UnitedStates
                    ?: error("Payout banking input requirements were out of sync with fields shown to user")
                // The country selector flag is true only when more than one bank country is
                // supported. Routing and account edits are wired to their field-update messages.
                InputSectionProps.BankInformation.UnitedStates(
                    updatedBankModel.routing,
                    updatedBankModel.account,
                    { dispatch(PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedRoutingNumber(it)) },
                    { dispatch(PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedAccountNumber(it)) },
                    bankCountries.size > 1,
                    model.bankSupportedCountries
                )
            }
            else -> {
                val updatedBankModel = bankModel as? BankModel.Canada
                    ?: error("Payout banking input requirements were out of sync with fields shown to user")
                InputSectionProps.BankInformation.Canadian(
                    updatedBankModel.transit,
                    updatedBankModel.account,
                    updatedBankModel.institution,
                    { dispatch(PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedTransitNumber(it)) },
                    { dispatch(PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedAccountNumber(it)) },
                    { dispatch(PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedInstitutionNumber(it)) },
                    bankCountries.size > 1,
                    model.bankSupportedCountries
                )
            }
        }

        val businessModel = model.businessModel
        val businessAddress = businessModel.addressModel
        // The business props carry the bank country, the business fields and their update
        // callbacks. One callback slot is a no-op, and the next one dispatches an empty address
        // search query, which resets the shared autocomplete query.
        val businessInformationProps = InputSectionProps.BusinessInformation(
            model.bankCountry,
            businessModel.businessName,
            businessModel.taxId,
            businessAddress.address1,
            businessAddress.address2,
            businessAddress.locality,
            businessAddress.region,
            businessAddress.postalCode,
            { dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedBusinessName(it)) },
            { dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedTaxId(it)) },
            { dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedAddress1(it)) },
            { dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedAddress2(it)) },
            { dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedLocality(it)) },
            { dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedRegion(it)) },
            { dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedPostalCode(it)) },
            { },
            { dispatch(PayoutMessage.FieldUpdateMessage.OnAddressSearchQueryUpdated("")) },
            { dispatch(PayoutMessage.UserSelectedBankCountry(it)) },
            if (neededFieldAttention != null) {
                NeedsAttention.Some(neededFieldAttention) { dispatch(PayoutMessage.UserAttentionIsGrabbed) }
            } else {
                NeedsAttention.None
            },
            initPayoutReqs != null,
            { dispatch(PayoutMessage.UserTappedHyperlink(it)) }
        )

        // The personal address props take a flag that is true when the entity type is BUSINESS,
        // followed by the country, the fields and their callbacks.
        val address = model.addressModel
        val addressInformationProps = InputSectionProps.PersonalAddress(
            model.entityType == PayoutMethodEntityType.BUSINESS,
            address.country,
            address.address1,
            address.address2,
            address.locality,
            address.region,
            address.postalCode,
            { dispatch(PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedCountry(it)) },
            { dispatch(PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedAddress1(it)) },
            { dispatch(PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedAddress2(it)) },
            { dispatch(PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedLocality(it)) },
            { dispatch(PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedRegion(it)) },
            { dispatch(PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedPostalCode(it)) },
            { dispatch(PayoutMessage.FieldUpdateMessage.OnAddressSearchQueryUpdated("")) },
            if (neededFieldAttention != null) {
                NeedsAttention.Some(neededFieldAttention) { dispatch(PayoutMessage.UserAttentionIsGrabbed) }
            } else {
                NeedsAttention.None
            }
        )

        // A missing tax id is shown as an empty Field. The same attention target and its clearing
        // callback are handed to the address, business and personal props alike.
        val personalInformationProps = InputSectionProps.PersonalInformation(
            model.bankCountry,
            personalModel.showDatePickerDialog,
            personalModel.firstName,
            personalModel.lastName,
            personalModel.email,
            personalModel.dateOfBirth,
            personalModel.taxId ?: Field(""),
            ToggleField(personalModel.hasAssertedNotUsTaxable, false),
            onDateOfBirthClick = { dispatch(PayoutMessage.UserClickedDateOfBirthButton) },
            onFirstNameUpdate = { dispatch(PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedFirstName(it)) },
            onLastNameUpdate = { dispatch(PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedLastName(it)) },
            onEmailUpdate = { dispatch(PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedEmail(it)) },
            onTaxIdUpdate = { dispatch(PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedTaxId(it)) },
            onContinueClicked = { dispatch(PayoutMessage.UserClickedContinueButton) },
            onTaxableAssertionUpdated = { dispatch(PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedTaxableAssertion(it)) },
            needsAttention = if (neededFieldAttention != null) {
                NeedsAttention.Some(neededFieldAttention) { dispatch(PayoutMessage.UserAttentionIsGrabbed) }
            } else {
                NeedsAttention.None
            },
            hasOutstandingRequirements = initPayoutReqs != null,
            onUserTappedHyperlink = { dispatch(PayoutMessage.UserTappedHyperlink(it)) }
        )

        // The navigator is rebuilt from the model on each render and passed to the top-level props
        // alongside the current section.
        val navigator = presentation.payoutNavigator(model)
        val bottomSheetContentProps = PayoutProps.Initialized.GeneralErrorProps(model.showGeneralError) {
            dispatch(PayoutMessage.GeneralErrorShown)
        }
        // Each stored prediction becomes a suggestion showing its display value. Tapping it
        // dispatches the selection together with the original prediction.
        val autocompletePredictions = model.addressAutocompletePredictions.map { prediction ->
            PayoutProps.Initialized.AddressSuggestion(prediction.displayValue) {
                dispatch(PayoutMessage.FieldUpdateMessage.UserSelectedAutocompleteSuggestion(prediction))
            }
        }.toImmutableList()

        // Continue and Back from the top-level props dispatch the same messages that
        // updateFunction validates and navigates on. backButtonEnabled comes straight from the
        // model, which the success branch sets to false.
        return PayoutProps.Initialized(
            model.currentInputSection,
            navigator,
            entitySectionProps,
            bankInformationProps,
            addressInformationProps,
            personalInformationProps,
            businessInformationProps,
            bottomSheetContentProps,
            onNextPress = { dispatch(PayoutMessage.UserClickedContinueButton) },
            onBackPress = { dispatch(PayoutMessage.UserClickedBack) },
            onChangeCountrySelection = { dispatch(PayoutMessage.UserSelectedBankCountry(it)) },
            onDateOfBirthSelected = { dispatch(PayoutMessage.UserUpdatedDateOfBirth(it)) },
            onDateOfBirthDismissed = { dispatch(PayoutMessage.UserDismissedDateOfBirthDialog) },
            onInputSectionDisplayed = { dispatch(PayoutMessage.InputSectionDisplayed(it)) },
            backButtonEnabled = model.backButtonEnabled,
            onAddressSearchQueryUpdated = { dispatch(PayoutMessage.FieldUpdateMessage.OnAddressSearchQueryUpdated(it)) },
            addressAutocompleteSuggestions = autocompletePredictions
        )
    }
}
