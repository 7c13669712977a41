/*
 * Compose building blocks for a payout verification form: editable text fields for an account
 * number and for generic values, a read-only birthday field that opens a date picker, an animated
 * error line, and confirm/cancel buttons. The two editable fields keep their own text in
 * remembered state seeded once from the presentation field, report each accepted edit through
 * onUpdate, and read the field's error on every recomposition to colour the label and text. Every
 * field ends with FieldErrorMessage, which maps the FieldError through errorResFor to a string
 * resource. All text fields share textFieldColors, and both editable fields move focus onward on
 * Tab or the IME Next action.
 */
package com.galrotro.android.payoutverify.view

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.payoutverify.R
import com.galrotro.android.payoutverify.presentation.AccountNumberField
import com.galrotro.android.payoutverify.presentation.BirthDayField
import com.galrotro.android.payoutverify.presentation.Field
import com.galrotro.android.payoutverify.presentation.FieldError
import com.galrotro.android.utilities.DateHelper
import java.util.Date

/**
 * Account number input that shows only a masked form of the known last four digits until the user
 * focuses it. Focus clears the mask so a new number can be typed, and losing focus with blank text
 * puts the mask back. Unlike FieldEdit, it wraps its content in SgComposeEntrypoint and always
 * uses ImeAction.Next.
 */
@Composable
internal fun AccountNumberFieldEdit(
    accountNumberField: AccountNumberField,
    modifier: Modifier = Modifier,
    label: String = "",
    onUpdate: (String) -> Unit = { }
) {
    // Shows a four-digit value as eight asterisks followed by those digits
    fun String?.doFakeObfuscation(): String {
        // A null value yields an empty string, so the field starts empty when no digits are known.
        var str = this ?: return ""
        // With four digits the substring is the whole string, so "1234" becomes "********1234";
        // values of any other length are only trimmed, so " 12345 " becomes "12345".
        if (str.length == 4) {
            str = "*".repeat(8) + str.substring(str.length - 4, str.length)
        }
        return str.trim()
    }

    SgComposeEntrypoint(theme = null, initImageLoader = null) {
        // Remembered without a key, so it is seeded only once; later changes to userInput or
        // lastFourDigits do not replace the text while this stays in composition.
        val state = remember {
            mutableStateOf(
                accountNumberField.userInput ?: accountNumberField.lastFourDigits.doFakeObfuscation()
            )
        }
        val hasFocus = remember { mutableStateOf(false) }
        val focusManager = LocalFocusManager.current
        // An error outranks focus, so a field with an error keeps the Critical label colour even
        // while focused.
        val labelColor = when {
            accountNumberField.error != null -> DesignSystemTypography.Color.Critical
            hasFocus.value -> DesignSystemTypography.Color.Secondary
            else -> DesignSystemTypography.Color.Tertiary
        }
        val textColor = when {
            accountNumberField.error != null -> DesignSystemTheme.colors.textCritical
            else -> DesignSystemTheme.colors.textPrimary
        }
        // Text2 while focused and Text4 otherwise; only the focus callback below changes it.
        val labelStyle = remember { mutableStateOf(Style.Text2) }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextField(
                value = state.value,
                onValueChange = {
                    state.value = it
                    onUpdate(it)
                },
                modifier = modifier
                    .fillMaxWidth()
                    .onKeyEvent {
                        // Returning true marks the Tab key event as consumed after moving focus;
                        // any other key returns false and reaches the text field normally.
                        if (it.key == Key.Tab) {
                            focusManager.moveFocus(FocusDirection.Next)
                            true
                        } else {
                            false
                        }
                    }
                    .onFocusChanged {
                        hasFocus.value = it.isFocused

                        // Only the mask starts with '*', so this clears the placeholder but keeps
                        // any number the user already typed. This reset does not call onUpdate.
                        if (it.isFocused && state.value.startsWith('*')) {
                            state.value = ""
                        }
                        // Restores the mask when the user leaves the field empty; onUpdate is not
                        // called here either, so the caller's last reported value stays the empty
                        // string.
                        if (!it.isFocused && state.value.isBlank()) {
                            state.value = accountNumberField.lastFourDigits.doFakeObfuscation()
                        }

                        labelStyle.value = when {
                            it.isFocused -> Style.Text2
                            else -> Style.Text4
                        }
                    },
                textStyle = DesignSystemTheme.typography.text2.textStyle.copy(color = textColor),
                label = {
                    DesignSystemText(
                        text = label,
                        style = labelStyle.value,
                        color = labelColor,
                    )
                },
                isError = accountNumberField.error != null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Ascii,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                ),
                singleLine = true,
                colors = textFieldColors(textColor)
            )

            // Shown under the field and animated in and out as the error appears or clears.
            FieldErrorMessage(accountNumberField.error)
        }
    }
}

