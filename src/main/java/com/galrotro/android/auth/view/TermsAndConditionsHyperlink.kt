/*
 * Adds a Terms & Conditions hyperlink to a DesignSystemSpan builder, coloured with the palette's
 * blueDark, and sends clicks to a handler supplied by the caller.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

/** Renders a Terms & Conditions hyperlink span in the design-system link colour. */
@Composable
internal fun DesignSystemSpan.Builder.TermsAndConditionsHyperlink(
    link: DesignSystemMarkdownSpan.Hyperlink,
    onClickLink: (DesignSystemMarkdownSpan.Hyperlink) -> Unit,
) {
    // The String passed to the uri handler is ignored, and the click reports the whole Hyperlink
    // instead. The lambda is rebuilt only when onClickLink or link changes.
    val onClick = remember(onClickLink, link) { { _: String -> onClickLink(link) } }

    // The url comes from the link, and the visible text comes from the trailing lambda.
    hyperlink(
        url = link.url,
        uriHandler = onClick,
        color = DesignSystemTheme.colors.palette.blueDark,
    ) { link.text }
}
