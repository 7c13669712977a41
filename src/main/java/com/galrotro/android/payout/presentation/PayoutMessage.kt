/*
 * Defines a closed set of messages for the payout entry screen. They cover edits to form fields
 * grouped by section, address search and autocomplete results, changes to the signed-in user,
 * button, dialog and link events, and the outcome of a payout method update. Because every level
 * is sealed, a `when` over any level can be exhaustive. Data classes compare by their payload,
 * while the objects are single instances with no payload.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.googleplaces.core.entity.PlaceDetails
import com.galrotro.android.googleplaces.core.entity.PlaceSuggestion
import com.galrotro.android.payout.presentation.props.PayoutInputSection
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.payouts.PayoutMethodResponse
import com.galrotro.domain.common.model.user.AuthUser
import java.util.Date

sealed class PayoutMessage {

    /**
     * Groups every message that carries new form input, including address search text and
     * autocomplete results, so a handler can match this whole branch or one section subclass.
     */
    sealed class FieldUpdateMessage : PayoutMessage() {
        data class OnAddressSearchQueryUpdated(val query: String) : FieldUpdateMessage()

        data class OnAddressAutocompleteResult(val data: List<PlaceSuggestion>) : FieldUpdateMessage()

        data class OnPlaceAutocompleted(val placeDetails: PlaceDetails) : FieldUpdateMessage()

        data class UserSelectedAutocompleteSuggestion(val selection: PlaceSuggestion) : FieldUpdateMessage()

        /**
         * Business and personal address messages share simple names such as UserUpdatedAddress1,
         * so code that matches on them must qualify them with the enclosing section class to pick
         * the right one.
         */
        sealed class BusinessInformation : FieldUpdateMessage() {
            data class UserUpdatedBusinessName(val value: String) : BusinessInformation()
            data class UserUpdatedTaxId(val value: String) : BusinessInformation()
            data class UserUpdatedAddress1(val value: String) : BusinessInformation()
            data class UserUpdatedAddress2(val value: String) : BusinessInformation()
            data class UserUpdatedLocality(val value: String) : BusinessInformation()
            data class UserUpdatedRegion(val value: String) : BusinessInformation()
            data class UserUpdatedPostalCode(val value: String) : BusinessInformation()
        }

        sealed class PersonalInformation : FieldUpdateMessage() {
            data class UserUpdatedEmail(val value: String) : PersonalInformation()
            data class UserUpdatedFirstName(val value: String) : PersonalInformation()
            data class UserUpdatedLastName(val value: String) : PersonalInformation()
            /**
             * This is a separate type from BusinessInformation.UserUpdatedTaxId even though it has
             * the same name and payload.
             */
            data class UserUpdatedTaxId(val value: String) : PersonalInformation()
            data class UserUpdatedTaxableAssertion(val value: Boolean) : PersonalInformation()
        }

        sealed class PersonalAddress : FieldUpdateMessage() {
            data class UserUpdatedAddress1(val value: String) : PersonalAddress()
            data class UserUpdatedAddress2(val value: String) : PersonalAddress()
            data class UserUpdatedLocality(val value: String) : PersonalAddress()
            data class UserUpdatedRegion(val value: String) : PersonalAddress()
            data class UserUpdatedPostalCode(val value: String) : PersonalAddress()
            /**
             * Unlike the other address fields, the country is a PayoutCountry value rather than
             * free text.
             */
            data class UserUpdatedCountry(val country: PayoutCountry) : PersonalAddress()
        }

        // Plain classes: compared by identity, not by value
        sealed class BankInformation : FieldUpdateMessage() {
            class UserUpdatedAccountNumber(val value: String) : BankInformation()
            class UserUpdatedRoutingNumber(val value: String) : BankInformation()
            class UserUpdatedInstitutionNumber(val value: String) : BankInformation()
            class UserUpdatedTransitNumber(val value: String) : BankInformation()
        }
    }

    /**
     * The user is nullable, so this message can also report that no authenticated user is present.
     */
    data class AuthUserChanged(val authUser: AuthUser?) : PayoutMessage()

    /**
     * Object messages carry no data, and each one is a single shared instance.
     */
    object UserClickedContinueButton : PayoutMessage()

    object EntryFlowIsCanceled : PayoutMessage()

    object GeneralErrorShown : PayoutMessage()

    object UserAttentionIsGrabbed : PayoutMessage()

    /**
     * java.util.Date is mutable, so changing the instance after the message is created also
     * changes this message and its equality.
     */
    data class UserUpdatedDateOfBirth(val value: Date) : PayoutMessage()

    data class InputSectionDisplayed(val inputSection: PayoutInputSection) : PayoutMessage()

    data class EntityTypeSelected(val entityType: PayoutMethodEntityType) : PayoutMessage()

    object UserDismissedDateOfBirthDialog : PayoutMessage()

    data class UserSelectedBankCountry(val country: PayoutCountry) : PayoutMessage()

    data class UserTappedHyperlink(val url: String) : PayoutMessage()

    /**
     * The result of a payout method update is either a Success with the response or a Failure with
     * the domain failure, and there is no third case.
     */
    sealed class PayoutMethodUpdated : PayoutMessage() {
        data class Success(val payoutMethodResponse: PayoutMethodResponse) : PayoutMethodUpdated()

        data class Failure(val failure: GalroTroRestrictedApiFailureDomain.Failure) : PayoutMethodUpdated()
    }

    object UserClickedBack : PayoutMessage()

    object UserClickedDateOfBirthButton : PayoutMessage()
}
