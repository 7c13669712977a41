/*
 * Renders the bottom line of a selected card header. It is a single row holding the cardholder's
 * name, formatted from the card's first and last names through a string resource with two
 * arguments.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.checkout.R
import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps

internal class CardSelectionContent(
    private val selection: PaymentMethodSelectionProps.Card
) {
    @Composable
    operator fun invoke() {
        // weight(1f) lets the name take the row width left over after any unweighted siblings, and
        // the 8 dp end padding keeps a gap at its right edge. The test tag lets UI tests find this
        // label.
        Row {
            // Name on Card
            DesignSystemText(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
                    .testTag("payment_methods_header_label_bottom"),
                text = stringResource(
                    id = R.string.checkout_v2_card_holders_name,
                    selection.firstName,
                    selection.lastName
                ),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary
            )
        }
    }
}
