package com.galrotro.android.design.compose.component.control.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * A one-line text button drawn with the caller's Material colors, label color, border and corner
 * radius, for pills whose look follows their selection. The label takes the type style of size.
 */
@Composable
public fun DesignSystemButton(
    text: String,
    size: DesignSystemButtonSize = DesignSystemButtonSize.Medium,
    colors: ButtonColors,
    textStyle: DesignSystemTypography.Color,
    border: BorderStroke?,
    cornerRadius: Dp,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = null,
        shape = RoundedCornerShape(cornerRadius),
        border = border,
        colors = colors,
    ) {
        DesignSystemText(
            text = text,
            style = size.toContentTypestyle(),
            color = textStyle,
            maxLines = 1,
        )
    }
}
