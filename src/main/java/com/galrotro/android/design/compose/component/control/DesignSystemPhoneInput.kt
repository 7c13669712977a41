/*
 * Builds a phone number field whose leading button shows the chosen country's flag, plus a bottom
 * sheet that lists countries to choose from. The field itself only reports button clicks through
 * onCountryClick. The caller holds the selected CountryOption and a visibility flag and passes
 * both to PhoneCountryPickerBottomSheet. A pick comes back through onCountrySelected, and a
 * dismissal through onDismiss. The sheet's list narrows CountryOption entries by a saved search
 * text.
 */
package com.galrotro.android.design.compose.component.control

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.android.design.compose.component.control.indication.rememberDesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

/**
 * Stateless phone field: the caller owns value, selectedCountry and focus, and the only
 * country-related output is onCountryClick.
 */
@Composable
fun DesignSystemPhoneInput(
    modifier: Modifier,
    enabled: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
    label: String,
    value: TextFieldValue,
    selectedCountry: CountryOption,
    onCountryClick: () -> Unit,
    focusRequester: FocusRequester?,
    isError: Boolean = false,
) {
    // Line heights are stored in sp, so they are turned into dp with the current density before
    // being added to a dp spacing.
    val density = LocalDensity.current
    val text2LineHeight = with(density) {
        DesignSystemTheme.typography.text2.textStyle.lineHeight.toDp()
    }
    val helperLineHeight = with(density) {
        DesignSystemTheme.typography.helper.textStyle.lineHeight.toDp()
    }
    // The button width is the sum of two text line heights plus one spacing unit. For example,
    // 16dp + 20dp + 8dp gives a 44dp wide button, whatever the flag's actual width.
    val countryButtonWidth = helperLineHeight + text2LineHeight + DesignSystemTheme.dimensions.palette.two

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Uses the phone keyboard and formats the shown text from the selected country's name
            // through PhoneNumberVisualTransformation. When no focusRequester is passed, a
            // remembered local one is used so the field always has a requester.
            DesignSystemTextField(
                value = value,
                label = label,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth(),
                isError = isError,
                // A disabled input gets its own disabled configuration instead of the caller's.
                configuration = if (enabled) {
                    configuration
                } else {
                    DesignSystemControlConfiguration.rememberControlConfiguration(enabled = false)
                },
                requester = focusRequester ?: remember { FocusRequester() },
                keyboardActions = KeyboardActions.Default,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone),
                visualTransformation = PhoneNumberVisualTransformation(selectedCountry.name),
                leadingIcon = {
                    val controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration()
                    val interactionSource = remember { MutableInteractionSource() }
                    DesignSystemControl(
                        controlConfiguration,
                        null,
                        rememberDesignSystemBorderIndication(
                            controlConfiguration,
                            RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
                            designSystemTextFieldBorderIndicationSpec(),
                        ),
                    ) {
                        // Fixed-width row so the flag and arrow take the same space for every
                        // country. Padding is applied after clickable, so the padded area also
                        // reacts to taps.
                        Row(
                            modifier = Modifier
                                .width(countryButtonWidth)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = LocalIndication.current,
                                    enabled = true,
                                    onClick = onCountryClick,
                                )
                                .padding(
                                    top = DesignSystemTheme.dimensions.palette.two,
                                    bottom = DesignSystemTheme.dimensions.palette.two,
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            // The flag is derived from the country's enum name, so it changes
                            // whenever selectedCountry changes.
                            DesignSystemText(
                                text = selectedCountry.name.isoCodeToFlagEmoji(),
                                modifier = Modifier,
                                style = DesignSystemTypography.Style.Text2,
                            )
                            // The arrow is decorative, so it has no content description.
                            Icon(
                                painter = DesignSystemTheme.iconography.arrowDownIcon,
                                contentDescription = null,
                            )
                        }
                    }
                }
            )
        }
    }
}

/**
 * A bottom sheet for picking the country of a phone number.
 */
