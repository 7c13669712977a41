package com.galrotro.checkout.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.em
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

/**
 * Appends the inline icon named by id, "lock" or "shield", one text line high and centred on the
 * text around it. The icon is decorative, so it is read as no text.
 */
@Composable
internal fun DesignSystemSpan.Builder.appendInlineContent(id: String) {
    inlineComposable(
        accessibilityText = "",
        width = 1.em,
        height = 1.em,
        alignment = PlaceholderVerticalAlign.TextCenter,
    ) {
        Icon(
            imageVector = if (id == "lock") Icons.Outlined.Lock else Icons.Outlined.Shield,
            contentDescription = null,
        )
    }
}
