/*
 * Renders a full-screen remediation page for an event, with a top bar holding a back arrow above a
 * centered column that shows an optional performer image, the event title, a message and one
 * action button. RemediationScreen builds the Scaffold and hands its content padding to
 * RemediationContent, and both read everything from a single Props value. The two callbacks in
 * Props run only on user clicks, so the caller decides what going back and remediating do. Null
 * text fields fall back to string resources.
 */
package com.galrotro.android.event.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage

object RemediationComposables {
    /**
     * performerImageUrl has no default, so callers must pass null explicitly to drop the image,
     * while the two text fields default to null and then use resource strings.
     */
    data class Props(
        val navigationAction: () -> Unit,
        val remediationAction: () -> Unit,
        val eventTitle: String,
        val performerImageUrl: String?,
        val remediationText: String? = null,
        val remediationActionText: String? = null,
    )

    /**
     * The top bar has an empty title, so only the back arrow appears, and it calls
     * navigationAction on each click.
     */
    @Composable
    fun RemediationScreen(props: Props) {
        /**
         * The status-bar insets padding keeps the bar below the system status bar, and
         * contentPadding is forwarded so the content is not drawn under the bar.
         */
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                    navigationIcon = {
                        IconButton(
                            onClick = { props.navigationAction() },
                        ) {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                )
            },
            content = { contentPadding ->
                RemediationContent(
                    props = props,
                    modifier = Modifier.padding(contentPadding),
                )
            },
        )
    }

    /**
     * The caller's modifier comes first, so its padding is applied before fillMaxSize and the
     * fixed 32dp horizontal padding.
     */
    @Composable
    fun RemediationContent(
        props: Props,
        modifier: Modifier,
    ) {
        // Vertical centering moves the whole group, so leaving out the image shifts the title and
        // text toward the middle.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null URL neither the image nor its 24dp bottom gap is emitted.
            props.performerImageUrl?.let {
                // Padding comes before size, so the 24dp gap lies outside the 176dp square, and
                // clip rounds only the cropped image.
                SgImage(
                    url = it,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .size(176.dp)
                        .clip(MaterialTheme.shapes.small),
                    contentScale = ContentScale.Crop,
                )
            }

            DesignSystemText(
                modifier = Modifier.padding(bottom = 8.dp),
                text = props.eventTitle,
                style = DesignSystemTypography.Style.Heading3,
                textAlign = TextAlign.Center,
            )

            // Only null selects the default resource string, and any non-null value is shown as
            // given.
            DesignSystemText(
                text = props.remediationText ?: stringResource(R.string.default_remediation_text),
                style = DesignSystemTypography.Style.Text2,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The same null fallback applies to the button label, and remediationAction is passed
            // straight through as the click handler.
            DesignSystemTextButton(
                onClick = props.remediationAction,
                text = props.remediationActionText ?: stringResource(R.string.default_remediation_action_text),
            )
        }
    }
}
