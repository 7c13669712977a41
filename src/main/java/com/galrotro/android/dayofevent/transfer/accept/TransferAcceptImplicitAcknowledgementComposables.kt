/*
 * Renders an acknowledgement as full-width markdown text with no checkbox or accept callback. Each
 * link span forwards its URL, or an empty string when the URL is null, to onUrlClick.
 */
package com.galrotro.android.dayofevent.transfer.accept

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown

object TransferAcceptImplicitAcknowledgementComposables {
    @Composable
    fun TransferAcceptImplicitAcknowledgement(
        acknowledgement: String,
        onUrlClick: (String) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Unlike the explicit variant, the link action lambda is not remembered and is rebuilt on
        // each composition. The caller's modifier is applied before fillMaxWidth.
        DesignSystemText(
            text = buildDesignSystemAnnotatedTextFromMarkdown(
                acknowledgement,
                DesignSystemTypography.Style.Text4,
                linkContent = { spanLink ->
                    hyperlink(
                        action = { onUrlClick(spanLink.url.orEmpty()) },
                        color = DesignSystemTheme.colors.textLink,
                    ) { spanLink.text }
                },
            ),
            color = DesignSystemTypography.Color.Secondary,
            modifier = modifier.fillMaxWidth(),
        )
    }
}
