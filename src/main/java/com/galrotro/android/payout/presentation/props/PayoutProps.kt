/*
 * Holds immutable UI state for the payout flow. An Initialized snapshot carries each input
 * section's props, the current section, and callbacks the UI calls to send events back, such as
 * back and next presses, country and date-of-birth choices, and address search queries.
 */
package com.galrotro.android.payout.presentation.props

import com.galrotro.android.payout.presentation.PayoutNavigator
import com.galrotro.contract.navigation.destination.PayoutCountry

import java.util.Date

import kotlinx.collections.immutable.ImmutableList

sealed class PayoutProps {

    data class Initialized(
        val currentInputSection: PayoutInputSection,
        val navigator: PayoutNavigator,
        val entityTypeProps: InputSectionProps.EntityType,
        val bankAccountProps: InputSectionProps.BankInformation,
        val personalAddressProps: InputSectionProps.PersonalAddress,
        val personalInformationProps: InputSectionProps.PersonalInformation,
        val businessInformationProps: InputSectionProps.BusinessInformation,
        val generalErrorProps: GeneralErrorProps,
        val onBackPress: () -> Unit,
        val onNextPress: () -> Unit,
        val onChangeCountrySelection: (PayoutCountry) -> Unit,
        val onDateOfBirthSelected: (Date) -> Unit,
        val onDateOfBirthDismissed: () -> Unit,
        val onInputSectionDisplayed: (PayoutInputSection) -> Unit,
        val backButtonEnabled: Boolean,

        val onAddressSearchQueryUpdated: (String) -> Unit,
        val addressAutocompleteSuggestions: ImmutableList<AddressSuggestion>,
    ) : PayoutProps() {

        /**
         * One autocomplete entry: the text to show and the action to run when the user picks it.
         */
        data class AddressSuggestion(
            val displayValue: String,
            val onSelected: () -> Unit,
        )

        /**
         * showGeneralError marks a general error to display; onGeneralErrorShown is the callback
         * for once it has been shown.
         */
        data class GeneralErrorProps(
            val showGeneralError: Boolean,
            val onGeneralErrorShown: () -> Unit
        )
    }
}
