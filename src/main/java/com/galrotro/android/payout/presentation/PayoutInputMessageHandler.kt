/*
 * Converts one untyped input value from the payout form into a typed field-update or selection
 * message and sends it through the dispatch callback, with a numeric kind choosing the message.
 * The value is cast to the type that message needs: a string for text fields, a country for
 * country pickers, a boolean for the taxable assertion, a date for the birth date, an entity type
 * for the entity choice and an input section for display events. No state is kept between calls,
 * and each call whose cast succeeds dispatches one message.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.payout.presentation.props.PayoutInputSection
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import java.util.Date

/**
 * Wraps an input value into the [PayoutMessage] chosen by [kind] and hands it to [dispatch].
 */
class PayoutInputMessageHandler(
    val dispatch: (PayoutMessage) -> Unit,
    val kind: Byte,
) : (Any?) -> Unit {

    /**
     * The caller must pass a value of the type its kind expects. Every cast targets a non-null
     * type, so a mismatched type throws ClassCastException and a null also throws, in both cases
     * before anything is dispatched.
     */
    override fun invoke(value: Any?) {
        // Kinds 4 and 22, 5 and 19, and 8 and 21 build the same message, so either kind of a pair
        // gives the same result.
        when (kind.toInt()) {
            0 -> dispatch(PayoutMessage.EntityTypeSelected(value as PayoutMethodEntityType))
            1 -> dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedLocality(value as String))
            2 -> dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedRegion(value as String))
            3 -> dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedPostalCode(value as String))
            4 -> dispatch(PayoutMessage.UserSelectedBankCountry(value as PayoutCountry))
            5 -> dispatch(PayoutMessage.UserTappedHyperlink(value as String))
            6 -> dispatch(PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedCountry(value as PayoutCountry))
            7 -> dispatch(PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedAddress1(value as String))
            8 -> dispatch(PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedAccountNumber(value as String))
            9 -> dispatch(PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedAddress2(value as String))
            10 -> dispatch(PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedLocality(value as String))
            11 -> dispatch(PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedRegion(value as String))
            12 -> dispatch(PayoutMessage.FieldUpdateMessage.PersonalAddress.UserUpdatedPostalCode(value as String))
            13 -> dispatch(PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedEmail(value as String))
            14 -> dispatch(PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedFirstName(value as String))
            15 -> dispatch(PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedRoutingNumber(value as String))
            16 -> dispatch(PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedLastName(value as String))
            17 -> dispatch(PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedTaxId(value as String))
            18 -> dispatch(PayoutMessage.FieldUpdateMessage.PersonalInformation.UserUpdatedTaxableAssertion(value as Boolean))
            19 -> dispatch(PayoutMessage.UserTappedHyperlink(value as String))
            20 -> dispatch(PayoutMessage.FieldUpdateMessage.OnAddressSearchQueryUpdated(value as String))
            21 -> dispatch(PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedAccountNumber(value as String))
            22 -> dispatch(PayoutMessage.UserSelectedBankCountry(value as PayoutCountry))
            23 -> dispatch(PayoutMessage.UserUpdatedDateOfBirth(value as Date))
            24 -> dispatch(PayoutMessage.InputSectionDisplayed(value as PayoutInputSection))
            25 -> dispatch(PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedInstitutionNumber(value as String))
            26 -> dispatch(PayoutMessage.FieldUpdateMessage.BankInformation.UserUpdatedTransitNumber(value as String))
            // Kind 28 and every kind outside 0 to 27, including negative bytes, fall through to
            // the business tax id update below.
            27 -> dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedBusinessName(value as String))
            else -> dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedTaxId(value as String))
        }
    }
}
