/*
 * Renders the personal-information step of the payout form in Compose: name, email and
 * date-of-birth fields, then either a US tax-id field or a not-US-taxable checkbox, then the
 * continue button. Each input reads its value from one InputSectionProps.PersonalInformation and
 * sends edits back through callbacks on that same object. The exceptions are date-of-birth
 * selection and picker dismissal, which arrive as separate function parameters. A single
 * remembered BringIntoViewRequester is shared by every field's payoutFieldOneTimeAttentionGrabber
 * modifier, and each field passes its own NeedsAttention.Target plus the current needsAttention
 * value.
 */
package com.galrotro.android.payout.view

import java.util.Date
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.constants.Constants
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.payout.presentation.props.InputSectionProps
import com.galrotro.android.payout.presentation.props.NeedsAttention
import com.galrotro.contract.navigation.destination.PayoutCountry

internal object PersonalInformationComposables {

    /**
     * The outer column adds only vertical margin, so each inner block sets its own 20dp horizontal
     * padding. The certification checkbox sits between the two padded columns and applies that
     * padding itself.
     */
    @Composable
    fun PersonalInformationInput(
        information: InputSectionProps.PersonalInformation,
        onDateOfBirthChange: (Date) -> Unit,
        onDatePickerDismiss: () -> Unit,
    ) {
        val dimensions = DesignSystemTheme.dimensions
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
        ) {

            Column(
                verticalArrangement = Arrangement.spacedBy(dimensions.contentVerticalSpacingStandard),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(horizontal = 20.dp),
            ) {

                // remember keeps one requester across recompositions, so the name, email, birthday
                // and tax-id fields all hand the same instance to their attention grabbers.
                val bringJitterAttentionIntoViewRequester = remember { BringIntoViewRequester() }

                PayoutComposables.PayoutInputHeader(title = stringResource(R.string.payout_personal_information_title))

                // Read once here so every field in this composition pass sees the same
                // needsAttention and country values.
                val needsAttention = information.needsAttention
                val country = information.country
                // Both name fields take weight(1f), so they split the width left after the 16dp
                // gap equally. On a 336dp row each gets 160dp.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(space = 16.dp, alignment = Alignment.Start),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // First name forwards edits through a lambda, while last name below passes
                    // information.onLastNameUpdate directly. Either way the value goes straight to
                    // the props, which then feed it back through field.
                    PayoutInputComposables.EditTextField(
                        field = information.firstName,
                        hint = stringResource(R.string.sg_hint_first_name),
                        onValueChange = { information.onFirstNameUpdate(it) },
                        modifier = Modifier
                            .payoutFieldOneTimeAttentionGrabber(
                                bringIntoViewRequester = bringJitterAttentionIntoViewRequester,
                                thisTarget = NeedsAttention.Target.FIRST_NAME,
                                currentlyNeedsAttention = needsAttention
                            )
                            .weight(1f),
                    )

                    PayoutInputComposables.EditTextField(
                        field = information.lastName,
                        hint = stringResource(R.string.sg_hint_last_name),
                        onValueChange = information.onLastNameUpdate,
                        modifier = Modifier
                            .weight(1f)
                            .payoutFieldOneTimeAttentionGrabber(
                                bringIntoViewRequester = bringJitterAttentionIntoViewRequester,
                                thisTarget = NeedsAttention.Target.LAST_NAME,
                                currentlyNeedsAttention = needsAttention
                            ),
                    )
                }

                // KeyboardType.Email asks the soft keyboard for an email layout. The field's value
                // still comes only from information.email.
                PayoutInputComposables.EditTextField(
                    field = information.email,
                    hint = stringResource(R.string.sg_hint_email),
                    keyboardType = KeyboardType.Email,
                    onValueChange = information.onEmailUpdate,
                    modifier = Modifier.payoutFieldOneTimeAttentionGrabber(
                        bringIntoViewRequester = bringJitterAttentionIntoViewRequester,
                        thisTarget = NeedsAttention.Target.EMAIL,
                        currentlyNeedsAttention = needsAttention
                    ),
                    // The tax id field follows the email only for the USA
                    imeAction = if (country == PayoutCountry.USA) ImeAction.Next else ImeAction.Done,
                )

                // Whether the picker dialog shows is decided by information.showDatePickerDialog.
                // A click on the field only calls onDateOfBirthClick, and the picked date or a
                // dismissal goes to this function's own parameters rather than to the props.
                PayoutInputComposables.DateOfBirthTextField(
                    dateOfBirth = information.dateOfBirth,
                    showDatePickerDialog = information.showDatePickerDialog,
                    onDateOfBirthChange = onDateOfBirthChange,
                    onDatePickerDismissed = onDatePickerDismiss,
                    onDateFieldClicked = { information.onDateOfBirthClick() },
                    modifier = Modifier
                        .payoutFieldOneTimeAttentionGrabber(
                            bringIntoViewRequester = bringJitterAttentionIntoViewRequester,
                            thisTarget = NeedsAttention.Target.BIRTHDAY,
                            currentlyNeedsAttention = needsAttention
                        )
                        .fillMaxWidth(),
                )

                if (country == PayoutCountry.USA) {
                    TaxIdRow(
                        information = information,
                        bringJitterAttentionIntoViewRequester = bringJitterAttentionIntoViewRequester,
                    )
                }
            }