@Composable
internal fun FieldEdit(
    field: Field,
    modifier: Modifier = Modifier,
    label: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    textLimit: Int? = null,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Words,
    obfuscate: Boolean = false,
    imeAction: ImeAction = ImeAction.Next,
    onImeSend: () -> Unit = { },
    isEnabled: Boolean = true,
    onUpdate: (String) -> Unit = { }
) {
    // Seeded once from field.input, with null shown as empty; later changes to field.input do not
    // reset the text.
    val state = remember { mutableStateOf(field.input ?: "") }
    val focusManager = LocalFocusManager.current
    val hasFocus = remember {
        mutableStateOf(false)
    }
    val labelColor = when {
        field.error != null -> DesignSystemTypography.Color.Critical
        hasFocus.value -> DesignSystemTypography.Color.Secondary
        else -> DesignSystemTypography.Color.Tertiary
    }
    // Animated so switching between error, disabled and normal fades; an error outranks the
    // disabled colour.
    val textColor by animateColorAsState(
        targetValue = when {
            field.error != null -> DesignSystemTheme.colors.textCritical
            !isEnabled -> DesignSystemTheme.colors.textTertiary
            else -> DesignSystemTheme.colors.textPrimary
        }
    )

    val labelStyle = remember { mutableStateOf(Style.Text2) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextField(
            value = state.value,
            onValueChange = {
                if (textLimit == null || it.length <= textLimit) {
                    // An edit longer than textLimit is dropped whole rather than cut, so with a
                    // limit of 4 and text "1234", typing or pasting to "12345" leaves "1234" and
                    // onUpdate is not called.
                    state.value = it
                    onUpdate(it)
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .onKeyEvent {
                    if (it.key == Key.Tab) {
                        focusManager.moveFocus(FocusDirection.Next)
                        true
                    } else {
                        false
                    }
                }
                .onFocusChanged {
                    // hasFocus is also true when a child holds focus, while the label style below
                    // reacts only to isFocused.
                    hasFocus.value = it.hasFocus
                    labelStyle.value = when {
                        it.isFocused -> Style.Text2
                        else -> Style.Text4
                    }
                },
            enabled = isEnabled,
            textStyle = DesignSystemTheme.typography.text2.textStyle.copy(color = textColor),
            label = {
                DesignSystemText(
                    text = label,
                    style = labelStyle.value,
                    color = labelColor,
                )
            },
            visualTransformation = if (obfuscate) SsnVisualTransformation('*') else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                },
                onSend = {
                    onImeSend()
                }
            ),
            singleLine = true,
            colors = textFieldColors(textColor)
        )

        FieldErrorMessage(field.error)
    }
}

/**
 * Read-only birthday display: its text comes from birthDayField.input on every recomposition,
 * formatted by DateHelper. A click calls onOpenBirthdayPicker with the stored date, or the current
 * date when none is set, so the caller must write the chosen date back to the field.
 */
@Composable
internal fun BirthDayFieldEdit(
    birthDayField: BirthDayField,
    modifier: Modifier = Modifier,
    onOpenBirthdayPicker: (defaultDate: Date) -> Unit
) {
    val context = LocalContext.current
    val text = birthDayField.input?.let { DateHelper.getDateOfBirth(context, it) } ?: ""

    val labelColor = when {
        birthDayField.error != null -> DesignSystemTypography.Color.Critical
        // With no error, an empty value uses the Tertiary label colour and a filled value uses
        // Secondary.
        text.isBlank() -> DesignSystemTypography.Color.Tertiary
        else -> DesignSystemTypography.Color.Secondary
    }
    val textColor = when {
        birthDayField.error != null -> DesignSystemTheme.colors.textCritical
        else -> DesignSystemTheme.colors.textPrimary
    }
    val animateColor by animateColorAsState(textColor)

    Column {
        // The field is disabled and read-only, so it takes no typing and onValueChange does
        // nothing; taps reach the clickable modifier instead.
        TextField(
            value = text,
            onValueChange = { },
            modifier = modifier
                .clickable { onOpenBirthdayPicker(birthDayField.input ?: Date()) },
            enabled = false,
            readOnly = true,
            textStyle = DesignSystemTheme.typography.text2.textStyle.copy(color = animateColor),
            label = {
                DesignSystemText(
                    text = stringResource(R.string.payout_verification_birth_date_label),
                    style = Style.Terms,
                    color = labelColor,
                )
            },
            isError = false,
            shape = RoundedCornerShape(8.dp),
            colors = textFieldColors(
                when {
                    // This unanimated colour goes to textFieldColors while textStyle uses the
                    // animated one. Because isError is false, the error shows only through these
                    // colours and the message below.
                    birthDayField.error == null -> DesignSystemTheme.colors.textPrimary
                    else -> DesignSystemTheme.colors.textCritical
                }
            )
        )

        FieldErrorMessage(birthDayField.error)
    }
}

