/*
 * Builds only the inside of the edit listing button: the row has no click handler, so the click
 * must come from the caller's modifier or from whatever wraps the row. The same file also exports
 * the 8dp spacing shared by the purchase option buttons and their parts.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButtonContent

/**
 * The gap between the purchase options' buttons and their parts.
 */
internal val PurchaseOptionSpacing: Dp = 8.dp

/**
 * The edit listing button's content: the edit icon and its label, [spacedBy] apart, in the
 * button's style and size.
 */
@Composable
internal fun DesignSystemEditButtonContentRow(
    spacedBy: Dp,
    modifier: Modifier,
    style: DesignSystemButtonStyle,
    size: DesignSystemButtonSize,
) {
    // Arrangement.spacedBy puts the gap only between the icon and the label, not at the row's
    // ends. CenterVertically lines the icon up with the middle of the text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacedBy),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no contentDescription, so accessibility services read the button by the
        // label that follows it.
        Icon(
            painter = painterResource(id = R.drawable.sg_ic_mode_edit_control_normal_24dp),
            contentDescription = null,
        )
        // enabled is fixed to true, so the label always renders in its enabled look for any style
        // and size. The empty onLayout means nothing reads the label's measured layout.
        DesignSystemTextButtonContent(
            text = stringResource(id = R.string.checkout_cta_button_label_edit_listing),
            style = style,
            size = size,
            enabled = true,
            onLayout = {},
        )
    }
}
