/*
 * Renders the seat-selection field inside an exposed dropdown box. The field is a read-only,
 * full-width text field that shows the current selection. Only when the props are Displayed does
 * it also add a dropdown menu of the available selections. The shared isExpanded state drives both
 * the trailing icon's arrow and whether the menu is open, and the dismiss handler and item clicks
 * set it back to false.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps

@OptIn(ExperimentalMaterialApi::class)
internal class SeatsSectionBox(private val props: TicketSaleSeatSelectionsProps, private val isExpanded: MutableState<Boolean>) {
  @Composable
  operator fun ExposedDropdownMenuBoxScope.invoke() {
    val modifier = Modifier.fillMaxWidth()
    // Props that are not Displayed have no selection to show, so the field is left empty.
    val displayValue =
      if ((props is TicketSaleSeatSelectionsProps.Displayed)) {
        TextFieldValue(TicketSaleFormComposables.getSeatSelectionDisplayText(props.currentSelection, props.ticketIdToSeatNumberMap))
      } else {
        TextFieldValue("")
      }
    DesignSystemTextField(
      value = displayValue,
      label = stringResource(2131953236),
      onValueChange = SeatsSectionOnValueChange,
      modifier = modifier,
      readOnly = true,
      trailingIcon = SeatsSectionTrailingIcon(isExpanded),
    )
    if ((props is TicketSaleSeatSelectionsProps.Displayed)) {
      val expanded = isExpanded.value
      // remember keeps one dismiss handler across recompositions instead of creating a new
      // instance each time.
      val onDismissRequest = remember { SeatsSectionDismiss(isExpanded) }
      DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        content = { with(SeatsSectionMenuContent(props, isExpanded)) { invoke() } },
      )
    }
  }
}
