/*
 * Renders the payout personal-address form: a header, an optional country dropdown, street, city,
 * region and postal-code fields, then a continue button, a divider and the SSL note. Every edit
 * and the continue click go straight to callbacks on the `InputSectionProps.PersonalAddress`
 * props, so the composable holds no field values of its own. The selected country decides the
 * region and postal-code labels, the postal-code length limit and its keyboard type. All five
 * fields share one `BringIntoViewRequester` for their attention grabbers. They also share a
 * remembered flag that decides whether `onFocus` is reported.
 */
package com.galrotro.android.payout.view

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.payout.presentation.props.InputSectionProps
import com.galrotro.android.payout.presentation.props.NeedsAttention
import com.galrotro.contract.navigation.destination.PayoutCountry
import kotlinx.collections.immutable.persistentListOf

internal object PersonalAddressComposables {

    /**
     * `requester` is attached only to the first address field. A caller that passes its own
     * instance can move focus there. The default is remembered, so it survives recomposition.
     * `onFocus` fires from that first field alone.
     */
    @Composable
    fun PersonalAddressInput(
        address: InputSectionProps.PersonalAddress,
        requester: FocusRequester = remember { FocusRequester() },
        onFocus: () -> Unit,
    ) {
        // Holds the two hint strings that change with the country, so one `when` can choose both
        // together.
        data class LocalizedText(
            val regionLabel: String,
            val postalCodeLabel: String,
        )

        // Remembered open state of the country dropdown, passed to the dropdown as a mutable
        // state. It starts closed, and the selection handler closes it again after forwarding the
        // new country.
        val expandedCountryDropdown = remember {
            mutableStateOf(value = false)
        }

        // onFocus is reported at most once, and only while no other field has taken focus first
        val invokeOnFocusOnce = remember {
            mutableStateOf(true)
        }

        // This `when` has no `else`, so it must cover every `PayoutCountry` case. A new country
        // will not compile until it is handled here and in the postal-code length and keyboard
        // `when`s below.
        val countryDependentLabels: LocalizedText = when (address.country) {
            PayoutCountry.USA -> LocalizedText(
                regionLabel = stringResource(id = R.string.sg_hint_state),
                postalCodeLabel = stringResource(id = R.string.sg_hint_zip_code),
            )

            PayoutCountry.CANADA -> LocalizedText(
                regionLabel = stringResource(id = R.string.sg_hint_province),
                postalCodeLabel = stringResource(id = R.string.sg_hint_postal_code),
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(space = DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(all = 20.dp),
        ) {
            // Created inside the `Column` and shared by every field's
            // `payoutFieldOneTimeAttentionGrabber`. Each grabber is told its own
            // `NeedsAttention.Target` and compares it with `address.needsAttention`.
            val expandedViewRequester: BringIntoViewRequester = remember { BringIntoViewRequester() }

            PayoutComposables.PayoutInputHeader(
                title = stringResource(id = R.string.payout_address_header),
            )

            // The options are fixed to USA and CANADA, whatever the props say. Choosing one calls
            // `onCountryChanged`, and the new country then drives the labels and limits on the
            // next composition.
            if (address.shouldShowCountryDropdown) {
                PayoutInputComposables.ExposedCountryDropDown(
                    expanded = expandedCountryDropdown,
                    options = persistentListOf(
                        PayoutCountry.USA,
                        PayoutCountry.CANADA,
                    ),
                    selectedCountry = address.country,
                    onCountrySelected = { newValue ->
                        address.onCountryChanged(newValue)
                        expandedCountryDropdown.value = false
                    },
                    enabled = true,
                    countryDisplayMode = PayoutInputComposables.CountryDisplayMode.COUNTRY_NAME,
                )
            }

            // First address line. It is the only field wired to `requester` and the only one that
            // can call `onFocus`, and it does so only if the flag is still set when it gains
            // focus.
            PayoutInputComposables.EditTextField(
                modifier = Modifier
                    .payoutFieldOneTimeAttentionGrabber(
                        bringIntoViewRequester = expandedViewRequester,
                        thisTarget = NeedsAttention.Target.ADDRESS1,
                        currentlyNeedsAttention = address.needsAttention,
                    )
                    .onFocusChanged { focusState ->
                        if (focusState.hasFocus && invokeOnFocusOnce.value) {
                            // Called before the flag is cleared, so the callback sees the first
                            // focus. Later refocusing of this field will not call it again.
                            onFocus.invoke()
                            invokeOnFocusOnce.value = false
                        }
                    }
                    .focusRequester(focusRequester = requester)
                    .focusable(),
                field = address.address1,
                hint = stringResource(id = R.string.sg_hint_address),
                onValueChange = { address.onAddress1Update(it) },
            )

            // Second address line. Gaining focus here only clears the flag. For example, if the
            // user taps this field first and then the first line, `onFocus` is never called.
            PayoutInputComposables.EditTextField(
                modifier = Modifier
                    .payoutFieldOneTimeAttentionGrabber(
                        bringIntoViewRequester = expandedViewRequester,
                        thisTarget = NeedsAttention.Target.ADDRESS2,
                        currentlyNeedsAttention = address.needsAttention,
                    )
                    .onFocusChanged { focusState ->
                        if (focusState.hasFocus) {
                            invokeOnFocusOnce.value = false
                        }
                    }
                    .focusable(),
                field = address.address2,
                hint = stringResource(id = R.string.sg_hint_address2),
                onValueChange = { address.onAddress2Update(it) },
            )

            // City field. It clears the shared flag like the others, and its keyboard capitalizes
            // each word.
            PayoutInputComposables.EditTextField(
                modifier = Modifier
                    .payoutFieldOneTimeAttentionGrabber(
                        bringIntoViewRequester = expandedViewRequester,
                        thisTarget = NeedsAttention.Target.LOCALITY,
                        currentlyNeedsAttention = address.needsAttention,
                    )
                    .onFocusChanged { focusState ->
                        if (focusState.hasFocus) {
                            invokeOnFocusOnce.value = false
                        }
                    }
                    .focusable(),
                field = address.locality,
                hint = stringResource(id = R.string.sg_hint_city),
                capitalization = KeyboardCapitalization.Words,
                onValueChange = { address.onLocalityUpdate(it) },
            )

            // Region and postal code sit side by side. Each has `weight` 1f, so they split the
            // row's width evenly, with the region losing its 16dp end padding from its share.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Region input is limited to two characters and typed in capitals. Its hint is the
                // state or province label chosen above.
                PayoutInputComposables.EditTextField(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .payoutFieldOneTimeAttentionGrabber(
                            bringIntoViewRequester = expandedViewRequester,
                            thisTarget = NeedsAttention.Target.REGION,
                            currentlyNeedsAttention = address.needsAttention,
                        )
                        .onFocusChanged { focusState ->
                            if (focusState.hasFocus) {
                                invokeOnFocusOnce.value = false
                            }
                        }
                        .focusable()
                        .weight(weight = 1f),
                    field = address.region,
                    maxLength = 2,
                    hint = countryDependentLabels.regionLabel,
                    capitalization = KeyboardCapitalization.Characters,
                    onValueChange = { address.onRegionUpdate(it) },
                )

                // USA allows up to 5 characters and CANADA up to 7. The value is passed as
                // `maxLength`, and each country change recomputes it.
                val postalCodeMaxLength: Int = when (address.country) {
                    PayoutCountry.USA -> 5
                    PayoutCountry.CANADA -> 7
                }

                // USA gets a number keyboard and CANADA a text keyboard, since the `CANADA` limit
                // and the shared `Characters` capitalization assume letters may appear.
                val postalCodeKeyboardType: KeyboardType = when (address.country) {
                    PayoutCountry.USA -> KeyboardType.Number
                    PayoutCountry.CANADA -> KeyboardType.Text
                }

                // Postal code is the last field, so its IME action is `Done`. Its label, length
                // limit and keyboard all come from the country-dependent values above.
                PayoutInputComposables.EditTextField(
                    modifier = Modifier
                        .payoutFieldOneTimeAttentionGrabber(
                            bringIntoViewRequester = expandedViewRequester,
                            thisTarget = NeedsAttention.Target.POSTAL_CODE,
                            currentlyNeedsAttention = address.needsAttention,
                        )
                        .onFocusChanged { focusState ->
                            if (focusState.hasFocus) {
                                invokeOnFocusOnce.value = false
                            }
                        }
                        .focusable()
                        .weight(weight = 1f),
                    field = address.postalCode,
                    maxLength = postalCodeMaxLength,
                    hint = countryDependentLabels.postalCodeLabel,
                    keyboardType = postalCodeKeyboardType,
                    capitalization = KeyboardCapitalization.Characters,
                    imeAction = ImeAction.Done,
                    onValueChange = { address.onPostalCodeUpdate(it) },
                )
            }

            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The click is forwarded unchanged to `onContinueClicked`. No check of the field
                // values happens here, so any validation has to live behind that callback or in
                // `needsAttention`.
                PayoutComposables.ContinueButton(
                    modifier = Modifier.padding(vertical = 8.dp),
                ) {
                    address.onContinueClicked.invoke()
                }
            }

            // The divider and the SSL note close the form below the continue button and take no
            // input.
            DesignSystemDivider()

            PayoutComposables.SslSecuredText()
        }
    }
}
