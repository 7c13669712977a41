/*
 * Renders the bank-details step of the payout flow: a header, a country dropdown, country-specific
 * bank fields, and then a continue button, a divider and the SSL text. The selected country comes
 * from which BankInformation subtype is passed in, not from local state. Picking a country only
 * closes the menu and calls onCountrySelected, so the fields switch only when the caller
 * recomposes with a different information object. Each field edit goes to the matching callback on
 * that object, so the caller owns all field values.
 */
package com.galrotro.android.payout.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.payout.presentation.props.InputSectionProps
import com.galrotro.android.payout.view.countrycomposables.CanadaComposables
import com.galrotro.android.payout.view.countrycomposables.UnitedStatesComposables
import com.galrotro.contract.navigation.destination.PayoutCountry

internal object BankInformationComposables {

    /**
     * Stateless apart from the menu flag: everything shown is read from information, and every
     * user action is passed up through a callback.
     */
    @Composable
    fun BankScreen(
        information: InputSectionProps.BankInformation,
        onContinue: () -> Unit,
        onCountrySelected: (country: PayoutCountry) -> Unit,
    ) {
        // Remembered so the dropdown stays open or closed across recompositions; the same state
        // object is passed to the dropdown, which reads and writes it.
        val expanded = remember { mutableStateOf(false) }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The padded inner column keeps a 16.dp gap between the header, the dropdown and the
            // field group.
            Column(
                modifier = Modifier.paddingLayoutMargins(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                PayoutComposables.PayoutInputHeader(
                    title = stringResource(R.string.sg_connect_your_bank),
                )

                // This when is an expression, so it must be exhaustive: a Canadian value maps to
                // CANADA and a UnitedStates value to USA. A new BankInformation subtype must get a
                // branch here and in the field switch below.
                val country = when (information) {
                    is com.galrotro.android.payout.presentation.props.InputSectionProps.BankInformation.Canadian -> com.galrotro.contract.navigation.destination.PayoutCountry.CANADA
                    is com.galrotro.android.payout.presentation.props.InputSectionProps.BankInformation.UnitedStates -> com.galrotro.contract.navigation.destination.PayoutCountry.USA
                }

                // enabled comes from canChangeCountry, so the caller can lock the country. The
                // options list is shown as given, and the selected country is not checked against
                // it.
                PayoutInputComposables.ExposedCountryDropDown(
                    modifier = Modifier.testTag("payout_country_dropdown"),
                    expanded = expanded,
                    options = information.bankSupportedCountries,
                    selectedCountry = country,
                    onCountrySelected = { selected ->
                        expanded.value = false
                        onCountrySelected(selected)
                    },
                    enabled = information.canChangeCountry,
                    countryDisplayMode = PayoutInputComposables.CountryDisplayMode.BANK_CURRENCY,
                )

                // The same subtype check as the country mapping picks the input set: Canada has
                // institution, transit and account fields, and the US has routing and account
                // fields.
                when (information) {
                    is com.galrotro.android.payout.presentation.props.InputSectionProps.BankInformation.Canadian -> CanadaComposables.CanadianBankInputs(
                        institutionNumberField = information.institution,
                        institutionNumberOnValueChange = { information.onInstitutionUpdate(it) },
                        transitNumberField = information.transit,
                        transitNumberOnValueChange = { information.onTransitUpdate(it) },
                        accountNumberField = information.accountNumber,
                        accountNumberOnValueChange = { information.onAccountUpdate(it) },
                    )

                    is com.galrotro.android.payout.presentation.props.InputSectionProps.BankInformation.UnitedStates -> UnitedStatesComposables.UnitedStatesBankInputs(
                        routingField = information.routingNumber,
                        routingOnValueChange = { information.onRoutingUpdate(it) },
                        accountNumberField = information.accountNumber,
                        accountNumberOnValueChange = { information.onAccountUpdate(it) },
                    )
                }
            }

            // This column uses a fixed 20.dp horizontal padding instead of the layout-margin
            // modifier used above, and the spacer adds 8.dp before the button group.
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(8.dp))
                Column(
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The button is aligned to the end edge, while the divider and SSL text use
                    // the column's start alignment.
                    PayoutComposables.ContinueButton(Modifier.align(Alignment.End), onContinue)
                    DesignSystemDivider()
                    PayoutComposables.SslSecuredText()
                }
            }
        }
    }
}
