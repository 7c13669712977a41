/*
 * Builds the payout picker inside an ExposedDropdownMenuBox: a read-only text field showing the
 * selected payout's name and, only for Displayed props, a dropdown listing the choices. The one
 * isExpanded state is passed to the trailing icon, the dismiss handler and each menu item, which
 * read or write it to open and close the menu.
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
import com.galrotro.ticketsale.presentation.TicketSalePayoutProps

@OptIn(ExperimentalMaterialApi::class)
internal class PayoutFieldContent(
    private val props: TicketSalePayoutProps,
    private val isExpanded: MutableState<Boolean>,
) {
    @Composable
    operator fun ExposedDropdownMenuBoxScope.invoke() {
        // Only Displayed props get a menu; any other props still show the field, but with empty
        // text and nothing to open.
        val enabled = props is TicketSalePayoutProps.Displayed
        DesignSystemTextField(
            value =
                TextFieldValue(
                    text =
                        if (props is TicketSalePayoutProps.Displayed) {
                            // A Displayed state with no selected payout also shows an empty field.
                            props.selectedPayout?.displayName ?: ""
                        } else {
                            ""
                        },
                ),
            trailingIcon = PayoutTrailingIconContent(isExpanded),
            onValueChange = PayoutFieldValueChange,
            label = stringResource(R.string.label_text_how_to_get_paid),
            readOnly = true,
            modifier = Modifier.fillMaxWidth(),
        )
        if (enabled) {
            DropdownMenu(
                expanded = isExpanded.value,
                onDismissRequest = remember { PayoutDismissRequest(isExpanded) },
                content = { with(PayoutMenuContent(props, isExpanded)) { invoke() } }
            )
        }
    }
}
