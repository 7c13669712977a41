/*
 * Shows a contact method as a full-width primary text button that calls the props' click handler,
 * and draws nothing when the title is empty.
 */
package com.galrotro.android.support.ui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton

@Composable
internal fun SupportContactMethodItemContent(
    props: SupportContactMethodItemProps,
) {
    // Nothing to show without a title
    if (props.title.isEmpty()) return

    // Full width makes the button span the list column.
    DesignSystemTextButton(text = props.title, onClick = props.onClick,
        style = DesignSystemButtonStyle.Primary,
        modifier = Modifier.
        fillMaxWidth(), )
}
