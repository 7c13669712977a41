package com.galrotro.twofactor.view.verification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.presentation.props.ClickableControlProps.Companion.onClickOrNull

/**
 * Renders the resend-code text as two plain parts followed by a hyperlink that uses the resend
 * control's click action.
 */
class ResendCodeLinkSpan(private val props: TwoFactorVerificationComposables.VerificationFormProps) {
    @Composable
    operator fun invoke(
        builder: DesignSystemSpan.Builder,
    ) {
        val onResendClick: (() -> Unit)? =
            props.resendCodeControl.onClickOrNull()
        builder.normal { stringResource(R.string.two_factor_verification_did_not_receive) }
        builder.normal { " " }
        // The click lambda is rebuilt only when onResendClick changes. With a null action, the
        // click does nothing.
        val onClick = remember(onResendClick) { { onResendClick?.invoke(); Unit } }
        // The link is drawn disabled when no resend action is available
        val linkColor = if (onResendClick != null) {
            DesignSystemTheme.colors.textLink
        } else {
            DesignSystemTheme.colors.textDisabled
        }
        builder.hyperlink(
            onClick,
            linkColor,
        ) { stringResource(R.string.two_factor_verification_send_again) }
    }
}
