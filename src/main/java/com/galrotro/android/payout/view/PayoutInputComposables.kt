/*
 * Compose inputs for the payout form. Each takes its value and error from the caller and reports
 * changes through callbacks. EditTextField keeps only the cursor and selection locally.
 * ErrorMessage gives the text field and the date of birth field the same error line. The country
 * dropdown gets its labels from string resources chosen by display mode. The date picker converts
 * between the caller's local-midnight Date and the picker's UTC day millis in both directions.
 */
package com.galrotro.android.payout.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.sdk.payout.DateOfBirthField
import com.galrotro.android.sdk.payout.Field
import com.galrotro.android.sdk.payout.FieldError
import com.galrotro.android.utilities.DateHelper
import com.galrotro.contract.navigation.destination.PayoutCountry
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import kotlinx.collections.immutable.ImmutableList

/**
 * The zone in which date picker millis are read and written. Both conversions in
 * DateOfBirthTextField use it, so changing it moves every picked date.
 */
internal val utcZone = ZoneId.of("UTC")

/**
 * The inputs shared by the payout sections: text fields with their error line, the country
 * dropdown, the date of birth field with its picker, and the validated checkbox.
 */
internal object PayoutInputComposables {

    /**
     * How a country is named in the dropdown: by its name, or by its name and the currency its
     * bank accounts pay out in.
     */
    enum class CountryDisplayMode {
        /**
         * countryName maps each mode to one string resource per country.
         */
        COUNTRY_NAME,
        BANK_CURRENCY,
    }

    /**
     * The text comes from [field]; edits past [maxLength] are dropped, the rest are reported
     * through [onValueChange]. The field's error, if any, is shown below it.
     */
    @Composable
    fun EditTextField(
        field: Field,
        hint: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        maxLength: Int? = null,
        keyboardType: KeyboardType = KeyboardType.Text,
        capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
        imeAction: ImeAction = ImeAction.Next,
        visualTransformation: VisualTransformation = VisualTransformation.None,
    ) {
        // Local state keeps the selection; the text follows the props.
        val value = remember { mutableStateOf(TextFieldValue(text = field.input, selection = TextRange(field.input.length))) }
        // The caller's text wins whenever it differs, for example after a reset or a rejected
        // edit. The local selection is kept. The remember has no key, so the cursor starts at the
        // end of the text only on the first composition.
        if (value.value.text != field.input) {
            value.value = value.value.copy(text = field.input)
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemTextField(
                value = value.value,
                label = hint,
                onValueChange = { newValue ->
                    if (maxLength == null || newValue.text.length <= maxLength) {
                        // Edits longer than maxLength are dropped whole, not cut. With maxLength 3
                        // and text "123", typing "4" gives "1234", which is ignored, and a paste
                        // that would overflow is ignored too. A move of the cursor alone updates
                        // local state but is not reported, because changed is false.
                        val changed = newValue.text != value.value.text
                        // The local value is stored before the callback. Once the caller echoes
                        // the same text, the check above sees no difference and keeps this
                        // selection.
                        value.value = newValue
                        if (changed) onValueChange(newValue.text)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    capitalization = capitalization,
                    keyboardType = keyboardType,
                    imeAction = imeAction,
                ),
                visualTransformation = visualTransformation,
                isError = field.error != null,
            )
            // The error line appears only while field.error is set, and the same value also drives
            // isError on the field.
            field.error?.let { ErrorMessage(it) }
        }
    }

    @Composable
    fun ErrorMessage(error: FieldError) {
        // The when has no else branch and must cover every FieldError case, so a new FieldError
        // type needs a branch here. ApiMessageError shows its message exactly as received, and the
        // other cases map to fixed strings.
        val text = when (error) {
            FieldError.Blank -> stringResource(R.string.sg_error_required_field)
            FieldError.Invalid -> stringResource(R.string.sg_error_invalid_field)
            FieldError.NotAtLeast18 -> stringResource(R.string.payout_error_not_at_least_18)
            FieldError.SsnInvalid -> stringResource(R.string.payout_error_ssn_invalid)
            is FieldError.ApiMessageError -> error.errorMessage
        }
        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Helper,
            color = DesignSystemTypography.Color.Critical,
        )
    }

