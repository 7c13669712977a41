/*
 * Renders the business information step of the payout flow as one scrolling-form column for either
 * the United States or Canada. Country-specific labels and limits are picked first, then each
 * field reads its value from the props and reports every edit back through that props object's
 * callbacks. All attention-marked fields share one BringIntoViewRequester and the same
 * needsAttention value, each paired with its own target. The US variant adds first and last name
 * inputs from the personal information props and ends with a different submit button than the
 * Canadian one.
 */
package com.galrotro.android.payout.view

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Color.Secondary
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style.Text4
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.payout.presentation.props.InputSectionProps
import com.galrotro.android.payout.presentation.props.NeedsAttention
import com.galrotro.contract.navigation.destination.PayoutCountry

/**
 * Internal, so these composables are visible only inside this module.
 */
internal object BusinessInformationComposables {

    /**
     * Holds no field values of its own: every value comes from the props on each recomposition,
     * and onAddressFieldFocused fires only when the first address line gains focus.
     */
    @Composable
    fun BusinessInformationForm(
        businessInformation: InputSectionProps.BusinessInformation,
        personalInformation: InputSectionProps.PersonalInformation,
        onAddressFieldFocused: () -> Unit,
    ) {
        // Read once here so that whichever button the country branch below renders invokes the
        // same callback.
        val onContinueClicked = businessInformation.onContinueClicked
        // remember keeps one requester across recompositions; it is handed to every
        // payoutFieldOneTimeAttentionGrabber call in this form and in FirstAndLastNameInputs.
        val requester = remember { BringIntoViewRequester() }
        val isInputCurrentlyActive = remember { mutableStateOf(false) }
        // Set to false by the address, locality, region and postal code fields when one of them
        // gains focus, and back to true when that field loses it.
        val nationalIdTypeIsChangeable = remember { mutableStateOf(true) }

        val country = businessInformation.country
        // Every grabber below receives this same value and differs only in the target it passes
        // alongside it.
        val needsAttention = businessInformation.needsAttention

        // Declared locally because only this form uses it; it groups the strings and limit that
        // differ per country.
        data class LocalizedText(
            /**
             * Label of the tax ID field, e.g. "EIN" (United States) or "Tax ID" (Canada)
             */
            val taxIdLabel: String,

            /**
             * Ex: "State" (United States), "Province" (Canada)
             */
            val regionLabel: String,

            /**
             * Ex: "ZIP code" (United States), "Postal code" (Canada)
             */
            val postalCodeLabel: String,

            /**
             * Explanation of why we ask for the tax ID
             */
            val taxIdExplainerText: String,

            val taxIdCharacterLimit: Byte,
        )

        // Used as an expression with no else branch, so Kotlin requires every PayoutCountry case
        // to be covered here; a new country will not compile until it gets its own labels and
        // limit. For example USA yields a 9-character tax ID limit and CANADA yields 10.
        val localizedText: LocalizedText = when (country) {
            PayoutCountry.USA -> {
                LocalizedText(
                    taxIdLabel = stringResource(R.string.payout_ein),
                    regionLabel = stringResource(R.string.sg_hint_state),
                    postalCodeLabel = stringResource(R.string.sg_hint_zip_code),
                    taxIdExplainerText = stringResource(R.string.payout_tax_id_info_us),
                    taxIdCharacterLimit = 9,
                )
            }

            PayoutCountry.CANADA -> {
                LocalizedText(
                    taxIdLabel = stringResource(R.string.payout_tax_id),
                    regionLabel = stringResource(R.string.sg_hint_province),
                    postalCodeLabel = stringResource(R.string.sg_hint_postal_code),
                    taxIdExplainerText = stringResource(R.string.payout_tax_id_info_canada),
                    taxIdCharacterLimit = 10,
                )
            }
        }

        // 16dp padding around the form and 16dp gaps between all direct children, so no child sets
        // its own outer spacing.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PayoutComposables.PayoutInputHeader(
                title = stringResource(R.string.payout_business_information),
                subtitle = stringResource(R.string.payout_business_information_subtitle),
            )

            // Only US businesses are asked for the owner's first and last name; Canada renders
            // nothing in this slot.
            when (country) {
                PayoutCountry.USA -> {
                    FirstAndLastNameInputs(
                        requester = requester, businessInformation = businessInformation, personalInformation = personalInformation
                    )
                }

                PayoutCountry.CANADA -> Unit
            }