@Composable
fun PhoneCountryPickerBottomSheet(
    isVisible: Boolean,
    selectedCountry: CountryOption,
    onCountrySelected: (CountryOption) -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The sheet starts hidden and is opened only by the isVisible effect below.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )
    // The wrapped state runs onDismiss when the sheet is dismissed. The lambda is remembered once,
    // so it captures the onDismiss from the first composition.
    val wrappedState = rememberModalBottomSheetStateWithDismissalTracking(
        state = state,
        onDismissed = remember<suspend () -> Unit> { { onDismiss() } }
    )
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // The effect restarts on every change of isVisible. Showing and hiding are suspend calls,
    // which is why they run inside a coroutine.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            // Focus is cleared before showing, so no text field behind the sheet stays focused
            // while the list is open.
            focusManager.clearFocus()
            wrappedState.show()
        } else {
            wrappedState.hide()
        }
    }

    // The caller's content is drawn under the sheet. The sheet body is the country list.
    DesignSystemModalBottomSheetLayout(
        state = wrappedState,
        sheetContent = {
            PhoneCountryPickerBottomSheetContent(
                onCountrySelected = {
                    onCountrySelected(it)
                    scope.launch { wrappedState.hide() }
                },
                selectedCountry = selectedCountry,
                modifier = Modifier
                    .fillMaxWidth()
            )
        },
        content = { content() },
    )
}

@Composable
fun PhoneCountryPickerBottomSheetContent(
    onCountrySelected: (CountryOption) -> Unit,
    selectedCountry: CountryOption,
    modifier: Modifier,
) {
    // The search text is saved with TextFieldValue.Saver, so it survives configuration changes and
    // process recreation.
    val searchValue = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }
    // The filtered list is rebuilt only when the search text changes. Both sides are uppercased,
    // so matching ignores case. An empty search matches every entry, because contains("") is true.
    // For example, "de" becomes "DE" and keeps any entry whose name or title contains "DE".
    val items = remember(searchValue.value.text) {
        val search = searchValue.value.text.uppercase()
        CountryOption
            .entries
            .filter { option ->
                option.name.uppercase().contains(search) ||
                    option.title.uppercase().contains(search)
            }
            .toPersistentList()
    }

    LazyColumn(
        modifier = modifier.background(
            color = DesignSystemTheme.colors.backgroundPrimary,
            shape = RectangleShape
        )
    ) {
        // One row per filtered country. The selected one gets the tertiary background and a check
        // icon.
        items(
            items = items,
        ) { country ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = if (country == selectedCountry) {
                            DesignSystemTheme.colors.backgroundTertiary
                        } else {
                            DesignSystemTheme.colors.backgroundPrimary
                        },
                        shape = RectangleShape
                    )
                    .clickable {
                        // Only reports the choice. The sheet wrapper above does the hiding.
                        onCountrySelected(country)
                    }
                    .paddingLayoutMargins(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DesignSystemText(
                    text = country.name.isoCodeToFlagEmoji(),
                    style = DesignSystemTypography.Style.Heading4,
                    modifier = Modifier
                        .padding(end = 8.dp)
                )
                DesignSystemText(
                    text = country.title,
                    style = DesignSystemTypography.Style.Text3,
                    modifier = Modifier
                        .padding(end = DesignSystemTheme.dimensions.palette.half)
                )
                // The dialing code is inserted into a string resource, so its formatting comes
                // from R.string.phone_number_country_code_hint.
                DesignSystemText(
                    text = stringResource(R.string.phone_number_country_code_hint, country.code),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Disabled,
                )
                // The weighted spacer takes the remaining width, which pushes the check icon to
                // the row's end edge.
                Spacer(
                    modifier = Modifier
                        .weight(1f, true)
                )
                if (country == selectedCountry) {
                    // Only the selected row shows this icon. The country title serves as its
                    // accessibility description.
                    Icon(
                        painter = DesignSystemTheme.iconography.checkboxActiveIcon,
                        contentDescription = country.title,
                    )
                }
            }
        }
    }
}
