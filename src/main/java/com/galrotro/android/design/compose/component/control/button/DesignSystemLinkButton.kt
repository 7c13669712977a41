package com.galrotro.android.design.compose.component.control.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * A borderless button whose [text] reads as a link, for a secondary action beside other content.
 */
@Composable
fun DesignSystemLinkButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DesignSystemSmallTextLinkButton(
        modifier = modifier,
        onClick = onClick,
    ) {
        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Text3Strong,
            color = DesignSystemTypography.Color.Link,
        )
    }
}
