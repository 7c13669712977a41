/*
 * Renders the quantity picker inside an exposed dropdown box. It shows a read-only field with the
 * chosen count as a plural ticket label and, for Loaded props only, a menu of counts to choose
 * from. The isExpandedState flag is shared with the trailing icon, the dismiss handler and each
 * menu item, which read it or clear it. Until the props are Loaded, the field stays blank and no
 * menu is drawn.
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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.ticketsale.presentation.TicketSaleQuantityProps

@OptIn(ExperimentalMaterialApi::class)
internal class QuantitySectionDropdownContent(
    private val props: TicketSaleQuantityProps,
    private val isExpandedState: MutableState<Boolean>
) {

    @Composable
    operator fun ExposedDropdownMenuBoxScope.invoke() {
        DesignSystemTextField(
            value =
                if (props is TicketSaleQuantityProps.Loaded) {
                    // The count both selects the plural form and fills in the format argument, so
                    // a count of 3 yields the plural label filled with 3.
                    val currentQuantity = props.quantity
                    TextFieldValue(
                        text =
                            pluralStringResource(
                                id = R.plurals.tickets,
                                count = currentQuantity,
                                currentQuantity
                            )
                    )
                } else {
                    // The field stays blank while the props are not Loaded.
                    TextFieldValue(text = "")
                },
            onValueChange = QuantitySectionIgnoreValueChange,
            label = stringResource(R.string.ticket_checkout_quantity_label),
            trailingIcon = QuantitySectionTrailingIcon(isExpandedState),
            readOnly = true,
            modifier = Modifier.fillMaxWidth()
        )

        // The menu is composed only for Loaded props, and QuantitySectionMenuContent depends on
        // this when it casts the props.
        if (props is TicketSaleQuantityProps.Loaded) {
            DropdownMenu(
                expanded = isExpandedState.value,
                onDismissRequest = remember { QuantitySectionDismissMenu(isExpandedState) },
                content = { with(QuantitySectionMenuContent(props, isExpandedState)) { invoke() } }
            )
        }
    }
}