@Composable
internal fun FieldErrorMessage(e: FieldError?) {
    // Holds the message of the most recent error, so the exit animation can still show it after
    // the error is cleared. It stays 0 until the field first gets an error.
    val lastError = remember { mutableStateOf(e.errorResFor()) }
    // Refreshed on every recomposition that has an error, so the remembered message always matches
    // the latest error.
    if (e != null) lastError.value = e.errorResFor()

    AnimatedVisibility(
        visible = e != null,
        enter = expandVertically(),
        exit = slideOutVertically()
    ) {
        // Falls back to the remembered message while the error is hidden
        val errorRes = if (e.errorResFor() == 0) lastError.value else e.errorResFor()
        // Resource id 0 is never passed to stringResource; that case arises only when no error has
        // been seen yet.
        if (errorRes != 0) {
            DesignSystemText(
                text = stringResource(errorRes),
                style = Style.Terms,
                color = DesignSystemTypography.Color.Critical
            )
        }
    }
}

/**
 * Shared colours for every text field here: all four indicator lines are transparent, so no
 * underline shows in any state, and the background comes from the theme.
 */
@Composable
fun textFieldColors(textColor: Color): TextFieldColors = TextFieldDefaults.textFieldColors(
    textColor = textColor,
    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = Color.Transparent,
    errorIndicatorColor = Color.Transparent
)

/**
 * Maps each error to its message resource and null to 0, which callers treat as "no message". The
 * when has no else branch, so a new FieldError value must be mapped here before the code compiles.
 */
private fun FieldError?.errorResFor(): Int {
    return when (this) {
        FieldError.Blank -> R.string.payout_verification_error_message_blank
        FieldError.Invalid -> R.string.payout_verification_error_message_invalid
        FieldError.NotAtLeast18 -> R.string.payout_verification_error_message_18
        FieldError.SsnInvalid -> R.string.payout_verification_error_message_ssn
        null -> 0
    }
}

@Composable
fun VerifyDetailsAffirmativeButton(
    modifier: Modifier = Modifier,
    @StringRes buttonText: Int,
    onAffirm: () -> Unit,
) {
    // Black background, 20 by 10 dp padding and 8 dp corners, with the caller-supplied label in
    // the PrimaryAlt text colour.
    val colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black)
    val contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp)
    val shape = RoundedCornerShape(8.dp)
    Button(
        onClick = { onAffirm() },
        modifier = modifier,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        DesignSystemText(
            text = stringResource(id = buttonText),
            style = Style.Text2Strong,
            color = DesignSystemTypography.Color.PrimaryAlt,
        )
    }
}

@Composable
fun VerifyDetailsNegativeButton(
    modifier: Modifier = Modifier,
    onPress: () -> Unit,
) {
    // Same shape and padding as the affirmative button, but on the theme's primary background with
    // a fixed cancel label in Tertiary.
    val colors = ButtonDefaults.buttonColors(backgroundColor = DesignSystemTheme.colors.backgroundPrimary)
    val contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp)
    val shape = RoundedCornerShape(8.dp)
    Button(
        onClick = { onPress() },
        modifier = modifier,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        val buttonText = R.string.payout_verification_details_cancel_button
        DesignSystemText(
            text = stringResource(id = buttonText),
            style = Style.Text2Strong,
            color = DesignSystemTypography.Color.Tertiary,
        )
    }
}


@Composable
fun VerifyDetailsConfirmOrCancelButtons(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Arrangement.End pushes both buttons to the right edge, cancel before confirm, with 12 dp
    // between them from the cancel button's end padding. The caller's modifier applies only to the
    // row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        VerifyDetailsNegativeButton(
            modifier = Modifier.padding(end = 12.dp),
            onPress = onCancel
        )

        VerifyDetailsAffirmativeButton(
            buttonText = R.string.payout_verification_details_confirm_button,
            onAffirm = onConfirm,
        )
    }
}
