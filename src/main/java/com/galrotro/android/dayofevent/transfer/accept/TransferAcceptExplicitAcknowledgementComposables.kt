/*
 * Renders a transfer-accept acknowledgement that the user must tick: a checkbox beside markdown
 * label text, with a "required" warning below it when needed. The checkbox and the label text both
 * report taps through the same onAccepted callback. Links inside the label report their URL
 * through onUrlClick. The checkbox state and the warning are driven only by the accepted and
 * requiredNotAccepted parameters, so the caller owns that state and must update it.
 */
package com.galrotro.android.dayofevent.transfer.accept

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown

object TransferAcceptExplicitAcknowledgementComposables {
    @Composable
    fun AcknowledgementRichText(
        label: String,
        onUrlClick: (String) -> Unit,
        onAccepted: () -> Unit,
    ) {
        // The label is parsed as markdown in Text4 style. Each link span becomes a hyperlink that
        // passes its URL, or an empty string when the URL is null, to onUrlClick. The callback is
        // remembered per onUrlClick and span, so the same lambda is reused across recompositions
        // until either one changes. onAccepted is passed as the text's click handler.
        DesignSystemText(
            modifier = Modifier.fillMaxWidth(),
            text = buildDesignSystemAnnotatedTextFromMarkdown(
                markdownContent = label,
                style = DesignSystemTypography.Style.Text4,
                linkContent = { spanLink ->
                    val callback = remember(onUrlClick, spanLink) { { onUrlClick(spanLink.url.orEmpty()) } }

                    hyperlink(
                        action = callback,
                        color = DesignSystemTheme.colors.textLink,
                    ) { spanLink.text }
                },
            ),
            color = DesignSystemTypography.Color.Secondary,
            onTextClick = onAccepted,
        )
    }

    @Composable
    fun TransferAcceptExplicitAcknowledgement(
        label: String,
        accepted: Boolean,
        requiredNotAccepted: Boolean,
        onAccepted: () -> Unit,
        onUrlClick: (String) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Top alignment keeps the checkbox level with the first line when the label wraps onto
        // several lines.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The checkbox only shows accepted and does not toggle itself; a click calls
            // onAccepted, and the caller has to flip accepted for the tick to change.
            DesignSystemCheckbox(
                checked = accepted,
                onClick = onAccepted
            )

            // weight(1f) gives the text column all the width left after the checkbox and the 8dp
            // gap, so long labels wrap instead of pushing past the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                AcknowledgementRichText(
                    label = label,
                    onUrlClick = onUrlClick,
                    onAccepted = onAccepted
                )

                // The warning is shown only when the caller sets requiredNotAccepted; nothing here
                // checks it against accepted.
                if (requiredNotAccepted) {
                    DesignSystemText(
                        text = stringResource(R.string.sg_required),
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.Critical,
                        modifier = Modifier.padding(top = 4.dp),
                    )
                }
            }
        }
    }
}
