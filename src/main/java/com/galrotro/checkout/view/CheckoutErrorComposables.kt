/*
 * Draws the general checkout error as one centered line of text on the design system's destructive
 * background color. It takes only the ErrorProps.Error case, so callers must handle NoError before
 * calling it. The text comes from the props' message, or from a general error string resource when
 * that message is null. All styling comes from the shared typography, theme colors and checkout
 * line-item padding.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.checkout.checkoutLineItemPadding
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.checkout.presentation.props.ErrorProps

object CheckoutErrorComposables {
    @Composable
    internal fun GeneralErrorView(
        props: ErrorProps.Error
    ) {
        // A null message shows R.string.checkout_error_general. The background is applied before
        // the padding, so the destructive color also fills the padded area across the full width.
        DesignSystemText(
            text = props.message ?: stringResource(id = R.string.checkout_error_general),
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.PrimaryAlt,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .background(DesignSystemTheme.colors.backgroundDestructive)
                .padding(checkoutLineItemPadding)
                .fillMaxWidth(),
        )
    }
}
