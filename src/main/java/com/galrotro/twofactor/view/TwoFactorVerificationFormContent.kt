/*
 * Renders the body of the two-factor verification form from a pair holding a challenges URL and
 * the status of sending the verification. While loading it shows a spinner. On success it shows a
 * centered markdown description with the URL embedded. On failure it shows a markdown failure
 * notice followed by an error line in the critical color. Any other status leaves the column
 * empty, and the column animates its size as content swaps between these states.
 */
package com.galrotro.twofactor.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.presentation.props.AsyncProps

@Composable
internal fun AnimatedContentScope.TwoFactorVerificationFormContent(
    state: Pair<String, AsyncProps<*, *>>,
    errorFormatter: (Any?) -> String?,
) {
    // Pair order matters: the first value is the URL passed into both string resources, and the
    // second is the status the branches switch on.
    val (challengesUrl, send2faVerificationStatus) = state

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (send2faVerificationStatus) {
            // Loading is matched by equality rather than by type, and the layout-margin padding
            // keeps the spinner off the edges.
            AsyncProps.Loading -> DesignSystemCircularProgressIndicator(modifier = Modifier.paddingLayoutMargins())

            is AsyncProps.Success -> DesignSystemText(
                text = buildDesignSystemAnnotatedTextFromMarkdown(
                    markdown = stringResource(R.string.two_factor_verification_description, challengesUrl),
                    style = DesignSystemTypography.Style.Text3,
                ),
                textAlign = TextAlign.Center,
            )

            is AsyncProps.Failure -> {
                DesignSystemText(
                    text = buildDesignSystemAnnotatedTextFromMarkdown(
                        markdown = stringResource(R.string.two_factor_verification_send_failure, challengesUrl),
                        style = DesignSystemTypography.Style.Text3,
                    ),
                    textAlign = TextAlign.Center,
                )

                // If the formatter returns null for this error, the generic design-system error
                // string is used, so a failure always renders both text lines.
                val errorText = errorFormatter(send2faVerificationStatus.error)
                    ?: stringResource(R.string.design_system_error_default)
                DesignSystemText(
                    text = errorText,
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Critical,
                    textAlign = TextAlign.Center,
                )
            }

            else -> Unit
        }
    }
}
