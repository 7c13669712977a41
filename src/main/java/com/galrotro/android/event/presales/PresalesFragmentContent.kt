/*
 * Renders the continue-without-code label as centered link-coloured text in the design system's
 * Text3 style.
 */
package com.galrotro.android.event.presales

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Reads only props.text; the click action carried by props is not attached here.
 */
@Composable
internal fun RemediationContinueWithoutCodeText(props: RemediationContinueWithoutCodeProps) {
    DesignSystemText(
        text = props.text,
        style = DesignSystemTypography.Style.Text3,
        color = DesignSystemTypography.Color.Link,
        textAlign = TextAlign.Center,
    )
}
