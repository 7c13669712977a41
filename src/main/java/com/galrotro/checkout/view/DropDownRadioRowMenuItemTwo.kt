/*
 * Shows the option_two string resource in Text4 style within a RowScope; stringResource looks the
 * text up from the current resources each time this content composes.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal val DropDownRadioRowMenuItemTwo: @Composable RowScope.() -> Unit = {
    DesignSystemText(
        text = stringResource(R.string.option_two),
        style = DesignSystemTypography.Style.Text4,
    )
}
