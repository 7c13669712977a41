/*
 * Packs the arguments of four different composable calls (a search text field, a date picker
 * dialog, a design-system list item and a filter bottom sheet) into one class with untyped slots,
 * and replays the matching call when invoked. Each public constructor fixes a classId and stores
 * its arguments in a set slot order. The invoke method casts those slots back to their types.
 * Constructors and invoke must agree on slot positions, since a mismatch only shows up as a
 * ClassCastException during composition.
 */
package com.galrotro.android.search.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.DialogProperties

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.list.DesignSystemListItemInternal
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.event.ui.listing.filters.SectionsFilterBottomSheetComposables

import kotlinx.collections.immutable.ImmutableList

// Shared holder for several composable lambdas; classId selects which body runs.
class SearchScreenComposableLambda private constructor(private val classId: Int, private val modifier: Modifier, private val slot1: Any?, private val slot2: Any?, private val slot3: Any?, private val slot4: Any?, private val slot5: Any?, private val slot6: Any?, private val slot7: Any?, private val flags: Int) {

    /**
     * classId 0: slots 1 to 7 hold the requester, onSearch, onDone, keyboard controller,
     * onValueChange, valueState and onClear, in that order.
     */
    constructor(modifier: Modifier, requester: FocusRequester, onSearch: (String) -> Unit, onDone: () -> Unit, keyboardController: SoftwareKeyboardController?, onValueChange: (String) -> Unit, valueState: MutableState<TextFieldValue>, onClear: () -> Unit, flags: Int) : this(0, modifier, requester, onSearch, onDone, keyboardController, onValueChange, valueState, onClear, flags)
    /**
     * classId 2: the slot order differs from the parameter order (for example, slot4 is
     * leadingContent and slot7 is title), and invoke reads them back by those positions.
     */
    constructor(internal: DesignSystemListItemInternal, modifier: Modifier, contentPadding: PaddingValues, onClick: (() -> Unit)?, configuration: DesignSystemControlConfiguration, title: @Composable () -> Unit, leadingContent: (@Composable () -> Unit)?, description: (@Composable () -> Unit)?, flags: Int) : this(2, modifier, internal, contentPadding, onClick, leadingContent, configuration, description, title, flags)
    /**
     * classId 3: slot1 holds the sheet owner, slot2 onToggleSection, slot3 onDismiss, slot4
     * sections, slot5 title, slot6 the total label and slot7 onReset.
     */
    constructor(composables: SectionsFilterBottomSheetComposables, modifier: Modifier, title: String, sections: ImmutableList<String>, totalCountLabel: String, onDismiss: () -> Unit, onReset: () -> Unit, onToggleSection: (String) -> Unit, flags: Int) : this(3, modifier, composables, onToggleSection, onDismiss, sections, title, totalCountLabel, onReset, flags)
    /**
     * classId 1: the confirm and dismiss buttons sit in slots 1 and 2 and onDismissRequest in slot
     * 3, followed by properties, shape, content and colors.
     */
    constructor(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier, dismissButton: (@Composable () -> Unit)?, shape: Shape, colors: DatePickerColors, properties: DialogProperties, content: @Composable ColumnScope.() -> Unit, flags: Int) : this(1, modifier, confirmButton, dismissButton, onDismissRequest, properties, shape, content, colors, flags)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any classId other than 0, 1 or 2 takes the filter-sheet branch.
        when (classId) {
            0 -> {
                val focusRequester = slot1 as FocusRequester
                val onSearch = slot2 as (String) -> Unit
                val onDone = slot3 as () -> Unit
                val keyboardController = slot4 as SoftwareKeyboardController?
                val onValueChange = slot5 as (String) -> Unit
                val valueState = slot6 as MutableState<TextFieldValue>
                val onClear = slot7 as () -> Unit
                val value: TextFieldValue = valueState.value
                // The requester is chained onto the caller's modifier, so focus requests made
                // through it target this text field.
                val textFieldModifier: Modifier = modifier.focusRequester(focusRequester)
                val textStyle = DesignSystemTheme.typography.text3.textStyle.copy(color = DesignSystemTheme.colors.textPrimary)
                val cursorBrush = SolidColor(DesignSystemTheme.colors.palette.brandPrimary)
                val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
                // The action is keyed on the three callbacks but reads valueState only when it
                // fires. The search therefore uses the current text, then reports done, then hides
                // the keyboard.
                val onSearchAction: KeyboardActionScope.() -> Unit = remember(onSearch, onDone, keyboardController) {
                    {
                        onSearch(valueState.value.text)
                        onDone()
                        keyboardController?.hide()
                    }
                }
                val keyboardActions = KeyboardActions(onSearch = onSearchAction)
                // The whole TextFieldValue, including selection and composition, is stored
                // locally, while only the plain text is passed up to onValueChange.
                val onTextFieldValueChange: (TextFieldValue) -> Unit = remember(onValueChange) {
                    { newValue ->
                        valueState.value = newValue
                        onValueChange(newValue.text)
                    }
                }
                // This is a single-line field whose decoration is drawn by
                // SearchScreenDecorationLambda with classId 0, the flags, onClear and valueState.
                BasicTextField(
                    value = value,
                    onValueChange = onTextFieldValueChange,
                    modifier = textFieldModifier,
                    textStyle = textStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true,
                    cursorBrush = cursorBrush,
                    decorationBox = { innerTextField ->
                        SearchScreenDecorationLambda(0, flags, onClear, valueState)(innerTextField)
                    },
                )
            }
            1 -> {
                // Slots are cast back to the dialog's parameter types in the positions where the
                // classId 1 constructor stored them.
                DatePickerDialog(
                    onDismissRequest = slot3 as () -> Unit,
                    confirmButton = slot1 as @Composable () -> Unit,
                    modifier = modifier,
                    dismissButton = slot2 as (@Composable () -> Unit)?,
                    shape = slot5 as Shape,
                    colors = slot7 as DatePickerColors,
                    properties = slot4 as DialogProperties,
                    content = slot6 as @Composable ColumnScope.() -> Unit,
                )
            }
            // Padding, click handler, configuration, title, leading content and description come
            // from slots 2, 3, 5, 7, 4 and 6 respectively.
            2 -> {
                (slot1 as DesignSystemListItemInternal).ListItem(modifier, slot2 as PaddingValues, slot3 as (() -> Unit)?, slot5 as DesignSystemControlConfiguration, slot7 as @Composable () -> Unit, slot4 as (@Composable () -> Unit)?, slot6 as (@Composable () -> Unit)?)
            }
            else -> {
                (slot1 as SectionsFilterBottomSheetComposables).SheetContent(modifier, slot5 as String, slot4 as ImmutableList<String>, slot6 as String, slot3 as () -> Unit, slot7 as () -> Unit, slot2 as (String) -> Unit)
            }
        }
    }
}
