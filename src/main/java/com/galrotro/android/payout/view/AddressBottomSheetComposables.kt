/*
 * Shows the body of a modal bottom sheet where the user types a street address and picks one of
 * the suggestions passed in. The field keeps its own TextFieldValue state, seeded from the address
 * parameter, and forwards each edit's text through onAddressChanged. The suggestions parameter
 * decides what appears under the field. Focus follows the sheet: it is requested when the sheet
 * settles fully expanded and cleared when it is heading to hidden. Picking a suggestion or the
 * manual-entry button hides the sheet from a coroutine, because hide() suspends.
 */
package com.galrotro.android.payout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.payout.presentation.props.PayoutProps
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

internal object AddressBottomSheetComposables {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun AddressBottomSheetContent(
        address: String,
        onAddressChanged: (String) -> Unit,
        suggestions: ImmutableList<PayoutProps.Initialized.AddressSuggestion>,
        bottomSheetState: ModalBottomSheetState,
        modifier: Modifier = Modifier,
    ) {

        // Keyed on the incoming address, so a different string from the caller rebuilds the state,
        // while the same string keeps the current selection across recompositions. The cursor
        // starts at the end: "12 Main St" gives TextRange(10), so typing appends. This local
        // shadows the parameter of the same name.
        val address = remember(address) {
            mutableStateOf(TextFieldValue(text = address, selection = TextRange(address.length)))
        }

        // Remembered so that the requester attached to the field below is the same one the effect
        // asks to take focus.
        val localFocusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        // Click handlers are not suspending, so this composition-bound scope is what runs the
        // suspending hide() calls.
        val coroutineScope = rememberCoroutineScope()

        // Focus the field once the sheet is open, drop focus when it is being hidden
        LaunchedEffect(bottomSheetState.currentValue) {
            if (bottomSheetState.currentValue == ModalBottomSheetValue.Expanded) {
                localFocusRequester.requestFocus()
            } else if (bottomSheetState.targetValue == ModalBottomSheetValue.Hidden) {
                // The effect restarts only when currentValue changes. A sheet that settles half
                // expanded and is not targeting Hidden matches neither branch and leaves focus as
                // it was.
                focusManager.clearFocus()
            }
        }

        // The minimum height of 400dp keeps the sheet from collapsing to just the header and field
        // when few or no rows are shown.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape)
                .heightIn(min = 400.dp),
        ) {
            BottomSheetHeader(stringResource(id = R.string.sg_address_header))

            // The whole TextFieldValue is stored locally so cursor and selection survive, but only
            // the plain text goes to the caller.
            DesignSystemTextField(
                value = address.value,
                label = stringResource(id = R.string.sg_street_address),
                onValueChange = { newValue ->
                    address.value = newValue
                    onAddressChanged(newValue.text)
                },
                modifier = Modifier
                    .focusRequester(localFocusRequester)
                    .fillMaxWidth()
                    .paddingLayoutMargins(),
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                },
                trailingIcon = {
                    if (address.value.text.isNotEmpty()) {
                        // Shown only while there is text. It resets to an empty TextFieldValue and
                        // reports "" so the caller sees the cleared text too.
                        IconButton(
                            onClick = {
                                address.value = TextFieldValue()
                                onAddressChanged("")
                            }
                        ) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                },
            )

            // An empty list gets this prompt. That covers both a blank field and typed text for
            // which the caller supplied no suggestions.
            if (suggestions.isEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    DesignSystemText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 20.dp,
                                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                            ),
                        text = stringResource(id = R.string.sg_search_for_your_address),
                        style = DesignSystemTypography.Style.Heading4,
                        textAlign = TextAlign.Center,
                    )
                    DesignSystemTextButton(
                        text = stringResource(id = R.string.sg_add_manually),
                        onClick = {
                            coroutineScope.launch {
                                // This only closes the sheet. The text typed so far has already
                                // been reported through onAddressChanged.
                                bottomSheetState.hide()
                            }
                        }
                    )
                }
            } else {
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    // The row is clickable across the full width, and the padding comes after
                    // clickable in the chain, so the padded area is part of the touch target.
                    suggestions.forEach { suggestion ->
                        DesignSystemText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = {
                                    coroutineScope.launch {
                                        // Order matters here. The selection callback runs first,
                                        // then hide() suspends until the sheet is hidden, and only
                                        // then is focus cleared.
                                        suggestion.onSelected.invoke()
                                        bottomSheetState.hide()
                                        focusManager.clearFocus()
                                    }
                                })
                                .padding(
                                    horizontal = 20.dp,
                                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                                ),
                            text = suggestion.displayValue,
                            style = DesignSystemTypography.Style.Text2,
                        )
                    }
                }
            }

            // Adds standard vertical space below whichever branch was drawn.
            DesignSystemSpacer(Spacing.Vertical.Standard)
        }
    }
}
