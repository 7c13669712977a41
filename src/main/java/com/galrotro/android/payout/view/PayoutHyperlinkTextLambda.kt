package com.galrotro.android.payout.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

// Supplies the visible text of a markdown hyperlink span.
internal fun PayoutHyperlinkTextLambda(
    hyperlink: DesignSystemMarkdownSpan.Hyperlink,
): @Composable DesignSystemSpan.Builder.() -> String = {
    hyperlink.text
}