            // Business name field
            PayoutInputComposables.EditTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .payoutFieldOneTimeAttentionGrabber(
                        bringIntoViewRequester = requester,
                        thisTarget = NeedsAttention.Target.BUSINESS_NAME,
                        currentlyNeedsAttention = needsAttention,
                    ),
                field = businessInformation.businessName,
                hint = stringResource(R.string.payout_business_name),
                onValueChange = { newFirstName -> businessInformation.onBusinessNameChanged(newFirstName) },
                capitalization = KeyboardCapitalization.Words,
            )

            // "Tax ID" field
            PayoutInputComposables.EditTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .payoutFieldOneTimeAttentionGrabber(
                        bringIntoViewRequester = requester,
                        thisTarget = NeedsAttention.Target.BUSINESS_TAX_ID,
                        currentlyNeedsAttention = needsAttention,
                    ),
                field = businessInformation.taxId,
                maxLength = localizedText.taxIdCharacterLimit.toInt(),
                hint = localizedText.taxIdLabel,
                keyboardType = KeyboardType.Number,
                visualTransformation = when (country) {
                    // maxLength still caps the stored text at 9 digits; as with any
                    // VisualTransformation, EinVisualTransformation changes only how those digits
                    // are displayed, never the value passed to onTaxIdChanged.
                    PayoutCountry.USA -> EinVisualTransformation(null, intArrayOf(2))
                    // Canadian tax IDs are shown exactly as typed, up to the 10-character limit.
                    PayoutCountry.CANADA -> VisualTransformation.None
                },
                onValueChange = { businessInformation.onTaxIdChanged(it) },
            )
            // Tax ID explainer text
            Row(
                horizontalArrangement = spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // contentDescription is null so accessibility services skip the icon; the
                // explainer text next to it carries the meaning.
                Icon(
                    modifier = Modifier,
                    painter = painterResource(id = R.drawable.sg_ic_info_outline_24dp),
                    contentDescription = null,
                    tint = DesignSystemTheme.colors.iconTertiary
                )
                // Text comes from localizedText, so the explanation matches the country's tax ID
                // label above it.
                DesignSystemText(
                    modifier = Modifier,
                    text = localizedText.taxIdExplainerText,
                    style = Text4,
                    color = Secondary,
                )
            }

            // "Business Address 1" field
            PayoutInputComposables.EditTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .payoutFieldOneTimeAttentionGrabber(
                        bringIntoViewRequester = requester,
                        thisTarget = NeedsAttention.Target.BUSINESS_ADDRESS1,
                        currentlyNeedsAttention = needsAttention,
                    )
                    .onFocusChanged(onFocusChanged = { if (it.isFocused) onAddressFieldFocused(); nationalIdTypeIsChangeable.value = !it.isFocused })
                    .focusable(),
                field = businessInformation.address1,
                hint = stringResource(R.string.sg_hint_address),
                onValueChange = { newAddress1 -> businessInformation.onAddress1Changed(newAddress1) },
            )

            // "Business Address2" field
            PayoutInputComposables.EditTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged(onFocusChanged = { nationalIdTypeIsChangeable.value = !it.isFocused })
                    .focusable(),
                field = businessInformation.address2,
                hint = stringResource(R.string.sg_hint_address2),
                onValueChange = { businessInformation.onAddress2Changed(it) }
            )

            // "Business Locality" field
            PayoutInputComposables.EditTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .payoutFieldOneTimeAttentionGrabber(
                        bringIntoViewRequester = requester,
                        thisTarget = NeedsAttention.Target.BUSINESS_LOCALITY,
                        currentlyNeedsAttention = needsAttention,
                    )
                    .onFocusChanged(onFocusChanged = { nationalIdTypeIsChangeable.value = !it.isFocused })
                    .focusable(),
                field = businessInformation.locality,
                hint = stringResource(R.string.sg_hint_city),
                onValueChange = { businessInformation.onLocalityChanged(it) }
            )

            // Region and postal code share one row; weight 1f on each splits the width evenly
            // after the 16dp gap.
            Row(horizontalArrangement = spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                // "Business Region" field
                PayoutInputComposables.EditTextField(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .payoutFieldOneTimeAttentionGrabber(
                            bringIntoViewRequester = requester,
                            thisTarget = NeedsAttention.Target.BUSINESS_REGION,
                            currentlyNeedsAttention = needsAttention,
                        ).onFocusChanged(onFocusChanged = { nationalIdTypeIsChangeable.value = !it.isFocused })
                        .focusable(),
                    field = businessInformation.region,
                    maxLength = 2,
                    hint = localizedText.regionLabel,
                    capitalization = KeyboardCapitalization.Characters,
                    onValueChange = { businessInformation.onRegionChanged(it) }
                )

                // Last field in the form, so the keyboard shows a Done action instead of moving to
                // another field.
                PayoutInputComposables.EditTextField(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .payoutFieldOneTimeAttentionGrabber(
                            bringIntoViewRequester = requester,
                            thisTarget = NeedsAttention.Target.BUSINESS_POSTAL_CODE,
                            currentlyNeedsAttention = needsAttention,
                        )
                        .onFocusChanged(onFocusChanged = { nationalIdTypeIsChangeable.value = !it.isFocused })
                        .focusable(),
                    field = businessInformation.postalCode,
                    maxLength = when (country) {
                        // Five digits fits a basic US ZIP code; a ZIP+4 such as 12345-6789 is ten
                        // characters and would not fit.
                        PayoutCountry.USA -> 5
                        // Six characters leaves no room for a separator: K1A0B1 fits, while K1A
                        // 0B1 is seven characters and would not.
                        PayoutCountry.CANADA -> 6
                    },
                    hint = localizedText.postalCodeLabel,
                    keyboardType = when (country) {
                        PayoutCountry.USA -> KeyboardType.Number
                        // Canadian codes mix letters and digits, so a numeric keyboard would not
                        // let users enter them.
                        PayoutCountry.CANADA -> KeyboardType.Text
                    },
                    imeAction = ImeAction.Done,
                    onValueChange = { businessInformation.onPostalCodeChanged(it) }
                )
            }

            // Both branches pass onContinueClicked as the click handler; only the button type and
            // its extra inputs differ.
            when (country) {
                PayoutCountry.USA -> {
                    // The US button also takes the country, the outstanding-requirements flag and
                    // a hyperlink tap callback, all taken from the business information props.
                    PayoutComposables.AddPayoutButton(
                        modifier = Modifier.fillMaxWidth(),
                        country = businessInformation.country,
                        hasOutstandingRequirements = businessInformation.hasOutstandingRequirements,
                        onClick = onContinueClicked,
                        onUserTappedHyperlink = businessInformation.onUserTappedHyperlink,
                    )
                }
                PayoutCountry.CANADA -> {
                    // Align End overrides the column's Start alignment for this button only,
                    // pushing it to the right edge.
                    PayoutComposables.ContinueButton(
                        modifier = Modifier.align(Alignment.End),
                        onClick = onContinueClicked
                    )
                }

            }

            // Divider and secured-connection text are shown for both countries, after the submit
            // button.
            DesignSystemDivider()

            PayoutComposables.SslSecuredText()
        }
    }

    /**
     * Attention state comes from businessInformation while the values and update callbacks come
     * from personalInformation, so callers must pass both props for the same form; the caller
     * supplies the requester so these fields share it with the rest of the form.
     */
    @Composable
    fun FirstAndLastNameInputs(
        requester: BringIntoViewRequester,
        businessInformation: InputSectionProps.BusinessInformation,
        personalInformation: InputSectionProps.PersonalInformation,
    ) {
        val needsAttention = businessInformation.needsAttention
        // Full width with weight 1f on each child gives both name fields equal halves of the row.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = spacedBy(16.dp), verticalAlignment = Alignment.Top) {
            PayoutInputComposables.EditTextField(
                modifier = Modifier
                    .payoutFieldOneTimeAttentionGrabber(
                        bringIntoViewRequester = requester,
                        thisTarget = NeedsAttention.Target.FIRST_NAME,
                        currentlyNeedsAttention = needsAttention,
                    )
                    .weight(1f, fill = true),
                field = personalInformation.firstName,
                hint = stringResource(R.string.sg_hint_first_name),
                onValueChange = { newFirstName -> personalInformation.onFirstNameUpdate(newFirstName) },
            )

            // onLastNameUpdate is passed directly instead of through a lambda as the first name
            // is; both routes deliver each new value to the props callback.
            PayoutInputComposables.EditTextField(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .payoutFieldOneTimeAttentionGrabber(
                        bringIntoViewRequester = requester,
                        thisTarget = NeedsAttention.Target.LAST_NAME,
                        currentlyNeedsAttention = needsAttention,
                    ),
                field = personalInformation.lastName,
                hint = stringResource(R.string.sg_hint_last_name),
                onValueChange = personalInformation.onLastNameUpdate,
            )
        }
    }

}
