/*
 * Shows the checkout section that says when tickets will be in hand, inserting the in-hand date
 * from the Displayed props into the section's description string.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.checkout.presentation.props.InHandDateProps
import com.galrotro.formatting.date.compose.dateFormatter

@Suppress("NAME_SHADOWING")
internal object InHandDateComposables {
    @Composable
    fun InHandDateLineItem(props: InHandDateProps.Displayed) {
        // The date is formatted with the "MMM d" pattern (abbreviated month, then day of month)
        // and passed as the only argument of the description template, drawn in secondary Text3
        // style inside the section's standard content padding.
        CheckoutSectionComposables.CheckoutSection(
            iconResId = R.drawable.ic_box,
            title = stringResource(id = R.string.checkout_section_receive_tickets_in_hand),
            body = {
            val formatter = dateFormatter(pattern = "MMM d")
            DesignSystemText(
                modifier = Modifier.padding(CheckoutSectionComposables.contentPadding),
                text = stringResource(id = R.string.checkout_section_description_receive_tickets_in_hand, formatter.value(props.inHandDate)),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
            )
            },
        )
    }
}
