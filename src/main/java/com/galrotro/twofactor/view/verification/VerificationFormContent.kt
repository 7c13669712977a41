/*
 * Renders the body of the verification form for one code-send attempt, showing a progress
 * indicator, a success explanation, or a failure explanation followed by an error line. The class
 * is itself a composable function of an AnimatedContentScope and a triple, so it can be passed
 * wherever such a lambda is expected. The triple carries, in order, the markdown shown after a
 * successful send, the markdown shown after a failed send, and the async send state that picks
 * between them. Error text for a failure comes from the injected resolveValidationError callback.
 */
package com.galrotro.twofactor.view.verification

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.presentation.props.ClickableControlProps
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
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.android.R

/**
 * Content Composable nested within the [TwoFactorVerificationComposables.Form]
 * Depending on [AsyncProps] state, shows a progress indicator, error message or success message.
 */
internal class VerificationFormContent(
    private val resolveValidationError: (ClickableControlProps.Failed<*>) -> String,
):  @Composable (
    AnimatedContentScope,
    Triple<String, String, AsyncProps<*, *>>
) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        args: Triple<String, String, AsyncProps<*, *>>,
    ) {
        // The order of the triple matters: the first string is shown only on success and the
        // second only on failure, so a caller that swaps them shows the wrong explanation.
        val (tellMessage, errorMessage, asyncCodeSent) = args

        // animateContentSize animates the height change as the content switches between the small
        // spinner and the text blocks.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(
                DesignSystemTheme.dimensions.contentVerticalSpacingStandard
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The branch follows the async send state. Loading is matched by equality, while
            // Success and Failure are matched by type.
            when (asyncCodeSent) {
                AsyncProps.Loading -> {
                    // The layout-margin padding keeps the spinner from sitting flush against the
                    // surrounding content.
                    DesignSystemCircularProgressIndicator(
                        modifier = Modifier
                            .paddingLayoutMargins()
                    )
                }

                is AsyncProps.Success -> {
                    // The success explanation is parsed from markdown in the Text3 style and
                    // centred.
                    DesignSystemText(
                        text = buildDesignSystemAnnotatedTextFromMarkdown(
                            tellMessage,
                            DesignSystemTypography.Style.Text3
                        ),
                        textAlign = TextAlign.Center
                    )
                }

                is AsyncProps.Failure -> {
                    // The failure explanation comes first, and the specific error line is placed
                    // beneath it.
                    DesignSystemText(
                        text = buildDesignSystemAnnotatedTextFromMarkdown(
                            errorMessage,
                            DesignSystemTypography.Style.Text3,
                        ),
                        textAlign = TextAlign.Center
                    )

                    // Only the FailureDomain class is checked at runtime, since the generic
                    // argument is erased. A match is wrapped in a ClickableControlProps.Failed
                    // with an empty lambda so that it fits the callback's parameter type. Any
                    // other error falls back to the generic unknown-error string, shown in the
                    // critical colour.
                    DesignSystemText(
                        text = (asyncCodeSent.error as? FailureDomain<DomainFailure>)
                            ?.let { resolveValidationError(ClickableControlProps.Failed(it) {}) }
                            ?: stringResource(R.string.sg_error_unknown),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Critical,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
