/*
 * Renders a full-screen remediation screen. It shows a flat top bar with a back arrow above a
 * centred column, which holds an optional performer image, the event title, a message and one
 * action button. RemediationView supplies the Scaffold and top bar, then hands the Scaffold's
 * content padding to RemediationContent so the column sits below the bar. All data and callbacks
 * arrive in one Props value, and each null text falls back to a string resource.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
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
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage

/**
 * A view that shows users a remediation message and action for an event, written in Compose.
 */
internal object ComposeRemediationView {

    /**
     * The three nullable fields each switch a fallback: a null performerImageUrl leaves the image
     * out, and a null remediationText or remediationActionText uses a default string resource.
     */
    data class Props(
        val navigationAction: () -> Unit,
        val remediationAction: () -> Unit,
        val eventTitle: String,
        val performerImageUrl: String?,
        val remediationText: String?,
        val remediationActionText: String?,
    )

    /**
     * The top bar has an empty title and zero elevation on the design system's primary background,
     * so only the back arrow shows. Tapping the arrow calls navigationAction. The Scaffold padding
     * passed to RemediationContent keeps the content from being drawn under the bar.
     */
    @Composable
    fun RemediationView(props: Props) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("") },
                    modifier = Modifier
                        .statusBarsPadding(),
                    navigationIcon = {
                        IconButton(onClick = { props.navigationAction() }) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                    elevation = 0.dp,
                )
            },
        ) { scaffoldPadding ->

            RemediationContent(
                props = props,
                modifier = Modifier.padding(scaffoldPadding)
            )

        }
    }

    /**
     * Extends the caller's modifier with fillMaxSize and 32dp of horizontal padding, so children
     * are centred on both axes within that inset. It can also be used without the Scaffold
     * wrapper.
     */
    @Composable
    fun RemediationContent(props: Props, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The image is laid out only when the URL is non-null. It is a 176dp square, cropped
            // to fill and clipped to the theme's small shape, with a 24dp gap below it.
            props.performerImageUrl?.let {
                SgImage(
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .size(176.dp)
                        .clip(MaterialTheme.shapes.small),
                    url = it,
                    description = null,
                    contentScale = ContentScale.Crop,
                )
            }

            DesignSystemText(
                text = props.eventTitle,
                style = DesignSystemTypography.Style.Heading3,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(bottom = 8.dp),
            )

            // The elvis operator replaces only null, so any non-null string is shown as given.
            val remediationText = props.remediationText ?: stringResource(id = R.string.default_remediation_text)
            DesignSystemText(
                text = remediationText,
                style = DesignSystemTypography.Style.Text2,
                textAlign = TextAlign.Center,
            )

            // The button sits 24dp below the message, and a tap calls remediationAction.
            Button(
                modifier = Modifier.padding(top = 24.dp),
                onClick = { props.remediationAction() },
            ) {
                // Uses the same null-only fallback as the message, drawing on its own default
                // resource.
                val button = props.remediationActionText ?: stringResource(R.string.default_remediation_action_text)
                DesignSystemText(
                    text = button,
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                )
            }
        }
    }
}
