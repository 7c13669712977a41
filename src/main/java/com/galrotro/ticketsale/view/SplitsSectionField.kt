/*
 * Draws the splits field as a design-system text field showing the selected split's label, with a
 * dropdown of options that is built only for displayed props. The expanded flag in
 * isExpandedDelegate is shared state: it goes to the trailing icon, the dismiss handler and the
 * dropdown content, so they all read or change the same open state.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.ticketsale.presentation.TicketSaleSplitsProps
import com.galrotro.ticketsale.R as TicketSaleUiR

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.SplitsSectionField(
    props: TicketSaleSplitsProps,
    isExpandedDelegate: MutableState<Boolean>,
) {
    // Reading the flag through the delegate makes this composable recompose when it changes, so
    // the menu's expanded value stays current.
    val isExpanded by isExpandedDelegate

    DesignSystemTextField(
        value = if (props is TicketSaleSplitsProps.Displayed) {
            // A Displayed selection whose label is null shows empty text.
            TextFieldValue(text = props.selectedSplitOption.label.orEmpty())
        } else {
            // Props that are not Displayed show an empty field with only the placeholder label.
            TextFieldValue()
        },
        label = stringResource(TicketSaleUiR.string.ss_ticketsale_form_splits_placeholder),
        onValueChange = SplitsSectionOnValueChange,
        modifier = Modifier.fillMaxWidth(),
        trailingIcon = SplitsSectionTrailingIcon(isExpanded = isExpandedDelegate),
    )

    // The menu exists only for Displayed props, which also meets the precondition of the cast in
    // SplitsSectionDropdownContent.
    props
        .takeIf { it is TicketSaleSplitsProps.Displayed }
        ?.let {
            // remember keeps one dismiss handler across recompositions, built once around the
            // shared delegate.
            DropdownMenu(
                expanded = isExpanded,
                onDismissRequest = remember { SplitsSectionDismiss(isExpanded = isExpandedDelegate) },
            ) {
                SplitsSectionDropdownContent(
                    props = it,
                    isExpandedDelegate = isExpandedDelegate,
                )
            }
        }
}
