/*
 * Builds the scrollable sign-up form in Compose: a heading, an optional error alert, a collapsible
 * info block, email, first and last name, a password field in one mode only, a phone input with a
 * country trigger, a terms checkbox, the sign-up button, a log-in prompt and a show more/less
 * link. The class keeps no state of its own; all field text, error text and toggles live in
 * MutableState holders passed in by the caller, and reading their `.value` inside Content() makes
 * Compose recompose when they change. Each text field sends its edits to textChangeListener along
 * with its own value holder and error holder. The button passes every holder to signUpClick at
 * once.
 */
package com.galrotro.android.auth.view

import android.content.res.Resources
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.SignUpProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.CountryOption
import com.galrotro.android.design.compose.component.control.DesignSystemPhoneInput
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.DesignSystemHelperText
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

/**
 * Most constructor parameters are state holders shared with the caller, so writes made here or in
 * the helpers are visible to the caller. message, props, termsText, isLoading and resources are
 * plain values fixed for the instance, so the screen only reflects new values for them through a
 * new instance. props.isCompletingSignUp picks one of two modes: when true, the email field is
 * disabled, the password field is shown and the log-in prompt is hidden.
 */
class SignUpScreenContent (
    private val message: AuthUiMessage?,
    private val props: SignUpProps,
    private val phoneValue: MutableState<TextFieldValue>,
    private val phoneError: MutableState<String?>,
    private val phoneFocusRequester: FocusRequester,
    private val termsChecked: MutableState<Boolean>,
    private val termsError: MutableState<String?>,
    private val termsText: String,
    private val isLoading: Boolean,
    private val emailValue: MutableState<TextFieldValue>,
    private val emailError: MutableState<String?>,
    private val resources: Resources,
    private val firstNameValue: MutableState<TextFieldValue>,
    private val lastNameValue: MutableState<TextFieldValue>,
    private val passwordValue: MutableState<TextFieldValue>,
    private val passwordError: MutableState<String?>,
    private val visibilityState: MutableState<Boolean>,
    private val showMoreInfo: MutableState<Boolean>,
    private val firstNameError: MutableState<String?>,
    private val lastNameError: MutableState<String?>,
    private val passwordVisible: MutableState<Boolean>,
    private val country: MutableState<CountryOption>,
    private val countryPickerVisible: MutableState<Boolean>,
    private val onLinkClick: (String) -> Unit
) {

    /**
     * The outer Column fills the height and scrolls vertically, with
     * contentVerticalSpacingStandard between its direct children. Each field and its helper text
     * sit in their own inner Column, so this spacing falls between field groups and not between a
     * field and its error line. signUpClick is handed the isLoading value captured when this
     * instance was built, along with all the field and error holders and visibilityState.
     */
    @Composable
    fun Content() {
        //region signup view
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                    horizontal = 20.dp
                ),
            verticalArrangement = Arrangement.spacedBy(
                DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                Alignment.Top
            ),
            horizontalAlignment = Alignment.Start
        ) {

            // Screen title, always shown as the first item.
            DesignSystemText(
                text = stringResource(id = R.string.sign_up_for_galrotro),
                style = DesignSystemTypography.Style.Heading4,
                color = DesignSystemTypography.Color.Primary
            )

            // The alert appears only when message is non-null and its text() result is also
            // non-null; otherwise nothing takes up space in the column.
            message?.text()?.let {
                AuthAlertComposables.ErrorTextAlert(it)
            }

            // The non-scoped overload, not ColumnScope.AnimatedVisibility
            androidx.compose.animation.AnimatedVisibility(showMoreInfo.value) {
                // MoreInfoContent receives visibilityState, the same holder later passed to
                // signUpClick, so both can read or change it. Whether this block is shown at all
                // depends on showMoreInfo, which the show more/less link at the bottom toggles.
                MoreInfoContent(visibilityState)
            }

            // Groups the email field with its helper text so the outer column's spacing does not
            // separate them.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // The field is enabled only when props.isCompletingSignUp is false; in the
                // completing mode the email can be seen but not edited. The content type combines
                // Username and EmailAddress, so autofill can offer saved account names or email
                // addresses here.
                DesignSystemTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("AuthSignUp_EmailField"),
                    value = emailValue.value,
                    onValueChange = {
                        textChangeListener(
                            value = it,
                            rawValue = emailValue,
                            errorText = emailError
                        )
                    },
                    label = stringResource(id = R.string.email_address),
                    contentType = ContentType.Username + ContentType.EmailAddress,
                    isError = emailError.value.isNotNullOrEmpty(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email
                    ),
                    configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                        !props.isCompletingSignUp
                    )
                )
                // The helper text is drawn whenever the error holder is non-null, while isError
                // uses isNotNullOrEmpty. An empty string therefore produces an empty helper
                // without error styling on the field.
                emailError.value?.let {
                    DesignSystemHelperText(
                        text = it,
                        attention = DesignSystemTypography.Color.Critical
                    )
                }
            }

            // Name fields
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // First name, Last name
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The first- and last-name columns each have weight 1f, so they split the row
                    // width equally after the spacer. Both use word capitalization, so each typed
                    // word starts with a capital letter.
                    DesignSystemTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthSignUp_FirstNameField"),
                        value = firstNameValue.value,
                        onValueChange = {
                            textChangeListener(
                                value = it,
                                rawValue = firstNameValue,
                                errorText = firstNameError,
                            )
                        },
                        label = stringResource(id = R.string.first_name),
                        contentType = ContentType.PersonFirstName,
                        isError = firstNameError.value.isNotNullOrEmpty(),
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words
                        )
                    )
                    // First-name error text appears under that column only, so the two name
                    // columns can end up with different heights. The row aligns them to the top.
                    firstNameError.value?.let {
                        DesignSystemHelperText(
                            text = it,
                            attention = DesignSystemTypography.Color.Critical
                        )
                    }
                }

                // Horizontal gap between the two name columns. The weights share out only the
                // width that remains after this spacer.
                DesignSystemSpacer(Spacing.Horizontal)

                Column(
                    modifier = Modifier.weight(1f),

                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Unlike the email field, the name fields get no configuration, so they stay
                    // editable in both modes.
                    DesignSystemTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthSignUp_LastNameField"),
                        value = lastNameValue.value,
                        onValueChange = {
                            textChangeListener(
                                value = it,
                                rawValue = lastNameValue,
                                errorText = lastNameError
                            )
                        },
                        label = stringResource(id = R.string.last_name),
                        contentType = ContentType.PersonLastName,
                        isError = lastNameError.value.isNotNullOrEmpty(),
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words
                        )
                    )
                    // Last-name error text appears under that column only, like the first-name
                    // error above.
                    lastNameError.value?.let {
                        DesignSystemHelperText(
                            text = it,
                            attention = DesignSystemTypography.Color.Critical
                        )
                    }
                }
            }

            // Password
            if(props.isCompletingSignUp) {
                // Present only when props.isCompletingSignUp is true. Outside that mode
                // passwordValue is not shown, although signUpClick still receives its holder.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // passwordVisible drives both the masking here and the trailing toggle, so
                    // tapping the toggle switches between PasswordVisualTransformation and plain
                    // text. The NewPassword content type lets autofill offer to generate or save a
                    // password instead of filling in an existing one.
                    DesignSystemTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = passwordValue.value,
                        onValueChange = {
                            textChangeListener(
                                value = it,
                                rawValue = passwordValue,
                                errorText = passwordError
                            )
                        },
                        label = stringResource(id = R.string.password),
                        contentType = ContentType.NewPassword,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password
                        ),
                        visualTransformation = if (passwordVisible.value)
                            VisualTransformation.None
                        else PasswordVisualTransformation(),
                        isError = passwordError.value.isNotNullOrEmpty(),
                        trailingIcon = {
                            PasswordVisibilityToggle(passwordVisible)
                        }
                    )
                    // Same null-check rule as the other fields: a non-null passwordError shows the
                    // helper below the password field.
                    passwordError.value?.let {
                        DesignSystemHelperText(
                            text = it,
                            attention = DesignSystemTypography.Color.Critical
                        )
                    }
                }
            }

            // Phone
            DesignSystemPhoneInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("AuthSignUp_PhoneField"),
                isError = phoneError.value.isNotNullOrEmpty(),
                value = phoneValue.value,
                hint = stringResource(id = R.string.phone_number_hint),
                country = country.value,
                onValueChange = {
                    textChangeListener(
                        value = it,
                        rawValue = phoneValue,
                        errorText = phoneError
                    )
                },
                focusRequester = phoneFocusRequester,
                onCountryClick = { countryPickerVisible.value = true },
            )

            // The phone error, unlike the other fields' errors, animates whenever the phoneError
            // text changes, including when it appears or clears. Above it, tapping the country
            // part of the phone input only sets countryPickerVisible to true; the picker itself is
            // driven by whoever observes that holder.
            AnimatedContent(
                targetState = phoneError.value,
                label = "change_phone_error_message"
            ) { error ->
                error?.let {
                    // Inside the animation, a null target state renders nothing, so clearing the
                    // error animates the helper away.
                    DesignSystemHelperText(
                        text = it,
                        attention = DesignSystemTypography.Color.Critical
                    )
                }
            }

            // Terms and Privacy checkbox
            SignUpComposables.TermsAndConditions(
                checked = termsChecked.value, error = termsError.value,
                onChecked = { termsChanged(termsChecked, termsError) },
                onClick = { termsLinkChanged(props, termsText) }
            )

            // sign-up button
            DesignSystemTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("AuthSignUp_SignUpButton")
                    .shimmerLoadingOverlay(isLoading),
                style = DesignSystemButtonStyle.Primary,
                configuration = DesignSystemControlConfiguration.rememberControlConfiguration(!isLoading),
                text = stringResource(id = R.string.auth_button_sign_up),
                onClick = {
                    signUpClick(
                        isLoading, resources, props, emailValue, emailError, phoneValue, country, phoneError,
                        firstNameValue, firstNameError, lastNameValue, lastNameError, passwordValue, passwordError,
                        termsChecked, termsError, visibilityState
                    )
                },
            )
            // The log-in prompt is shown only outside the completing mode. It receives the email
            // holder together with onLinkClick.
            if(!props.isCompletingSignUp) {
                DesignSystemText(
                    text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text3) {
                        // logInPrompt is called inside the annotated-text builder, so it adds its
                        // content to the Text3-styled text being built.
                        logInPrompt(emailValue, onLinkClick)
                    }
                )
            }

            // More Information
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // showMoreInfo chooses the link text here and also controls the AnimatedVisibility
                // near the top. Only one of the two links is shown at a time, and each receives
                // the same holder.
                if(showMoreInfo.value) {
                    DesignSystemText(
                        text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text3) {
                            // Shown while the extra info block is expanded; it is given
                            // showMoreInfo so it can collapse the block.
                            showLessText(showMoreInfo)
                        }
                    )
                } else {
                    DesignSystemText(
                        text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text3) {
                            // Shown while the extra info block is collapsed; it is given
                            // showMoreInfo so it can expand the block.
                            showMoreText(showMoreInfo)
                        }
                    )
                }
            }
        }
    }
}