    /**
     * Read-only field showing the selected country. While [enabled] it opens a menu of [options];
     * picking one goes to [onCountrySelected], which closes the menu through [expanded].
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ExposedCountryDropDown(
        expanded: MutableState<Boolean>,
        options: ImmutableList<PayoutCountry>,
        selectedCountry: PayoutCountry,
        onCountrySelected: (PayoutCountry) -> Unit,
        enabled: Boolean,
        countryDisplayMode: CountryDisplayMode,
        modifier: Modifier = Modifier,
    ) {
        // The caller owns expanded, and this composable writes it only here and on dismiss. While
        // disabled, open requests are ignored, so the menu cannot open. Nothing here closes the
        // menu when an option is picked.
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = { if (enabled) expanded.value = it },
            modifier = modifier,
        ) {
            // The text is rebuilt from selectedCountry on each composition, and the no-op
            // onValueChange is enough because the field is read-only.
            DesignSystemTextField(
                value = TextFieldValue(text = countryName(selectedCountry, countryDisplayMode)),
                label = stringResource(R.string.payout_country),
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                trailingIcon = {
                    // The arrow is shown only while the country can be changed.
                    if (enabled) {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
                    }
                },
            )
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
            ) {
                // Options are listed in the given order, each named with the same display mode as
                // the field.
                options.forEach { country ->
                    PayoutComposables.CountryDropDownMenuItem(
                        onCountrySelected = onCountrySelected,
                        country = country,
                        countryName = countryName(country, countryDisplayMode),
                    )
                }
            }
        }
    }

    // This is composable because stringResource reads from the composition. Both inner whens must
    // stay exhaustive, so adding a PayoutCountry or a display mode needs a string resource for
    // every pairing.
    @Composable
    private fun countryName(country: PayoutCountry, displayMode: CountryDisplayMode): String =
        stringResource(
            when (displayMode) {
                CountryDisplayMode.COUNTRY_NAME -> when (country) {
                    PayoutCountry.USA -> R.string.payout_country_usa
                    PayoutCountry.CANADA -> R.string.payout_country_canada
                }
                CountryDisplayMode.BANK_CURRENCY -> when (country) {
                    PayoutCountry.USA -> R.string.payout_bank_currency_usa
                    PayoutCountry.CANADA -> R.string.payout_bank_currency_canada
                }
            },
        )

    /**
     * Read-only field with the date of birth; a tap goes to [onDateFieldClicked]. While
     * [showDatePickerDialog] is set, a date picker is shown: OK reports the picked day through
     * [onDateOfBirthChange], Cancel or dismissal through [onDatePickerDismissed].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DateOfBirthTextField(
        dateOfBirth: DateOfBirthField,
        showDatePickerDialog: Boolean,
        onDateOfBirthChange: (Date) -> Unit,
        onDatePickerDismissed: () -> Unit,
        onDateFieldClicked: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val context = LocalContext.current
        // With no date of birth the field is empty. Otherwise DateHelper formats the date with the
        // current context.
        val text = dateOfBirth.input?.let { DateHelper.getDateOfBirth(context, it) } ?: ""

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Box {
                // The field is read-only but still shows the error state from dateOfBirth.error.
                DesignSystemTextField(
                    value = TextFieldValue(text = text),
                    label = stringResource(R.string.sg_hint_date_of_birth),
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = true,
                    isError = dateOfBirth.error != null,
                )
                // Taps land here rather than in the read-only field.
                Box(modifier = Modifier.matchParentSize().clickable(onClick = onDateFieldClicked))
            }
            // The error line appears below the field, in the same way as EditTextField.
            dateOfBirth.error?.let { ErrorMessage(it) }
        }

        if (showDatePickerDialog) {
            // The picker works in UTC days; the stored date is local midnight of that day.
            val datePickerState = rememberDatePickerState(
                initialSelectedDateMillis = dateOfBirth.input?.let {
                    // Example: in a zone at UTC+2, local midnight of 12 May is 11 May 22:00 UTC.
                    // Passing that instant straight to the picker would select 11 May, so the
                    // local day is found first and re-anchored at UTC midnight, which gives 12
                    // May. The state lives inside the if, so each reopening starts again from the
                    // current input.
                    it.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(utcZone).toInstant().toEpochMilli()
                },
            )
            DatePickerDialog(
                onDismissRequest = onDatePickerDismissed,
                confirmButton = DatePickerLambda(datePickerState) { selectedDateMillis ->
                    if (selectedDateMillis != null) {
                        // This reverses the conversion above. Picked millis at 12 May 00:00 UTC
                        // become 12 May 00:00 in the device zone. When no date is selected,
                        // confirming reports nothing.
                        onDateOfBirthChange(
                            Date.from(
                                Instant.ofEpochMilli(selectedDateMillis).atZone(utcZone)
                                    .toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant(),
                            ),
                        )
                    }
                },
                dismissButton = {
                    TextButton(onClick = onDatePickerDismissed) {
                        // Cancel and dismissal both go to onDatePickerDismissed, so the caller
                        // cannot tell them apart.
                        Text(text = stringResource(android.R.string.cancel))
                    }
                },
            ) {
                // The picker shares datePickerState with the confirm button, which reads the
                // selection from it.
                DatePicker(state = datePickerState)
            }
        }
    }

    /**
     * A checkbox with its text; the checked and error states come from the caller, and a tap only
     * reports the new value through [onCheckedChange].
     */
    @Composable
    fun ValidatedCheckbox(
        text: String,
        errorText: String,
        checked: Boolean,
        isError: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DesignSystemCheckbox(
                    checked = checked,
                    isError = isError,
                    onClick = { onCheckedChange(!checked) },
                )
                DesignSystemText(
                    text = text,
                    style = DesignSystemTypography.Style.Text3,
                )
            }
            // isError drives both the checkbox's error styling and this line, and errorText is not
            // shown otherwise.
            if (isError) {
                DesignSystemText(
                    text = errorText,
                    style = DesignSystemTypography.Style.Helper,
                    color = DesignSystemTypography.Color.Critical,
                )
            }
        }
    }
}
