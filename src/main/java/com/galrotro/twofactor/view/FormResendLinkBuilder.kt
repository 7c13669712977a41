/*
 * Appends a normal text part, a space and a resend-code hyperlink to a span builder, all driven by
 * the form props. It is invoked as an extension on a DesignSystemSpan builder during composition.
 */
package com.galrotro.twofactor.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.presentation.props.ClickableControlProps

/**
 * Builds the resend-code link of the verification form.
 */
internal class FormResendLinkBuilder(
    private val props: TwoFactorVerificationComposables.VerificationFormProps,
) {
    @Composable
    operator fun DesignSystemSpan.Builder.invoke() {
        // A null action here both gives the link the disabled colour and makes a tap do nothing.
        val resendCodeClickAction = ClickableControlProps.onClickOrNull(props.resendCodeControl)

        normal { FormNormalSpan() }
        // Keeps the leading text from running into the link.
        normal { " " }
        hyperlink(
            onClick = { resendCodeClickAction?.invoke() },
            // The link is shown as disabled while resending isn't available.
            color = if (resendCodeClickAction != null) {
                DesignSystemTheme.colors.textLink
            } else {
                DesignSystemTheme.colors.textDisabled
            },
        ) {
            stringResource(R.string.common_resend_code)
        }
    }
}
