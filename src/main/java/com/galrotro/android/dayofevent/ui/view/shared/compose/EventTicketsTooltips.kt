/*
 * Provides two composable tooltips that differ only in their string resource. Each reads a
 * markdown string, turns it into annotated text in the Text2 style, and hands that text, the
 * caller's modifier and the click handler to PartiesTooltipBubbleAndContent for display.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown

public object EventTicketsTooltips {
    @Composable
    public fun StartAPartyTooltip(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        // Markdown markup in the resource becomes styled spans here, so both tooltips share the
        // same Text2 look.
        val text: DesignSystemAnnotatedText = buildDesignSystemAnnotatedTextFromMarkdown(
            markdown = stringResource(com.galrotro.android.dayofevent.R.string.start_a_party_tooltip),
            style = DesignSystemTypography.Style.Text2,
        )

        // The new lambda only forwards to the caller's onClick.
        PartiesTooltipBubbleAndContent(
            modifier = modifier,
            annotatedString = text,
            onClick = { onClick() },
        )
    }

    @Composable
    public fun InviteGuestsToPartyTooltip(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        // Built the same way as StartAPartyTooltip with only the resource swapped, so a style
        // change needs to be made in both.
        val text: DesignSystemAnnotatedText = buildDesignSystemAnnotatedTextFromMarkdown(
            markdown = stringResource(com.galrotro.android.dayofevent.R.string.invite_guests_to_party_tooltip),
            style = DesignSystemTypography.Style.Text2,
        )

        PartiesTooltipBubbleAndContent(
            modifier = modifier,
            annotatedString = text,
            onClick = { onClick() },
        )
    }
}
