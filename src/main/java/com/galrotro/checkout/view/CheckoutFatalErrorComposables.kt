/*
 * Draws a full-height, centered error screen for a checkout that cannot continue, using a
 * CheckoutProps.FatalError that carries an optional message and a close callback. A narrow column
 * stacks a heading, the message or a fallback string, a markdown hint, a divider and a close
 * button. The button hands the tap straight to the props' closeAction, so the caller decides what
 * closing does.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.checkout.presentation.props.CheckoutProps

public object CheckoutFatalErrorComposables {
    @Composable
    internal fun FatalError(props: CheckoutProps.FatalError) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxHeight(),
        ) {
            // The width is capped by R.dimen.widthMinimum, so on wide screens the column stays
            // narrow inside the centered Box, with 16dp side padding and 16dp between children.
            Column(
                modifier = Modifier
                    .widthIn(max = dimensionResource(R.dimen.widthMinimum))
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                DesignSystemText(
                    text = stringResource(id = R.string.checkout),
                    style = DesignSystemTypography.Style.Heading2,
                )

                // A null message falls back to the generic init-failed string, so this line always
                // shows text.
                DesignSystemText(
                    text = props.message ?: stringResource(id = R.string.checkout_fatal_error_step_init_failed_message),
                    style = DesignSystemTypography.Style.Text2,
                )

                // The markdown string is parsed into annotated text, so the style goes to the
                // builder. Only this text is centered; the others keep the column's Start
                // alignment.
                DesignSystemText(
                    text = buildDesignSystemAnnotatedTextFromMarkdown(
                        markdown = stringResource(id = R.string.please_go_back_and_try_again),
                        style = DesignSystemTypography.Style.Text2,
                    ),
                    textAlign = TextAlign.Center,
                )

                Divider()

                // align(End) overrides the column's Start alignment for this button only, which
                // pushes it to the right edge.
                TextButton(
                    onClick = props.closeAction,
                    modifier = Modifier.align(Alignment.End),
                ) {
                    Text(text = stringResource(id = R.string.close))
                }
            }
        }
    }
}