            if (information.country != PayoutCountry.USA) NotUnitedStatesTaxableCertification(information)

            Column(
                verticalArrangement = Arrangement.spacedBy(dimensions.contentVerticalSpacingStandard),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(horizontal = 20.dp)
            ) {
                // Arrangement.End has no visible effect here because the button fills the full
                // width of the row.
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The button receives the country and hasOutstandingRequirements along with
                    // the hyperlink callback, so any country-specific wording or disabled state is
                    // handled inside AddPayoutButton. Taps go to onContinueClicked.
                    PayoutComposables.AddPayoutButton(
                        country = information.country,
                        hasOutstandingRequirements = information.hasOutstandingRequirements,
                        onClick = { information.onContinueClicked() },
                        onUserTappedHyperlink = information.onUserTappedHyperlink,
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .fillMaxWidth()
                    )
                }
                // The divider and SSL note always come last, below the button, whatever the
                // country.
                DesignSystemDivider()
                PayoutComposables.SslSecuredText()
            }
        }
    }

    /**
     * Shows the US tax-id input followed by a lock icon and a helper line linking to the seller
     * requirements page. It reuses the caller's requester so this field joins the same attention
     * flow as the others. maxLength 9 caps the raw input on a NumberPassword keyboard.
     * SsnVisualTransformation with '*' and offsets 3 and 6 changes only how the text is displayed,
     * so onTaxIdUpdate still receives the unformatted characters.
     */
    @Composable
    fun TaxIdRow(
        information: InputSectionProps.PersonalInformation,
        bringJitterAttentionIntoViewRequester: BringIntoViewRequester,
    ) {

        val needsAttention = information.needsAttention
        PayoutInputComposables.EditTextField(
            field = information.taxId,
            hint = stringResource(R.string.sg_hint_social_security_number),
            keyboardType = KeyboardType.NumberPassword,
            maxLength = 9,
            onValueChange = { information.onTaxIdUpdate(it) },
            modifier = Modifier
                .payoutFieldOneTimeAttentionGrabber(
                    bringIntoViewRequester = bringJitterAttentionIntoViewRequester,
                    thisTarget = NeedsAttention.Target.TAX_ID,
                    currentlyNeedsAttention = needsAttention
                ),
            visualTransformation = SsnVisualTransformation('*', delimiterOffsets = intArrayOf(3, 6)),
            imeAction = ImeAction.Done,
        )

        // The icon's contentDescription is null, so accessibility services skip it and read only
        // the text next to it.
        Row(
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_lock_default),
                contentDescription = null,
                tint = DesignSystemTheme.colors.iconSecondary
            )
            // The support URL is formatted into the string resource and parsed as markdown into a
            // link. Tapping it passes the same URL, as a string, to onUserTappedHyperlink.
            DesignSystemText(
                text = buildDesignSystemAnnotatedTextFromMarkdown(
                    text = stringResource(
                        id = R.string.sg_need_this_for_tax_purposes,
                        Constants.Urls.SUPPORT_SELLER_REQUIREMENTS,
                    ),
                    style = DesignSystemTypography.Style.Helper,
                    onLinkClick = { information.onUserTappedHyperlink(Constants.Urls.SUPPORT_SELLER_REQUIREMENTS.toString()) },
                ),
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }

    /**
     * Shows the checkbox that non-US users must tick, bound to hasAssertedNotUsTaxable. isOn
     * drives the checked state and isError controls whether the required-field error text appears.
     * Toggles go to onTaxableAssertionUpdated. The test tag lets UI tests find the checkbox.
     */
    @Composable
    fun NotUnitedStatesTaxableCertification(
        information: InputSectionProps.PersonalInformation,
    ) {
        PayoutInputComposables.ValidatedCheckbox(
            text = stringResource(R.string.payout_certify_not_us_taxable),
            errorText = stringResource(R.string.sg_error_required_field),
            checked = information.hasAssertedNotUsTaxable.isOn,
            isError = information.hasAssertedNotUsTaxable.isError,
            onCheckedChange = { information.onTaxableAssertionUpdated(it) },
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 8.dp)
                .testTag("payout_tax_assertion_checkbox")
        )
    }
}
