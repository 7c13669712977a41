/*
 * Renders a full-width, tappable login prompt for checkout: the prompt string is parsed as
 * markdown into styled text, and a tap anywhere in the box passes a second, separate message
 * string to the props' onLoginClicked callback.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.checkout.checkoutLineItemPadding
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.checkout.presentation.props.LoginPromptProps

@Suppress("NAME_SHADOWING")
internal object LoginPromptComposables {
    @Composable
    fun LoginPrompt(props: LoginPromptProps.ShowLoginPrompt) {
        val text = stringResource(id = R.string.checkout_login_prompt)

        // Resolved here because stringResource is composable and cannot run inside the click
        // lambda, so the lambda only captures the finished string.
        val loginMessage = stringResource(id = R.string.checkout_login_message)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    props.onLoginClicked(loginMessage)
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Padding sits on the text inside the clickable box, so taps on the padded margin
            // still reach onLoginClicked.
            DesignSystemText(
                modifier = Modifier.padding(checkoutLineItemPadding),
                text = buildDesignSystemAnnotatedTextFromMarkdown(
                    markdown = text,
                    style = DesignSystemTypography.Style.Text2,
                ),
            )
        }
    }
}
