/*
 * Shows a full-width primary design-system text button with the given label; clicks go straight to
 * the caller's onClick, and no state is held here.
 */
package com.galrotro.android.support.ui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton

@Composable
fun SupportContactCategoryButton(
    text: String,
    onClick: () -> Unit,
) {
    DesignSystemTextButton(
        text = text,
        style = DesignSystemButtonStyle.Primary,
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick
    )
}
