/*
 * Builds the sign-up screen's form state and its terms-and-conditions block in Jetpack Compose.
 * SignUp keeps each form value in Compose state: text fields use TextFieldValue.Saver, so text and
 * cursor survive activity recreation, and the country, phone error, email error, password
 * visibility and picker flag use plain remember, so they reset. It reports the screen as shown to
 * analytics and draws the phone input inside the country picker bottom sheet. One FocusRequester
 * links the sheet and the input. TermsAndConditions holds no state: the caller passes the checked
 * state and error, and gets toggles through onAction and link clicks through onLinkAction.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.SignUpProps
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.CountryOption
import com.galrotro.android.design.compose.component.control.PhoneCountryPickerBottomSheet
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.domain.view.extensions.ObserveShownEventsForAnalytics

object SignUpComposables {

    @Composable
    internal fun SignUp(
        initialFirstName: String?,
        message: AuthUiMessage?,
        props: SignUpProps,
        onAction: () -> Unit,
        authFlowName: String,
        isLoading: Boolean,
    ) {
        // Analytics for shown events
        val shownEventsCallback = remember(props) { { props.onSignUpShown() } }
        // The callback is remembered with props as its key, so the same lambda instance is passed
        // on each recomposition until props changes.
        ObserveShownEventsForAnalytics(shownEventsCallback)

        // Utils
        val resources = LocalResources.current

        // UI related state only used in this Composable
        var shouldTriggerInitialFocus by remember { mutableStateOf(false) }
        // Keyed on initialFirstName, so a new value rebuilds the field. The cursor starts at the
        // end of the prefilled text: "Ann" gives TextRange(3), and null gives empty text with
        // TextRange.Zero.
        var firstNameValue by rememberSaveable(initialFirstName, stateSaver = TextFieldValue.Saver) {
            mutableStateOf(
                TextFieldValue(
                    text = initialFirstName.orEmpty(),
                    selection = initialFirstName?.let { TextRange(it.length) } ?: TextRange.Zero,
                )
            )
        }
        var firstNameErrorMessage: String by rememberSaveable { mutableStateOf("") }
        var lastNameValue: TextFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue())
        }
        var lastNameErrorMessage: String by rememberSaveable { mutableStateOf("") }

        // Plain remember, so after recreation the selected country returns to CountryOption.US
        // while the saved phone text is kept.
        var countryOption by remember { mutableStateOf(CountryOption.US) }
        var phoneValue: TextFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue())
        }
        // Null means no error here, while the first name, last name and password errors use an
        // empty string as their starting value.
        var phoneErrorMessage by remember { mutableStateOf<String?>(null) }

        var emailValue: TextFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue())
        }
        var emailErrorMessage by remember { mutableStateOf<String?>(null) }

        var passwordValue: TextFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue())
        }
        var passwordErrorMessage: String by rememberSaveable { mutableStateOf("") }
        var shouldShowPassword: Boolean by remember { mutableStateOf(false) }

        var postalCodeValue: TextFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue())
        }

        var isChecked: Boolean by rememberSaveable { mutableStateOf(false) }
        // Nullable and saved across recreation, matching the String? that TermsAndConditions
        // expects, where null hides the message.
        var checkboxErrorMessage: String? by rememberSaveable { mutableStateOf<String?>(null) }

        var shouldShowPhoneCountryPicker by remember { mutableStateOf(false) }

        // UI objects
        val focusRequester = remember {
            // One requester is shared by the picker's selection callback and the phone input, so
            // choosing a country can move focus back to the input.
            FocusRequester()
        }

        // The visibility flag is set by the input's country click and cleared by the second
        // callback. The first callback stores the chosen country and then requests focus on the
        // phone input.
        PhoneCountryPickerBottomSheet(
            shouldShowPhoneCountryPicker,
            countryOption,
            { selectedCountry ->
                countryOption = selectedCountry
                focusRequester.requestFocus()
            },
            { shouldShowPhoneCountryPicker = false },
        ) {
            // Editing is turned off while isLoading is true; the country click opens the picker
            // sheet instead of changing the value directly.
            com.galrotro.android.design.compose.component.control.DesignSystemPhoneInput(
                value = phoneValue,
                label = stringResource(R.string.phone_label),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .testTag("AuthSignUp_PhoneInput"),
                enabled = !isLoading,
                onValueChange = { phoneValue = it },
                selectedCountry = countryOption,
                onCountryClick = { shouldShowPhoneCountryPicker = true },
                focusRequester = focusRequester,
                // Any non-null message, even an empty string, puts the phone input in the error
                // state.
                isError = phoneErrorMessage != null,
            )
        }
    }

    @Composable
    internal fun TermsAndConditions(
        modifier: Modifier = Modifier,
        isChecked: Boolean,
        checkboxErrorMessage: String?,
        onAction: () -> Unit,
        onLinkAction: (String) -> Unit,
    ) {
        // Any non-null message counts as an error, including an empty string, and drives the
        // checkbox's error look.
        val hasCheckboxError = checkboxErrorMessage != null
        val termsAgreement = stringResource(R.string.sign_up_terms_agreement)

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Merging descendants makes the checkbox and its agreement text one accessibility
            // node, which is announced with the checkbox role and a Checked or Unchecked state.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {
                        stateDescription = if (isChecked) "Checked" else "Unchecked"
                        role = Role.Checkbox
                    },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                DesignSystemCheckbox(
                    Modifier.testTag("AuthSignUp_TermsCheckbox"),
                    isChecked,
                    hasCheckboxError,
                    onAction,
                )

                // Markdown links in the agreement string become hyperlinks whose clicks pass the
                // link's url to onLinkAction; a run with no url passes an empty string.
                DesignSystemText(
                    text = buildDesignSystemAnnotatedTextFromMarkdown(
                        termsAgreement,
                        DesignSystemTypography.Style.Text3,
                    ) { run ->
                        hyperlink(url = run.url.orEmpty(), uriHandler = onLinkAction) { run.text }
                    },
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }

            // Switching between messages animates, and because null draws nothing, clearing the
            // error animates the old text out rather than removing it at once.
            AnimatedContent(
                targetState = checkboxErrorMessage,
                label = "change_terms_error_message",
            ) { errorMessage ->
                errorMessage?.let {
                    DesignSystemText(
                        modifier = Modifier
                            .testTag("AuthSignUp_TermsErrorMessage"),
                        text = errorMessage,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Critical,
                    )
                }
            }
        }
    }

}
