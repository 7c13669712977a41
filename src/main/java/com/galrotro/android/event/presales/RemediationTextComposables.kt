/*
 * Renders a remediation message as a centred column: an optional Heading3 title above an optional
 * body that is parsed from markdown into Text4 annotated text. RemediationText reads both strings
 * from RemediationTextProps and skips each part when it is null or empty, so with neither set only
 * the 22dp bottom padding remains.
 */
package com.galrotro.android.event.presales

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown

internal object RemediationTextComposables {

    @Composable
    fun RemediationText(
        props: RemediationTextProps,
        modifier: Modifier = Modifier,
    ) {
        val title = props.title
        val body = props.body

        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = 22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title's 36dp top padding sets the gap above the whole message whenever a title
            // is shown.
            if (!title.isNullOrEmpty()) {
                DesignSystemText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 36.dp),
                    text = title,
                    style = DesignSystemTypography.Style.Heading3,
                    textAlign = TextAlign.Center
                )
            }
            if (!body.isNullOrEmpty()) {

                // This inner body shadows the raw string, so from here on it is the annotated text
                // built from the markdown.
                val body = buildDesignSystemAnnotatedTextFromMarkdown(
                    markdown = body,
                    style = DesignSystemTypography.Style.Text4
                )

                // Top spacing depends on whether the title was drawn: 8dp under a heading, 16dp
                // when the body stands alone, with 48dp side insets either way.
                DesignSystemText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 48.dp, top = if (!title.isNullOrEmpty()) 8.dp else 16.dp, end = 48.dp),
                    text = body,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
