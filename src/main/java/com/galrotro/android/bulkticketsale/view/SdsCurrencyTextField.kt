/*
 * Builds a single-line numeric price field on BasicTextField with a caller-owned TextFieldState.
 * The field's decorator hands the inner text field to SdsCurrencyFieldDecorator, which sets it in
 * a row with an optional info icon. Inside that row a Box stacks a placeholder under the live text
 * while the state is empty. Because the caller supplies the OutputTransformation, the displayed
 * text can differ from the stored text, and the placeholder checks only the stored text.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.SmartPriceDisplay
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Decoration of the currency price field: the field, then an info icon when the price has a type
 * to explain. A tap on the icon reports that type through onInfo.
 */
internal class SdsCurrencyFieldDecorator(
    private val onInfo: (SmartPriceDisplay?) -> Unit,
    private val priceType: SmartPriceDisplay? = null,
) {
    @Composable
    fun Decoration(innerTextField: @Composable () -> Unit) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            innerTextField()
            // Without a priceType the row holds only the field, so onInfo is never called; from
            // here it only ever receives a non-null value.
            if (priceType != null) {
                // clip comes before clickable, so the press ripple is drawn within the 16dp
                // circle.
                Icon(
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .clickable { onInfo(priceType) },
                    painter = painterResource(R.drawable.ic_bulk_payout_info),
                    contentDescription = stringResource(R.string.bulk_more_info),
                    tint = DesignSystemTheme.colors.iconSecondary,
                )
            }
        }
    }
}

/**
 * Number field for a price in the heading1 style of the current theme. The text is shown through
 * outputTransformation, and emptyValueDisplay stands in while the field is empty.
 */
@Composable
internal fun SdsCurrencyTextField(
    state: TextFieldState,
    decorator: SdsCurrencyFieldDecorator,
    emptyValueDisplay: String,
    outputTransformation: OutputTransformation,
    modifier: Modifier,
) {
    // Only heading1's text settings are kept. The colour is replaced with textPrimary, while the
    // placeholder is drawn in the tertiary colour.
    val textStyle = DesignSystemTheme.typography.heading1.textStyle
    // KeyboardType.Number only asks the keyboard for a number layout and does not filter what is
    // entered, so the state can still hold non-digit characters.
    BasicTextField(
        state = state,
        modifier = modifier,
        textStyle = textStyle.copy(color = DesignSystemTheme.colors.textPrimary),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        lineLimits = TextFieldLineLimits.SingleLine,
        outputTransformation = outputTransformation,
        decorator = TextFieldDecorator { innerTextField ->
            decorator.Decoration {
                Box(contentAlignment = Alignment.Center) {
                    // The placeholder is composed before innerTextField, so the live text and
                    // cursor draw on top of it. The placeholder leaves composition as soon as the
                    // state holds a character.
                    if (state.text.isEmpty()) {
                        DesignSystemText(
                            text = emptyValueDisplay,
                            style = DesignSystemTypography.Style.Heading1,
                            color = DesignSystemTypography.Color.Tertiary,
                        )
                    }
                    innerTextField()
                }
            }
        },
    )
}
