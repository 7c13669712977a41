/*
 * Picks the single payout form field the user should be sent to, by checking fields for an error
 * in a fixed priority order. The needsAttention overloads decide whether one field is flagged.
 * Each finder walks its model's fields top to bottom and returns the first flagged target, or null
 * if none is flagged. The four-model finder runs the bank check and the other finders, then keeps
 * the first non-null result in bank, business, address, personal order.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.payout.presentation.props.NeedsAttention
import com.galrotro.android.sdk.payout.DateOfBirthField
import com.galrotro.android.sdk.payout.Field
import com.galrotro.contract.navigation.destination.PayoutCountry

/**
 * A null field counts as fine; only a present field whose error is non-null is flagged.
 */
internal fun needsAttention(field: Field?): Boolean = field?.error != null

/**
 * Same rule as the Field overload, repeated because DateOfBirthField is a separate type.
 */
internal fun needsAttention(field: DateOfBirthField?): Boolean = field?.error != null

internal fun findTopFieldTargetThatNeedsAttention(model: PersonalModel): NeedsAttention.Target? {
    return when {
        needsAttention(model.firstName) -> NeedsAttention.Target.FIRST_NAME
        needsAttention(model.lastName) -> NeedsAttention.Target.LAST_NAME
        needsAttention(model.email) -> NeedsAttention.Target.EMAIL
        needsAttention(model.dateOfBirth) -> NeedsAttention.Target.BIRTHDAY
        // When taxId is null this branch can't match, so TAX_ID is never chosen for a model
        // without one.
        model.taxId != null && needsAttention(model.taxId) -> NeedsAttention.Target.TAX_ID
        else -> null
    }
}

internal fun findTopFieldTargetThatNeedsAttention(model: AddressModel): NeedsAttention.Target? {
    return when {
        needsAttention(model.address1) -> NeedsAttention.Target.ADDRESS1
        needsAttention(model.address2) -> NeedsAttention.Target.ADDRESS2
        needsAttention(model.locality) -> NeedsAttention.Target.LOCALITY
        needsAttention(model.region) -> NeedsAttention.Target.REGION
        needsAttention(model.postalCode) -> NeedsAttention.Target.POSTAL_CODE
        else -> null
    }
}

internal fun findTopFieldTargetThatNeedsAttention(
    businessModel: BusinessModel,
    personalModel: PersonalModel,
): NeedsAttention.Target? {
    val addressModel = businessModel.addressModel

    return when {
        // The personal name fields are checked here only when the business address country is USA.
        // For another country a first name error doesn't produce FIRST_NAME from this function,
        // though the personal finder can still return it.
        addressModel.country == PayoutCountry.USA && needsAttention(personalModel.firstName) -> NeedsAttention.Target.FIRST_NAME
        addressModel.country == PayoutCountry.USA && needsAttention(personalModel.lastName) -> NeedsAttention.Target.LAST_NAME
        needsAttention(businessModel.businessName) -> NeedsAttention.Target.BUSINESS_NAME
        needsAttention(businessModel.taxId) -> NeedsAttention.Target.BUSINESS_TAX_ID
        needsAttention(addressModel.address1) -> NeedsAttention.Target.BUSINESS_ADDRESS1
        needsAttention(addressModel.address2) -> NeedsAttention.Target.BUSINESS_ADDRESS2
        needsAttention(addressModel.locality) -> NeedsAttention.Target.BUSINESS_LOCALITY
        needsAttention(addressModel.region) -> NeedsAttention.Target.BUSINESS_REGION
        needsAttention(addressModel.postalCode) -> NeedsAttention.Target.BUSINESS_POSTAL_CODE
        else -> null
    }
}

internal fun findTopFieldTargetThatNeedsAttention(
    bankModel: BankModel,
    businessModel: BusinessModel,
    addressModel: AddressModel,
    personalModel: PersonalModel,
): NeedsAttention.Target? {
    // The safe casts give null for fields the variant lacks, and needsAttention treats null as
    // fine. For a BankModel.UnitedStates, transit and institution are null, so only routing or
    // account can be picked.
    val transit = (bankModel as? BankModel.Canada)?.transit
    val institution = (bankModel as? BankModel.Canada)?.institution
    val routing = (bankModel as? BankModel.UnitedStates)?.routing
    val account = bankModel.account

    val bankField = when {
        needsAttention(transit) -> NeedsAttention.Target.TRANSIT_NUMBER
        needsAttention(institution) -> NeedsAttention.Target.INSTITUTION_NUMBER
        needsAttention(routing) -> NeedsAttention.Target.ROUTING_NUMBER
        needsAttention(account) -> NeedsAttention.Target.ACCOUNT_NUMBER
        else -> null
    }

    // All three finders run before the priority chain, even when bankField is already set.
    val businessField = findTopFieldTargetThatNeedsAttention(
        businessModel = businessModel,
        personalModel = personalModel,
    )

    val addressField = findTopFieldTargetThatNeedsAttention(addressModel)
    val personalField = findTopFieldTargetThatNeedsAttention(personalModel)

    // Earlier groups win: with errors on both account and email, ACCOUNT_NUMBER is returned, not
    // EMAIL.
    return bankField ?: businessField ?: addressField ?: personalField
}
